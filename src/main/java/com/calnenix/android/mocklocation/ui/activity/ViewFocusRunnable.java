/*
 * Runnable that requests focus for one view when run, doing the same as RequestFocusRunnable.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;

/**
 * 获取焦点
 */
class ViewFocusRunnable implements Runnable {

	final MainActivity activity;
	final View view;

	ViewFocusRunnable(MainActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		view.requestFocus();
	}

}// end class ViewFocusRunnable

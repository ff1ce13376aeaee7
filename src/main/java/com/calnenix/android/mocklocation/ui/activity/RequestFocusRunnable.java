/*
 * Runnable that asks the given view to take focus. requestFocus can refuse if the view is not
 * focusable at that moment.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;

/**
 * 获取焦点
 */
class RequestFocusRunnable implements Runnable {

	final MainActivity activity;
	final View view;

	RequestFocusRunnable(MainActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		view.requestFocus();
	}

}// end class RequestFocusRunnable

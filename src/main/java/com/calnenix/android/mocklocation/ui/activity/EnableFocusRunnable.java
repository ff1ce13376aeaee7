/*
 * Runnable that lets two given views take focus in touch mode again, undoing DisableFocusRunnable.
 * Both views must be non-null because run calls them directly.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;

/**
 * 允许两个View在触摸模式下获取焦点
 */
class EnableFocusRunnable implements Runnable {

	final MainActivity activity;
	final View firstView;
	final View secondView;

	EnableFocusRunnable(MainActivity activity, View firstView, View secondView) {
		this.activity = activity;
		this.firstView = firstView;
		this.secondView = secondView;
	}

	@Override
	public void run() {
		firstView.setFocusableInTouchMode(true);
		secondView.setFocusableInTouchMode(true);
	}

}// end class EnableFocusRunnable

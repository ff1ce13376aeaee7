/*
 * Runnable, for posting, that stops two given views from taking focus in touch mode; it is the
 * counterpart of EnableFocusRunnable.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;

/**
 * 取消两个View在触摸模式下获取焦点
 */
class DisableFocusRunnable implements Runnable {

	final MainActivity activity;
	final View firstView;
	final View secondView;

	DisableFocusRunnable(MainActivity activity, View firstView, View secondView) {
		this.activity = activity;
		this.firstView = firstView;
		this.secondView = secondView;
	}

	@Override
	public void run() {
		firstView.setFocusableInTouchMode(false);
		secondView.setFocusableInTouchMode(false);
	}

}// end class DisableFocusRunnable

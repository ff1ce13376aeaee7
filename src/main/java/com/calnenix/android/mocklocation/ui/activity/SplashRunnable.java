/*
 * Opens the main activity, then finishes the splash screen so that back does not return to it.
 */
package com.calnenix.android.mocklocation.ui.activity;

/**
 * 打开Main页面
 */
class SplashRunnable implements Runnable {

	final SplashActivity activity;

	SplashRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startMainActivity();
		activity.finish();
	}

}

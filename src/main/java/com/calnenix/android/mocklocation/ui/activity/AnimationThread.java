/*
 * Paces a short UI animation off the calling thread. It posts onStart, then for each cycle waits
 * 100 ms and posts onPhase1, waits another 100 ms and posts onPhase2, and finally posts onEnd, all
 * through the shared application handler.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.os.SystemClock;

import com.calnenix.android.mocklocation.MLApplication;

/**
 * 按100ms间隔在主线程依次执行各阶段任务
 */
class AnimationThread extends Thread {

	final MainActivity activity;
	final Runnable onStart;
	final int repeat;
	final Runnable onPhase1;
	final Runnable onPhase2;
	final Runnable onEnd;

	AnimationThread(MainActivity activity, Runnable onStart, int repeat, Runnable onPhase1, Runnable onPhase2, Runnable onEnd) {
		this.activity = activity;
		this.onStart = onStart;
		this.repeat = repeat;
		this.onPhase1 = onPhase1;
		this.onPhase2 = onPhase2;
		this.onEnd = onEnd;
	}

	@Override
	public void run() {
		/// 开始
		MLApplication.handler.post(onStart);
		// An interrupt ends the loop at the next check, but onEnd is still posted. With repeat 2
		// the phases span about 400 ms.
		for (int i = 0; i < repeat && !Thread.interrupted(); ++i) {
			SystemClock.sleep(100);
			/// 第一阶段
			MLApplication.handler.post(onPhase1);
			SystemClock.sleep(100);
			/// 第二阶段
			MLApplication.handler.post(onPhase2);
		}
		/// 结束
		MLApplication.handler.post(onEnd);
	}

}// end class AnimationThread

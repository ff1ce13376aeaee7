/*
 * Positive button of the developer-reply dialog. It closes the dialog first, then asks the main
 * activity to open the feedback screen.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.content.DialogInterface;

/**
 * 确认前往意见反馈页面
 */
class FeedbackOkClickListener implements
		DialogInterface.OnClickListener {

	final FeedbackSyncListener listener;

	FeedbackOkClickListener(FeedbackSyncListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		/// 查看Feedback列表
		listener.activity.openFeedback();

	}

}// end class FeedbackOkClickListener

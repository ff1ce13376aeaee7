/*
 * Receives the outcome of a feedback conversation sync. When developer replies came back, it shows
 * a dialog with the first reply's content, offering to open the feedback screen or cancel.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.app.AlertDialog;

import com.calnenix.android.mocklocation.R;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedbackSyncListener implements Conversation.SyncListener {

	final MainActivity activity;

	FeedbackSyncListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Null or empty lists show nothing. Only index 0 is shown, so further replies from the same
	 * sync are not displayed.
	 */
	@Override
	public void onReceiveDevReply(List<DevReply> replies) {
		/// 检查是否有开发者回复
		if (replies != null && !replies.isEmpty()) {
			/// 最新的一条
			DevReply reply = replies.get(0);

			/// 提示
			showFeedbackDialog(activity.getString(R.string.notifyFeedbackTitle), reply.getContent());
		}
	}

	@Override
	public void onSendUserReply(List<Reply> replies) {

	}

	/**
	 * 意见反馈对话框显示
	 * 
	 * @param title 标题
	 * @param msg   内容
	 */
	private void showFeedbackDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		// A null reply content becomes an empty message.
		builder.setMessage(msg == null ? "" : msg);

		builder.setPositiveButton(R.string.btnView, new FeedbackOkClickListener(this));

		builder.setNegativeButton(R.string.btnCancel, new FeedbackCancelClickListener(this));

		AlertDialog dialog = builder.create();
		dialog.show();
	}

}// end class FeedbackSyncListener

/*
 * Dialog button that starts downloading the update described by the stored response, using the
 * update agent with the main activity as context. The dialog itself is not touched here.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.content.DialogInterface;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

/**
 * 版本更新事件监听器
 */
class UpdateDownloadClickListener implements
		DialogInterface.OnClickListener {

	final MainActivity activity;
	final UpdateResponse response;

	UpdateDownloadClickListener(MainActivity activity, UpdateResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/// 开始下载
		UmengUpdateAgent.startDownload(activity, response);
	}

}// end class UpdateDownloadClickListener

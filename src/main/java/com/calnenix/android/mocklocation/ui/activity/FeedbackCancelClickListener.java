/*
 * Negative button of the developer-reply dialog; it only dismisses the dialog and leaves the
 * feedback screen unopened.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.content.DialogInterface;

class FeedbackCancelClickListener implements DialogInterface.OnClickListener {

	final FeedbackSyncListener listener;

	FeedbackCancelClickListener(FeedbackSyncListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}// end class FeedbackCancelClickListener

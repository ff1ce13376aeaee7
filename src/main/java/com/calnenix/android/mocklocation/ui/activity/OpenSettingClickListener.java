/*
 * Dialog button that starts SettingActivity from the main activity with request code 1, so its
 * result comes back through the main activity's result callback.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSettingClickListener implements DialogInterface.OnClickListener {

	final MockSettingReceiver receiver;

	OpenSettingClickListener(MockSettingReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(receiver.activity, SettingActivity.class);
		receiver.activity.startActivityForResult(intent, 1);
	}

}

/*
 * Dialog button that opens the system wireless settings with an implicit intent. It launches from
 * the main activity, so no new-task flag is needed.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开无线设置单击事件监听器
 */
class WirelessSettingsClickListener implements
		DialogInterface.OnClickListener {

	final MainActivity activity;

	WirelessSettingsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/// 打开无线设置
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

}// end class WirelessSettingsClickListener

/*
 * The mock service registers this receiver for ACTION_NOTIFY_UPDATE; each broadcast rebuilds the
 * service's ongoing notification from the current address.
 */
package com.calnenix.android.mocklocation.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收广播，用新的地址更新通知
 */
class NotifyUpdateReceiver extends BroadcastReceiver {

	final MockLocationService service;

	NotifyUpdateReceiver(MockLocationService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.showNotification();
	}

}// end class NotifyUpdateReceiver

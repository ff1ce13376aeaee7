/*
 * Handles the mock service's arrival broadcast: the location that was set goes to the info window
 * adapter, and the marker is shown again.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

/**
 * 接收广播，模拟位置到达后提示并重新显示Marker
 */
class MockArrivedReceiver extends BroadcastReceiver {

	final MainActivity activity;

	MockArrivedReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The Location that the service put under "location", already shifted.
		Location location = intent.getParcelableExtra("location");
		activity.infoWindowAdapter.onMockArrived(location);
		activity.marker.setVisible(true);
	}

}// end class MockArrivedReceiver

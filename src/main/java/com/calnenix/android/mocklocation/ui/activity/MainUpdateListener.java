/*
 * Receives the update check result and shows the update dialog only for status 0, which the code
 * marks as an available update. Every other status is ignored.
 */
package com.calnenix.android.mocklocation.ui.activity;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class MainUpdateListener implements UmengUpdateListener {

	final MainActivity activity;

	MainUpdateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus,
			UpdateResponse updateInfo) {
		switch (updateStatus) {
			case 0: // has update
				activity.showUpdateDialog(updateInfo);
				break;
		}
	}
	
}// end class MainUpdateListener

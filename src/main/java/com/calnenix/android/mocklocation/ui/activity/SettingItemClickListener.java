package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calnenix.android.mocklocation.util.SettingsUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Maps settings list rows to system screens and logs an analytics event for each. Rows 0 and 1
 * both open development settings, row 2 opens location source settings, and later rows do nothing.
 */
class SettingItemClickListener implements AdapterView.OnItemClickListener {

	final SettingActivity activity;

	SettingItemClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			case 0: {
				MobclickAgent.onEvent(activity, "setting_debug");
				activity.startActivity(SettingsUtils.createDevelopmentSettingsIntent(activity));
				break;
			}

			// Opens the same screen as row 0; only the event name differs.
			case 1: {
				MobclickAgent.onEvent(activity, "setting_mock");
				activity.startActivity(SettingsUtils.createDevelopmentSettingsIntent(activity));
				break;
			}

			case 2: {
				MobclickAgent.onEvent(activity, "setting_off_gps");
				activity.startActivity(SettingsUtils.createLocationSourceIntent());
				break;
			}

			default: {

			}
		}
	}

}

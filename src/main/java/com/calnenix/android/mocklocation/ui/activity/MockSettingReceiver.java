/*
 * Broadcast receiver tied to the main activity. On each broadcast it checks whether mock location
 * is enabled and, if not, shows a warning dialog whose single button opens the settings screen.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.calnenix.android.mocklocation.R;

/**
 * 接收广播，模拟位置未开启时提示前往设置
 */
class MockSettingReceiver extends BroadcastReceiver {

	final MainActivity activity;

	MockSettingReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The check repeats on every broadcast, so each receipt while mock location stays off
		// opens another dialog.
		boolean isOpen = activity.isMockLocationEnabled();

		/// Mock未开启
		if (!isOpen) {
			Resources resources = activity.getResources();

			String title = resources.getString(R.string.warn_title);
			String msg = resources.getString(R.string.setting_warn);

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			/// 标题
			builder.setTitle(title);
			/// 内容
			builder.setMessage(msg);
			/// 按钮
			builder.setPositiveButton(R.string.setting_goto, new OpenSettingClickListener(this));

			/// 显示
			AlertDialog dialog = builder.create();

			dialog.show();
		}
	}

}// end class MockSettingReceiver

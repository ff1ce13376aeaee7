/*
 * Dialog button listener that only closes its dialog, whichever button was pressed, and takes no
 * other action.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.content.DialogInterface;

/**
 * 取消单击事件监听器
 */
class DismissClickListener implements
		DialogInterface.OnClickListener {

	final MainActivity activity;

	DismissClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}// end class DismissClickListener

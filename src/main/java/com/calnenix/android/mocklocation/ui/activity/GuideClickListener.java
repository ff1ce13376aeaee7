/*
 * Dismisses the popup it was built with; MainActivity sets it on the guide text so that a tap
 * closes the guide.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 点击关闭使用引导
 */
class GuideClickListener implements View.OnClickListener {

	final PopupWindow popup;

	GuideClickListener(PopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}

}// end class GuideClickListener

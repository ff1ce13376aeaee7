/*
 * Dialog button that returns the chosen location with RESULT_OK and an isShow flag of true, unlike
 * the travel button, then finishes the favourites screen.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class FavouriteViewClickListener implements DialogInterface.OnClickListener {
	final FavouriteItemClickListener listener;
	final Intent intent;
	
	FavouriteViewClickListener(FavouriteItemClickListener listener, Intent intent) {
		this.listener = listener;
		this.intent = intent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(Activity.RESULT_OK, intent);
		intent.putExtra("isShow", true);

		listener.activity.finish();
	}
}// end class FavouriteViewClickListener

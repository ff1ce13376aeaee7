/*
 * Dialog button that hands the chosen location back with RESULT_OK through the shared Intent,
 * which carries no isShow extra, then finishes the favourites screen.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class FavouriteTravelClickListener implements DialogInterface.OnClickListener {
	final FavouriteItemClickListener listener;
	final Intent intent;
	
	FavouriteTravelClickListener(FavouriteItemClickListener listener, Intent intent) {
		this.listener = listener;
		this.intent = intent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(Activity.RESULT_OK, intent);

		listener.activity.finish();
	}
}// end class FavouriteTravelClickListener

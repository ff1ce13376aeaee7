/*
 * Switches the favourites screen into edit mode on a long press of any row. Returning true
 * consumes the event, so the normal item click does not also fire.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class FavouriteLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final FavouriteActivity activity;

	FavouriteLongClickListener(FavouriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.enterEditMode();

		return true;
	}

}// end class FavouriteLongClickListener

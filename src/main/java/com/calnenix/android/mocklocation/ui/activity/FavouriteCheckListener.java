package com.calnenix.android.mocklocation.ui.activity;

import android.widget.CompoundButton;

/**
 * Keeps the activity's selection set in step with one row's checkbox.
 */
class FavouriteCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final FavouriteActivity.FavouriteAdapter adapter;
	final int position;

	FavouriteCheckListener(FavouriteActivity.FavouriteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The row position goes into selected when checked and is dropped when
			// unchecked.
			adapter.activity.selected.add(position);
		} else {
			adapter.activity.selected.remove(position);
		}
	}

}// end class FavouriteCheckListener

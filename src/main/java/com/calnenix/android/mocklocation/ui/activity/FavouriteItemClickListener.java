/*
 * Handles a tap on a favourite row. It puts that row's location into a result Intent and shows a
 * dialog offering to view it or travel to it; each button returns the Intent and closes the
 * favourites screen.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnenix.android.mocklocation.R;
import com.calnenix.android.mocklocation.pojo.LocationData;

class FavouriteItemClickListener implements
		AdapterView.OnItemClickListener {

	final FavouriteActivity activity;

	FavouriteItemClickListener(FavouriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps are ignored while the screen is in edit mode.
		if (!activity.editing) {
			/// 数据返回Intent
			Intent intent = new Intent();

			/// LocationData加载
			LocationData data = activity.adapter.getItem(position);
			
			intent.putExtra("LocationData", data);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(data.name);

			// Both buttons share one Intent; only the view button adds the isShow extra to it.
			builder.setPositiveButton(R.string.btnView, new FavouriteViewClickListener(this, intent));

			builder.setNegativeButton(R.string.btnTravel, new FavouriteTravelClickListener(this, intent));

			builder.show();
		}
	}

}// end class FavouriteItemClickListener

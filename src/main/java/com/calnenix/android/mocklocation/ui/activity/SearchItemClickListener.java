/*
 * Returns the tapped search result to the caller under the LocationData key, although the value is
 * a PoiItem, then finishes the search screen.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored before any results exist or at positions beyond the loaded results.
		if (activity.poiItems != null && position < activity.poiItems.size()) {
			PoiItem poi = activity.poiItems.get(position);
			Intent intent = new Intent();
			intent.putExtra("LocationData", poi);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}

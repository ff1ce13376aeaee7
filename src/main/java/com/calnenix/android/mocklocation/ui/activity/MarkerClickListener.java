/*
 * Points the info window adapter at the tapped marker before showing its window. Returning false
 * lets the map also run its default marker click handling.
 */
package com.calnenix.android.mocklocation.ui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class MarkerClickListener implements AMap.OnMarkerClickListener {

	final MainActivity activity;

	MarkerClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		activity.infoWindowAdapter.setMarker(marker);

		marker.showInfoWindow();

		return false;
	}

}// end class MarkerClickListener

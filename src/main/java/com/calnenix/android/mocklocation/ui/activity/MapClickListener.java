/*
 * Reacts to a tap on the map by starting a reverse geocode of the point, animating the marker's
 * info window, and moving the camera there at the current zoom. The guide may appear when that
 * move finishes.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.calnenix.android.mocklocation.R;

class MapClickListener implements AMap.OnMapClickListener {

	final MainActivity activity;

	MapClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapClick(final LatLng latLng) {
		activity.reverseGeocode(latLng);

		final View infoView = activity.infoWindowAdapter.getInfoContents(activity.marker);
		View mockButton = infoView.findViewById(R.id.view_window_content_btnMock);

		// Animates the info window and its mock button for 2 cycles.
		activity.animateViews(infoView, mockButton, 2);

		activity.aMap.animateCamera(
				CameraUpdateFactory.newLatLngZoom(latLng, activity.zoom),
				new CameraAnimationCallback(this, mockButton));
	}

}// end class MapClickListener

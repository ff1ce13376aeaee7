/*
 * Handles the reverse-geocode result for one tapped point. It hides the info window's loading
 * state and, on success, records whether an address was found, updates the current location,
 * notifies the mock service by broadcast and refreshes the info window.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.calnenix.android.mocklocation.ui.service.MockLocationService;

/**
 * 地址解析结果监听器
 */
class GeocodeResultListener implements
		GeocodeSearch.OnGeocodeSearchListener {

	final MainActivity activity;
	final LatLng targetLatLng;

	GeocodeResultListener(MainActivity activity, LatLng latLng) {
		this.activity = activity;
		targetLatLng = latLng;
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		activity.infoWindowAdapter.hideLoading();

		// Only code 0 is handled; any other code skips every update below once loading is hidden.
		if (rCode == 0) {
			RegeocodeAddress address = result != null ? result.getRegeocodeAddress()
					: null;

			/// 地址解析成功
			if (address != null) {
				activity.setAddressFound(true);

				activity.currentLocation.update(targetLatLng, address);

				activity.sendBroadcast(new Intent(MockLocationService.ACTION_NOTIFY_UPDATE));
			} else {
				activity.setAddressFound(false);
			}
			
			
			// Runs for both outcomes, so a null address is passed on when none was found.
			activity.infoWindowAdapter.updateAddressInfo(targetLatLng, address);
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
	}

}// end class GeocodeResultListener

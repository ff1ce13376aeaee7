/*
 * Runs when the camera move started by a map click finishes. It shows the guide at the mock button
 * only if guide settings exist and ask for it, the button is present, and mock location is off.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;

import com.amap.api.maps.AMap;

class CameraAnimationCallback implements AMap.CancelableCallback {
		
	final MapClickListener mapClickListener;
	final View mockButton;
	
	CameraAnimationCallback(MapClickListener mapClickListener, View mockButton) {
		this.mapClickListener = mapClickListener;
		this.mockButton = mockButton;
	}
	
	@Override
	public void onFinish() {
		if (mapClickListener.activity.guideSettings != null && mockButton != null && mapClickListener.activity.guideSettings.shouldShowGuide()
				&& !mapClickListener.activity.isMockLocationEnabled()) {
			mapClickListener.activity.showGuide(mockButton);
			// Clearing the flag right after showing keeps later clicks from showing the guide
			// again.
			mapClickListener.activity.guideSettings.setShowGuide(false);
		}
	}

	@Override
	public void onCancel() {
		
	}
	
}// end class CameraAnimationCallback

package com.calnenix.android.mocklocation.ui.activity;

import android.view.View;

import com.amap.api.maps.AMap;

class CameraAnimationCallback implements AMap.CancelableCallback {
		
	final MapClickListener mapClickListener;
	final View infoView;
	
	CameraAnimationCallback(MapClickListener mapClickListener, View infoView) {
		this.mapClickListener = mapClickListener;
		this.infoView = infoView;
	}
	
	@Override
	public void onFinish() {
		// The guide shows once, and only while mock location is off. The flag is then cleared so
		// it does not repeat.
		if (mapClickListener.activity.guideSettings != null && infoView != null && mapClickListener.activity.guideSettings.shouldShowGuide()
				&& !mapClickListener.activity.isMockLocationEnabled()) {
			mapClickListener.activity.showGuide(infoView);
			mapClickListener.activity.guideSettings.setShowGuide(false);
		}
	}

	@Override
	public void onCancel() {
		
	}
	
}// end class CameraAnimationCallback

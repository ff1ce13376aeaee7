/*
 * Copies the camera's zoom into the activity once a camera move ends, so later map clicks animate
 * to that zoom. Moves still in progress are ignored.
 */
package com.calnenix.android.mocklocation.ui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * 地图视域变化事件监听
 */
class MainCameraChangeListener implements AMap.OnCameraChangeListener {

	final MainActivity activity;

	MainCameraChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraChange(CameraPosition position) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {

		activity.zoom = position.zoom;
	}

}

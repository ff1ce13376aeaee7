// Stand-in for the map SDK's MapView (the real one renders tiles with native OpenGL code and cannot run here).
// It draws no map: a tap becomes a LatLng around the camera target, or a click on a visible marker near it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xD8));
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        double degrees = 360 / (256 * Math.pow(2, map.camera.zoom));
        LatLng target = map.camera.target;
        float x = event.getX() - getWidth() / 2f;
        float y = event.getY() - getHeight() / 2f;
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            if (marker.isVisible() && map.markerClickListener != null
                    && Math.hypot((p.longitude - target.longitude) / degrees - x, (target.latitude - p.latitude) / degrees - y) < 24) {
                map.markerClickListener.onMarkerClick(marker);
                return true;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(new LatLng(target.latitude - y * degrees, target.longitude + x * degrees));
        }
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}

// Stand-in for the map SDK's AMap (the real SDK draws with native OpenGL code and cannot run here).
// It keeps the listeners, the camera and the markers; a camera move ends at once, posted on the main looper.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.908, 116.397), 10);
    private InfoWindowAdapter infoWindowAdapter;
    OnMapClickListener mapClickListener;
    OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * In this stub the camera jumps to the target at once, and only the finish callbacks are
     * posted to the main looper, so onCameraChange is never called. The real SDK animates the
     * camera and reports the change as it moves.
     */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        camera = update.position;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
            if (callback != null) callback.onFinish();
        });
    }

    /**
     * Puts the marker's info window into the map view, or takes the shown one out for null.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) mapView.removeView(infoWindow);
        infoWindow = null;
        if (marker == null || infoWindowAdapter == null) return;
        View view = infoWindowAdapter.getInfoWindow(marker);
        infoWindow = view != null ? view : infoWindowAdapter.getInfoContents(marker);
        if (infoWindow.getParent() != null) ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
        mapView.addView(infoWindow, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
    }
}

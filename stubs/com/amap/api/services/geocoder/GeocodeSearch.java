// Stand-in for the search SDK's GeocodeSearch (the real one asks its maker's servers): a reverse
// geocode answers, later on the main looper, with the nearest place of the stand-in table within the radius.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = null;
        float nearest = query.radius;
        float[] distance = new float[1];
        for (PoiItem place : Places.all()) {
            LatLonPoint p = place.getLatLonPoint();
            Location.distanceBetween(query.point.getLatitude(), query.point.getLongitude(), p.getLatitude(), p.getLongitude(), distance);
            if (distance[0] <= nearest) {
                nearest = distance[0];
                address = new RegeocodeAddress(place.getTitle());
            }
        }
        final RegeocodeResult result = new RegeocodeResult(address);
        new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(result, 0));
    }
}

package com.calnenix.android.mocklocation.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;

/**
 * The app's holder of the current location: the latest point whose address was resolved, with
 * that address. One instance serves the main screen, the info window and the mock service.
 */
public class CurrentLocation {
    private static final CurrentLocation instance = new CurrentLocation();

    private LatLng latLng;
    public RegeocodeAddress address;

    public static CurrentLocation getInstance() {
        return instance;
    }

    public void update(LatLng latLng, RegeocodeAddress address) {
        this.latLng = latLng;
        this.address = address;
    }

    /**
     * The kept address when the point equals the kept one, else null.
     */
    public RegeocodeAddress addressOf(LatLng latLng) {
        return latLng != null && latLng.equals(this.latLng) ? address : null;
    }
}

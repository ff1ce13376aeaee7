// Stand-in for the map SDK's MarkerOptions (the real SDK cannot run here).
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}

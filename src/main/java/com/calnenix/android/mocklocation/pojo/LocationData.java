/*
 * Serializable point with a name and coordinates, ordered by name alone so sorted lists come out
 * alphabetical.
 */
package com.calnenix.android.mocklocation.pojo;

import java.io.Serializable;

/**
 * 位置数据，按名称排序
 */
public class LocationData implements Serializable, Comparable<LocationData> {

    private static final long serialVersionUID = 1L;

    public String name;
    public double latitude;
    public double longitude;

    public LocationData(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int compareTo(LocationData another) {
        // Only names are compared, so two points with one name but different coordinates compare
        // as equal; a null name on this side throws NullPointerException.
        return name.compareTo(another.name);
    }
}

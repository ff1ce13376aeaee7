/*
 * Shifts a location by fixed degree offsets into a new object and reports whether a map reference
 * is non-null.
 */
package com.calnenix.android.mocklocation.util;

import com.amap.api.maps.AMap;
import com.calnenix.android.mocklocation.pojo.LocationData;

public class LocationOffset {
    public static LocationData offset(LocationData locationData){
        LocationData offsetLocation = null;
        if(locationData != null){
            // Example: 30.0, 120.0 becomes 30.002783, 119.995021, and the name is kept.
            offsetLocation = new LocationData(locationData.name,
                    locationData.latitude + 0.002783,
                    locationData.longitude - 0.004979);
        }
        return offsetLocation;
    }

    public static boolean isValidMap(AMap map){
        return map != null;
    }
}

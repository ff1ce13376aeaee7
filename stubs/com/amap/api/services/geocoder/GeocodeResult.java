// Stand-in for the search SDK's GeocodeResult (the real SDK answers from its maker's servers).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): map arithmetic.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {

    /** Mean Earth radius in metres (IUGG). */
    private static final double EARTH_RADIUS = 6371008.8d;

    private AMapUtils() {
    }

    /**
     * Great-circle distance in metres between two positions (haversine formula on a sphere of the
     * mean Earth radius).
     */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1d, Math.sqrt(h))));
    }
}

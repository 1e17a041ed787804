/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model): makes marker icons.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * An icon drawn from a drawable resource of the app (see BitmapDescriptor).
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker icon, held as the drawable
 * resource it comes from; MapView loads it with its own context when it draws the marker.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model): the position of a marker to add with
 * AMap.addMarker; its icon and anchor are taken and not kept (the map draws nothing).
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

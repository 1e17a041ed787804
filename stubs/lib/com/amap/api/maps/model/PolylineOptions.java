/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model): a line to add with AMap.addPolyline.
 * Its points, width and colour are taken and not kept (see Polyline).
 */
package com.amap.api.maps.model;

public final class PolylineOptions {

    public PolylineOptions add(LatLng... latLngs) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): makes camera changes.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Zoom level as on web maps: at level z the whole world is 256 * 2^z dp wide.
     */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /**
     * Centres the camera on the position, keeping the zoom.
     */
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }
}

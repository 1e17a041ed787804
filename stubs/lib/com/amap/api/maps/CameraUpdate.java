/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): a change of the map camera (its centre, its
 * zoom level, or both), made by CameraUpdateFactory and applied by AMap.moveCamera/animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    /** New centre, or null to keep it. */
    final LatLng target;
    /** New zoom level, or null to keep it. */
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

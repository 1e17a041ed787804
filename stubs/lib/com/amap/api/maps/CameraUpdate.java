/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): a change of the map camera, made by
 * CameraUpdateFactory and applied by AMap.moveCamera/animateCamera. The stand-in's map keeps only
 * the centre (nothing reads a zoom).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    /** New centre, or null to keep it. */
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}

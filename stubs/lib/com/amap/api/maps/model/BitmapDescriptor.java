/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker icon. The stand-in's map draws
 * no markers, so it holds nothing.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}

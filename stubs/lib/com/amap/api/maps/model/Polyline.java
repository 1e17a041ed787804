/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model): a line the map holds. The map draws
 * nothing and nobody reads a line back, so it keeps nothing of its options.
 */
package com.amap.api.maps.model;

public final class Polyline {

    public Polyline() {
    }
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model.animation): scales a marker's icon from
 * (fromX, fromY) to (toX, toY); not run (see Animation).
 */
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}

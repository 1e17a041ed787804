/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker the map holds, at its position.
 * The map draws nothing, so an animation is taken and not run.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public void setAnimation(Animation animation) {
    }

    public void startAnimation() {
    }

    public LatLng getPosition() {
        return position;
    }
}

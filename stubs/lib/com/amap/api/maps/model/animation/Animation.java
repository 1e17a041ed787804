/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model.animation): an animation of a marker,
 * run by Marker.startAnimation over its duration with its interpolator.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class Animation {

    private long duration = 250L;
    private Interpolator interpolator = new LinearInterpolator();

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public long getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Horizontal and vertical scale of the marker at the given fraction (0..1, already
     * interpolated) of the animation.
     */
    public abstract float[] scaleAt(float fraction);
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model.animation): an animation of a marker. The
 * stand-in's map runs none (see Marker), so its settings are taken and not kept.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker the map holds and draws: icon,
 * position, anchor, and the icon's current scale, which startAnimation() drives with an
 * android.animation.ValueAnimator over the set animation's duration and interpolator.
 */
package com.amap.api.maps.model;

import android.animation.ValueAnimator;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private final BitmapDescriptor icon;
    private final LatLng position;
    private final float anchorU;
    private final float anchorV;
    private final Runnable redraw;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private Animation animation;
    private ValueAnimator animator;

    /**
     * @param redraw run whenever the marker's look changes, so that its map draws it again
     */
    public Marker(MarkerOptions options, Runnable redraw) {
        this.icon = options.getIcon();
        this.position = options.getPosition();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.redraw = redraw;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Runs the animation set with setAnimation; false when there is none.
     */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        final Animation running = animation;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(running.getDuration());
        animator.setInterpolator(running.getInterpolator());
        animator.addUpdateListener(a -> {
            float[] scale = running.scaleAt(a.getAnimatedFraction());
            scaleX = scale[0];
            scaleY = scale[1];
            redraw.run();
        });
        float[] start = running.scaleAt(0f);
        scaleX = start[0];
        scaleY = start[1];
        redraw.run();
        animator.start();
        return true;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}

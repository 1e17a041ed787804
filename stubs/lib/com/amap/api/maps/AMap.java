/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): the map model behind a MapView. It records
 * the camera (centre and zoom), the polylines and markers added, the map language, and runs the
 * my-location layer: enabling it activates the LocationSource, whose fixes move the my-location
 * dot and centre the camera on it (the SDK's default my-location mode follows the device; the
 * app sets no other). MapView draws all of it.
 */
package com.amap.api.maps;

import android.animation.ValueAnimator;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {

    private static final long CAMERA_ANIMATION_MS = 250L;
    private static final String KEY_LATITUDE = "com.amap.api.maps.camera.latitude";
    private static final String KEY_LONGITUDE = "com.amap.api.maps.camera.longitude";
    private static final String KEY_ZOOM = "com.amap.api.maps.camera.zoom";

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private LatLng cameraTarget;
    private float zoom = 10f;
    private String mapLanguage = "zh_cn";
    private ValueAnimator cameraAnimator;

    private final LocationSource.OnLocationChangedListener myLocationListener = location -> {
        if (!myLocationEnabled || location == null) {
            return;
        }
        myLocation = location;
        cameraTarget = new LatLng(location.getLatitude(), location.getLongitude());
        redraw();
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Replaces the source of the my-location layer; a running layer moves to the new source.
     */
    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(myLocationListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
        if (!enabled) {
            myLocation = null;
            redraw();
        }
    }

    public void moveCamera(CameraUpdate update) {
        if (cameraAnimator != null) {
            cameraAnimator.cancel();
        }
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        redraw();
    }

    /**
     * Moves the camera in a short animation; a camera with no centre yet jumps.
     */
    public void animateCamera(CameraUpdate update) {
        if (cameraTarget == null) {
            moveCamera(update);
            return;
        }
        if (cameraAnimator != null) {
            cameraAnimator.cancel();
        }
        final LatLng fromTarget = cameraTarget;
        final float fromZoom = zoom;
        final LatLng toTarget = update.target != null ? update.target : fromTarget;
        final float toZoom = update.zoom != null ? update.zoom : fromZoom;
        cameraAnimator = ValueAnimator.ofFloat(0f, 1f);
        cameraAnimator.setDuration(CAMERA_ANIMATION_MS);
        cameraAnimator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            cameraTarget = new LatLng(fromTarget.latitude + (toTarget.latitude - fromTarget.latitude) * f,
                    fromTarget.longitude + (toTarget.longitude - fromTarget.longitude) * f);
            zoom = fromZoom + (toZoom - fromZoom) * f;
            redraw();
        });
        cameraAnimator.start();
    }

    /**
     * "zh_cn" or "en": the language of the map's labels.
     */
    public void setMapLanguage(String language) {
        this.mapLanguage = language;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::redraw);
        markers.add(marker);
        redraw();
        return marker;
    }

    /** Centre of the camera, or null before anything set one. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }

    public String getMapLanguage() {
        return mapLanguage;
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Where the my-location dot is, or null while the layer is off or has no fix. */
    public Location getMyLocation() {
        return myLocation;
    }

    void saveCamera(Bundle outState) {
        if (cameraTarget != null) {
            outState.putDouble(KEY_LATITUDE, cameraTarget.latitude);
            outState.putDouble(KEY_LONGITUDE, cameraTarget.longitude);
        }
        outState.putFloat(KEY_ZOOM, zoom);
    }

    void restoreCamera(Bundle savedState) {
        if (savedState.containsKey(KEY_LATITUDE)) {
            cameraTarget = new LatLng(savedState.getDouble(KEY_LATITUDE), savedState.getDouble(KEY_LONGITUDE));
        }
        zoom = savedState.getFloat(KEY_ZOOM, zoom);
    }

    /**
     * Turns the my-location layer off (deactivating its source) and drops everything drawn.
     */
    void destroy() {
        setMyLocationEnabled(false);
        if (cameraAnimator != null) {
            cameraAnimator.cancel();
        }
        polylines.clear();
        markers.clear();
    }

    private void redraw() {
        mapView.invalidate();
    }
}

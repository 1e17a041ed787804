/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): the map behind a MapView, drawing nothing. It
 * keeps the camera's centre and the polylines and markers added, and runs the my-location layer:
 * enabling it activates the LocationSource, and each fix the source hands on centres the camera
 * there (the SDK's default my-location mode follows the device; the app sets no other).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private LocationSource locationSource;
    private LatLng cameraTarget;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            locationSource.activate(location -> cameraTarget = new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Moves the camera at once (a zoom change keeps the centre).
     */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
    }

    /**
     * The same as moveCamera: with nothing drawn there is nothing to animate.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Taken and not applied: the map shows no labels.
     */
    public void setMapLanguage(String language) {
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline();
        polylines.add(polyline);
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Centre of the camera, or null before anything set one. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}

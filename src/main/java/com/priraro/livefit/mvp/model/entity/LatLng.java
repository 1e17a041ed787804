package com.priraro.livefit.mvp.model.entity;

import java.io.Serializable;

/**
 * 经纬度
 * <p>
 * One point of a sport's GPS path (SportEntry.pathLine). Kept apart from the map library's own
 * LatLng so the entity stays Serializable and can be stored.
 */
public class LatLng implements Serializable {

    private static final long serialVersionUID = 1L;

    private double latitude;    //纬度

    private double longitude;   //经度

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LatLng{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}

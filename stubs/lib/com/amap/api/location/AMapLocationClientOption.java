/*
 * Stand-in for the AMap location SDK (com.amap.api.location): the request settings of an
 * AMapLocationClient. The interval is handed to LocationManager as the minimum time between
 * fixes; once-location removes the request after the first fix; gps-first is kept as given; the
 * mode is taken and not kept (the stand-in always asks the GPS provider when fine location is
 * granted).
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    /**
     * How the fixes are obtained. Hight_Accuracy: satellite fixes from Android's GPS provider (the
     * network provider when only coarse location is granted).
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long interval = 2000L;
    private boolean onceLocation;
    private boolean gpsFirst;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    /**
     * Milliseconds between fixes.
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * true: the client stops after the first fix or failure.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    long getInterval() {
        return interval;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    boolean isGpsFirst() {
        return gpsFirst;
    }
}

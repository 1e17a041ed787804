/*
 * Stand-in for the AMap location SDK (com.amap.api.location): receives the fixes of an
 * AMapLocationClient. See AMapLocationClient for what the stand-in does.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    /**
     * Called on the looper of the thread that created the client (the main looper when that
     * thread has none), once per fix and once per failure.
     */
    void onLocationChanged(AMapLocation aMapLocation);
}

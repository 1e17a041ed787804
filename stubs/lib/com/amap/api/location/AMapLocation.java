/*
 * Stand-in for the AMap location SDK (com.amap.api.location): one result of an
 * AMapLocationClient. It is an android.location.Location (the fix Android's LocationManager gave)
 * plus the error code and text, the satellite count, and the city and adcode looked up with
 * Android's Geocoder (see AMapLocationClient for which Address fields they come from).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The fix is valid. */
    public static final int LOCATION_SUCCESS = 0;
    /** Neither fine nor coarse location permission is granted. (Codes of this stand-in.) */
    public static final int ERROR_CODE_NO_PERMISSION = 1;
    /** The provider the client needs does not exist on this device. */
    public static final int ERROR_CODE_NO_PROVIDER = 2;
    /** The provider exists but is switched off in the system settings. */
    public static final int ERROR_CODE_PROVIDER_DISABLED = 3;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int satellites;
    private String city = "";
    private String adCode = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * Satellites used in this fix; 0 when the provider reported none.
     */
    public int getSatellites() {
        return satellites;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    void setCity(String city) {
        this.city = city;
    }

    void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}

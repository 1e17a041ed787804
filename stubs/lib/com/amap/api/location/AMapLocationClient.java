/*
 * Stand-in for the AMap location SDK (com.amap.api.location): the location client hands on to
 * Android's LocationManager. With fine location granted it asks the GPS provider (with only
 * coarse location, the network provider), at the option's interval, and turns each fix into an
 * AMapLocation:
 * - satellites: the fix's "satellites" extra when the provider put one there, otherwise the number
 *   of satellites used in fix in the latest GnssStatus Android reported (0 when none came);
 * - city and adcode: reverse-geocoded with Android's Geocoder from the fix's position, first
 *   Address. city = Address.getLocality(), or getSubAdminArea(), or getAdminArea(), the first
 *   that is not empty. adcode = Address.getPostalCode() (Address has no administrative-division
 *   code; the postal code is the closest field it has). Both stay "" when the Geocoder has no
 *   answer.
 * On start, the provider's last known fix (if any) is delivered at once, as a first fix, unless the
 * option asks for GPS first: such a client gets only fixes that arrive after it starts. Results
 * reach the listener on the looper of the thread that built the client (main looper otherwise).
 * A run sets fixes through Robolectric's ShadowLocationManager and the places through
 * ShadowGeocoder.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean gnssRegistered;
    /** Satellites used in fix in the latest GnssStatus, or -1 before the first one. */
    private int satellitesInFix = -1;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started) {
                deliver(location);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int used = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.usedInFix(i)) {
                    used++;
                }
            }
            satellitesInFix = used;
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect at the next startLocation().
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!fine && !coarse) {
            fail(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_CODE_NO_PERMISSION,
                    "no location permission");
            return;
        }
        String provider = fine ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!locationManager.getAllProviders().contains(provider)) {
            fail(provider, AMapLocation.ERROR_CODE_NO_PROVIDER, "no " + provider + " provider");
            return;
        }
        started = true;
        if (fine) {
            gnssRegistered = locationManager.registerGnssStatusCallback(gnssCallback, handler);
        }
        // A disabled provider is still requested: its fixes arrive once it is switched on.
        locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, fixListener, handler.getLooper());
        if (!locationManager.isProviderEnabled(provider)) {
            fail(provider, AMapLocation.ERROR_CODE_PROVIDER_DISABLED, provider + " provider disabled");
            return;
        }
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null && !option.isGpsFirst()) {
            handler.post(() -> {
                if (started) {
                    deliver(last);
                }
            });
        }
    }

    public void stopLocation() {
        if (!started) {
            return;
        }
        started = false;
        locationManager.removeUpdates(fixListener);
        if (gnssRegistered) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
            gnssRegistered = false;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops the client for good; no callback follows.
     */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void fail(String provider, int code, String info) {
        AMapLocation failure = new AMapLocation(provider, code, info);
        handler.post(() -> {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            if (listener != null) {
                listener.onLocationChanged(failure);
            }
        });
    }

    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        Bundle extras = fix.getExtras();
        if (extras != null && extras.containsKey("satellites")) {
            location.setSatellites(extras.getInt("satellites"));
        } else {
            location.setSatellites(Math.max(satellitesInFix, 0));
        }
        lookUpPlace(location);
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @SuppressWarnings("deprecation")
    private void lookUpPlace(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            String city = address.getLocality();
            if (TextUtils.isEmpty(city)) {
                city = address.getSubAdminArea();
            }
            if (TextUtils.isEmpty(city)) {
                city = address.getAdminArea();
            }
            location.setCity(city == null ? "" : city);
            String adCode = address.getPostalCode();
            location.setAdCode(adCode == null ? "" : adCode);
        } catch (IOException | IllegalArgumentException e) {
            // No place for this fix: city and adcode stay empty.
        }
    }
}

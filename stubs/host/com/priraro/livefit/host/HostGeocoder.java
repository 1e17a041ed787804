/*
 * Stand-in for the phone's geocoding service behind android.location.Geocoder (a Robolectric
 * shadow: name it in @Config(shadows = HostGeocoder.class)). A run gives places (position, city,
 * adcode); a reverse lookup answers with the nearest one within 50 km as an Address whose
 * locality is the city and whose postal code is the adcode (what the AMap location stand-in
 * reads), or with no address. Unlike Robolectric's own ShadowGeocoder, the places hold for every
 * Geocoder instance, as the app makes a new one per fix. They are cleared after each test.
 */
package com.priraro.livefit.host;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class HostGeocoder {

    private static final List<Address> places = new ArrayList<>();

    public static synchronized void addPlace(double latitude, double longitude, String city, String adcode) {
        Address place = new Address(Locale.getDefault());
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setLocality(city);
        place.setPostalCode(adcode);
        places.add(place);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        synchronized (HostGeocoder.class) {
            Address nearest = null;
            float best = 50_000f;
            float[] distance = new float[1];
            for (Address place : places) {
                Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), distance);
                if (distance[0] <= best) {
                    best = distance[0];
                    nearest = place;
                }
            }
            List<Address> found = new ArrayList<>();
            if (nearest != null && maxResults > 0) {
                found.add(nearest);
            }
            return found;
        }
    }

    @Resetter
    public static synchronized void reset() {
        places.clear();
    }
}

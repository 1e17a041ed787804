/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): the source of the positions the map's
 * my-location layer shows. AMap.setMyLocationEnabled(true) calls activate() with the listener to
 * feed; the stand-in's map never turns the layer off, so it never calls deactivate().
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        /**
         * Moves the my-location dot to this position.
         */
        void onLocationChanged(Location location);
    }
}

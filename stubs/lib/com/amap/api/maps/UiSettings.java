/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): the map's on-screen controls. The stand-in's
 * map shows no controls and no logo, so the settings are taken and not applied.
 */
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int pixels) {
    }
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): the map's on-screen controls. The stand-in's
 * MapView draws no controls and no logo; the settings are kept as given.
 */
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean scaleControlsEnabled = true;
    private boolean zoomControlsEnabled = true;
    private int logoBottomMargin;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setLogoBottomMargin(int pixels) {
        this.logoBottomMargin = pixels;
    }
}

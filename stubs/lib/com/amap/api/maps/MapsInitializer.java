/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): told the user's answers to the privacy
 * notice. The stand-in's map and location need no consent, so the answers are taken and not kept.
 */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * @param isShow     the privacy notice was shown to the user
     * @param isContains the notice covers the map and location services
     */
    public static void updatePrivacyShow(Context context, boolean isShow, boolean isContains) {
    }

    /**
     * @param isAgree the user agreed to the notice
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}

/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): keeps the user's answers to the privacy
 * notice. They are stored in the SharedPreferences file "amap_privacy" (keys privacy_show,
 * privacy_contains, privacy_agree), so they last across starts, as the app asks only once.
 */
package com.amap.api.maps;

import android.content.Context;
import android.content.SharedPreferences;

public final class MapsInitializer {

    private static final String PREFS = "amap_privacy";

    private MapsInitializer() {
    }

    /**
     * @param isShow     the privacy notice was shown to the user
     * @param isContains the notice covers the map and location services
     */
    public static void updatePrivacyShow(Context context, boolean isShow, boolean isContains) {
        prefs(context).edit()
                .putBoolean("privacy_show", isShow)
                .putBoolean("privacy_contains", isContains)
                .apply();
    }

    /**
     * @param isAgree the user agreed to the notice
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        prefs(context).edit().putBoolean("privacy_agree", isAgree).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

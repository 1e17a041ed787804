/*
 * Reads system state for the app: whether this package is exempt from battery optimization,
 * whether a location provider is on, whether it holds notification listener access, and the
 * current configuration's language.
 */
package com.priraro.livefit.util;

import android.content.Context;
import android.location.LocationManager;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * 系统设置相关工具类
 */
public class SettingUtils {

    /**
     * 是否已加入电池优化白名单 (API 23+: callers check the version first)
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * 位置信息服务是否开启 (GPS or network provider)
     */
    public static boolean isLocationServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; the network provider is checked only when GPS is off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 通知使用权是否开启：本应用的 NotificationListenerService 是否被允许读取通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // The enabled list holds package names, so the check matches this app's package name.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * 系统语言代码，如 "zh"、"en"、"es"
     */
    public static String systemLanguage(Context context) {
        // The language comes from the configuration's primary locale, as its lowercase language
        // code.
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}

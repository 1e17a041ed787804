package com.priraro.livefit.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 * <p>
 * Every value lives in the one preferences file "HealthSport" (MODE_PRIVATE). SettingActivity opens
 * that file by name to reset the latest_sync_data_time_ keys, so the name must not change.
 */
public class SPUtils {

    private static final String FILE_NAME = "HealthSport";

    /**
     * 自定义表盘：样式、时间位置、时间上方内容、时间下方内容 (int indexes, DialCustomFragment)
     */
    public static final String DIAL_STYLE = "DIAL_STYLE";
    public static final String DIAL_TIME_POSITION = "DIAL_TIME_POSITION";
    public static final String DIAL_TIME_ABOVE_CONTENT = "DIAL_TIME_ABOVE_CONTENT";
    public static final String DIAL_TIME_BELOW_CONTENT = "DIAL_TIME_BELOW_CONTENT";

    /**
     * 首次提醒后台管理/电池白名单 (boolean, default true until the reminder has been shown)
     */
    public static final String IS_FIRST_WHITELIST_REMIND = "IS_FIRST_WHITELIST_REMIND";

    /**
     * Base URL of the app's own server (String, ApiHelper). Empty means no server.
     */
    public static final String API_BASE_URL = "API_BASE_URL";

    /**
     * AMap weather URL (String, MainPresenter: %1$s extensions, %2$s adcode). Empty means the URL
     * MainPresenter names.
     */
    public static final String WEATHER_URL = "WEATHER_URL";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getSp(context).getFloat(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        getSp(context).edit().putFloat(key, value).apply();
    }

    /**
     * @return the stored string, or "" when the key is not set
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}

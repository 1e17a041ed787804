package com.priraro.livefit.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动工具类
 * <p>
 * The vibrator is kept so StopVibrate() can cancel the pattern started by Vibrate().
 */
public class VibrationUtils {

    private static Vibrator vibrator;

    /**
     * @param pattern  off/on durations in ms, starting with a delay
     * @param isRepeat true repeats the pattern from its start until StopVibrate()
     */
    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, isRepeat ? 0 : -1);
    }

    public static void StopVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}

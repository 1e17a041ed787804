/*
 * Static helpers for the status bar; setColor paints an activity's status bar with one colour.
 */
package com.priraro.themvp.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity 需要设置的 activity
     * @param color    状态栏颜色值
     */
    public static void setColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        // The colour below only shows when the window draws system bar backgrounds and its status
        // bar is not translucent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}

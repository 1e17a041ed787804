/*
 * Builds the path of the app's cache directory. It prefers the external cache when storage is
 * mounted, falls back to the internal cache, and appends an optional subdirectory name.
 */
package com.priraro.livefit.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * SD卡工具类
 */
public class SDCardUtils {

    /**
     * 获取应用缓存目录：外部存储可用时为外部缓存目录，否则为内部缓存目录；subDir 非空时接在后面
     * (the subdirectory itself is not created: callers mkdir it)
     */
    public static String getSDCradCacheDir(Context context, String subDir) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even while storage is mounted, so the internal cache
        // is the fallback in that case too.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (TextUtils.isEmpty(subDir)) {
            return cacheDir.getAbsolutePath();
        }
        return cacheDir.getAbsolutePath() + File.separator + subDir;
    }
}

/*
 * Returns a bitmap of exactly width by height, stretched if the aspect ratio differs, with
 * filtering on.
 */
package com.priraro.livefit.util;

import android.graphics.Bitmap;

/**
 * Bitmap 工具类
 */
public class BitmapUtils {

    /**
     * 缩放图片到指定宽高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

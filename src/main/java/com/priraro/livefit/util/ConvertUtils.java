/*
 * Pure conversions with no state besides HEX_DIGITS: dp to px and back by screen density, hex text
 * to and from bytes, little-endian byte packing, and a Bitmap to packed RGB565 bytes.
 */
package com.priraro.livefit.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 转换工具类
 * <p>
 * Multi-byte numbers from the band are unsigned little-endian (low byte first). Text for the band
 * is UTF-16 big-endian: string2Unicode gives four hex digits per UTF-16 code unit and
 * hexString2Bytes turns them back into bytes, so "A中" becomes 00 41 4E 2D.
 */
public class ConvertUtils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * byte数组转大写16进制字符串，无分隔符；null 时返回 ""
     */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return "";
        char[] ret = new char[bytes.length * 2];
        for (int i = 0, j = 0; i < bytes.length; i++) {
            // The byte is sign-extended to int before shifting, so the mask is what isolates the
            // high nibble: 0xA5 gives 'A', then '5'.
            ret[j++] = HEX_DIGITS[(bytes[i] >>> 4) & 0x0f];
            ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(ret);
    }

    /**
     * 16进制字符串转byte数组，每两位一个字节
     */
    public static byte[] hexString2Bytes(String hexString) {
        int len = hexString.length();
        // The length must be even; with an odd length the last pair reads past the end and throws.
        // For example, "4E2D" gives 0x4E, 0x2D.
        byte[] ret = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            ret[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    | Character.digit(hexString.charAt(i + 1), 16));
        }
        return ret;
    }

    /**
     * 字符串转Unicode编码的16进制字符串：每个UTF-16码元4位16进制，高位在前
     */
    public static String string2Unicode(String string) {
        StringBuilder builder = new StringBuilder(string.length() * 4);
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            // 'é' (0x00E9) becomes "00E9". A character outside the BMP is two code units, so it
            // takes eight digits.
            builder.append(HEX_DIGITS[(c >> 12) & 0x0f])
                    .append(HEX_DIGITS[(c >> 8) & 0x0f])
                    .append(HEX_DIGITS[(c >> 4) & 0x0f])
                    .append(HEX_DIGITS[c & 0x0f]);
        }
        return builder.toString();
    }

    /**
     * 两个字节转无符号int，低位在前
     */
    public static int low2BytesToInt(byte b0, byte b1) {
        // Masking stops sign extension: bytes 0x10 and 0x27 give 0x2710, which is 10000.
        return (b0 & 0xff) | ((b1 & 0xff) << 8);
    }

    /**
     * 三个字节转无符号int，低位在前
     */
    public static int low3BytesToInt(byte b0, byte b1, byte b2) {
        return (b0 & 0xff) | ((b1 & 0xff) << 8) | ((b2 & 0xff) << 16);
    }

    /**
     * 四个字节转int，低位在前
     */
    public static int low4BytesToInt(byte b0, byte b1, byte b2, byte b3) {
        // All 32 bits are used, so values from 2^31 up come out negative.
        return (b0 & 0xff) | ((b1 & 0xff) << 8) | ((b2 & 0xff) << 16) | ((b3 & 0xff) << 24);
    }

    /**
     * Bitmap转RGB565数据：逐行从左上角开始，每个像素2字节，高字节在前
     * (R 5 bits, G 6 bits, B 5 bits; width × height × 2 bytes; alpha is dropped)
     */
    public static byte[] bitmap2RGB565(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // A stride equal to width fills the array row by row with no gaps.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int r = (color >> 16) & 0xff;
            int g = (color >> 8) & 0xff;
            int b = color & 0xff;
            // Orange 0xFFFF8000 gives r=255, g=128, b=0, which packs to (31<<11)|(32<<5) = 0xFC00
            // and is stored as FC 00.
            int rgb565 = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            data[i * 2] = (byte) ((rgb565 >> 8) & 0xff);
            data[i * 2 + 1] = (byte) (rgb565 & 0xff);
        }
        return data;
    }
}

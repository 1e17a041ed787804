/*
 * Closes any number of streams in one call and keeps going past nulls and failed closes.
 */
package com.priraro.livefit.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流工具类
 */
public class CloseUtils {

    /**
     * 关闭IO；null 跳过，关闭异常只打印
     */
    public static void closeIO(Closeable... closeables) {
        // Varargs can still receive an explicit null array.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

package com.priraro.livefit.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具类：同一时间只显示一个 Toast，新的替换旧的
 * <p>
 * May be called from any thread (UpdateManager calls it from its download thread); the toast is
 * always shown on the main thread.
 */
public class ToastUtils {

    private static Toast mToast;

    public static void showSingleToast(final Context context, final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(context, message);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, message);
                }
            });
        }
    }

    private static void show(Context context, String message) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        mToast.show();
    }
}

/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): the band's firmware-update channel. The
 * update itself is the band's side, which the stand-in does not play: startOtaProcess checks the
 * config's image file and reports, in order, on the main thread: PROCESS_STARTED, then for a file
 * that exists and is not empty STATE_PREPARED, PROCESS_TRANSFERRING, progress 1..100 and
 * PROCESS_COMPLETED; for a missing or empty file PROCESS_ABORTED and onError(ERROR_TYPE_FILE, code).
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

import java.io.File;

public class GattDfuAdapter extends DfuAdapter {

    private static GattDfuAdapter instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DfuHelperCallback callback;

    private GattDfuAdapter() {
    }

    public static GattDfuAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new GattDfuAdapter();
        }
        return instance;
    }

    /**
     * Takes the callback for the reports.
     */
    public boolean initialize(DfuHelperCallback callback) {
        this.callback = callback;
        return true;
    }

    /**
     * Runs an update; its reports follow on the main thread.
     */
    public boolean startOtaProcess(DfuConfig config) {
        File image = new File(config.getFilePath());
        mainHandler.post(() -> callback.onProcessStateChanged(PROCESS_STARTED, new Throughput()));
        if (!image.isFile() || image.length() == 0) {
            int code = image.isFile() ? ERROR_FILE_EMPTY : ERROR_FILE_NOT_FOUND;
            mainHandler.post(() -> {
                callback.onProcessStateChanged(PROCESS_ABORTED, new Throughput());
                callback.onError(ERROR_TYPE_FILE, code);
            });
            return true;
        }
        mainHandler.post(() -> {
            otaDeviceInfo = new OtaDeviceInfo(config.getProtocolType());
            callback.onStateChanged(STATE_PREPARED);
            callback.onProcessStateChanged(PROCESS_TRANSFERRING, new Throughput());
        });
        for (int progress = 1; progress <= 100; progress++) {
            DfuProgressInfo info = new DfuProgressInfo(progress);
            mainHandler.post(() -> callback.onProgressChanged(info));
        }
        mainHandler.post(() -> callback.onProcessStateChanged(PROCESS_COMPLETED, new Throughput()));
        return true;
    }

    /**
     * Stops the running update: no report of it follows.
     */
    public void abort() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Aborts, drops the callback and releases this instance (getInstance then makes a new one).
     */
    public void close() {
        abort();
        callback = null;
        instance = null;
    }
}

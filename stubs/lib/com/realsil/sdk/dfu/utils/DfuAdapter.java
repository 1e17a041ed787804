/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): the firmware-update channel's common
 * part: the callback the app implements, the state, process-state and error numbers (numbers of
 * this stand-in), and the hand-over of every report to the main thread, in the order the update
 * produced them. The update itself runs on a background thread (see GattDfuAdapter); the reports
 * are posted to the main looper because the app's callback touches views from onStateChanged and
 * onProgressChanged.
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

public abstract class DfuAdapter {

    /** onStateChanged: the update link to the band is up and its OtaDeviceInfo is known. */
    public static final int STATE_PREPARED = 0x0400;
    /** onStateChanged: the update link dropped while the image was being sent. */
    public static final int STATE_DISCONNECTED = 0x0801;
    /** onStateChanged: the update link to the band could not be opened. */
    public static final int STATE_CONNECT_FAILED = 0x0802;

    /** onProcessStateChanged: the update started (image checked, link being opened). */
    public static final int PROCESS_STARTED = 0x0101;
    /** onProcessStateChanged: the whole image was sent; the update succeeded. */
    public static final int PROCESS_COMPLETED = 0x0102;
    /** onProcessStateChanged: the update stopped on an error (onError follows). */
    public static final int PROCESS_ABORTED = 0x0103;
    /** onProcessStateChanged: the image is being sent (onProgressChanged follows). */
    public static final int PROCESS_TRANSFERRING = 0x0104;

    /** onError type: the image file. */
    public static final int ERROR_TYPE_FILE = 1;
    /** onError type: the Bluetooth link. */
    public static final int ERROR_TYPE_CONNECTION = 2;

    /** File error: no such file. */
    public static final int ERROR_FILE_NOT_FOUND = 1;
    /** File error: the file is empty. */
    public static final int ERROR_FILE_EMPTY = 2;
    /** File error: the file could not be read. */
    public static final int ERROR_FILE_READ = 3;
    /** Link error: Bluetooth is off or absent. */
    public static final int ERROR_BLUETOOTH_OFF = 1;
    /** Link error: the band did not answer within the connect timeout. */
    public static final int ERROR_CONNECT_TIMEOUT = 2;
    /** Link error: Android refused or dropped the connection attempt. */
    public static final int ERROR_CONNECT_FAILED = 3;
    /** Link error: the link dropped during the transfer. */
    public static final int ERROR_LINK_LOST = 4;

    /**
     * Reports of an update, all on the main thread.
     */
    public abstract static class DfuHelperCallback {

        public void onStateChanged(int state) {
        }

        public void onProcessStateChanged(int state, Throughput throughput) {
        }

        public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {
        }

        public void onError(int type, int code) {
        }
    }

    protected final Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile DfuHelperCallback callback;
    private volatile OtaDeviceInfo otaDeviceInfo;

    protected DfuAdapter(Context context) {
        this.context = context.getApplicationContext();
    }

    protected void setCallback(DfuHelperCallback callback) {
        this.callback = callback;
    }

    protected boolean hasCallback() {
        return callback != null;
    }

    /**
     * The band of the running or last update; null until its link came up.
     */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return otaDeviceInfo;
    }

    protected void setOtaDeviceInfo(OtaDeviceInfo otaDeviceInfo) {
        this.otaDeviceInfo = otaDeviceInfo;
    }

    /**
     * Whether reports of the given update may still reach the callback.
     */
    protected abstract boolean isCurrent(Object update);

    protected void postState(Object update, int state) {
        post(update, c -> c.onStateChanged(state));
    }

    protected void postProcessState(Object update, int state, Throughput throughput) {
        post(update, c -> c.onProcessStateChanged(state, throughput));
    }

    protected void postProgress(Object update, DfuProgressInfo info) {
        post(update, c -> c.onProgressChanged(info));
    }

    protected void postError(Object update, int type, int code) {
        post(update, c -> c.onError(type, code));
    }

    private interface Report {
        void to(DfuHelperCallback callback);
    }

    private void post(Object update, Report report) {
        mainHandler.post(() -> {
            DfuHelperCallback c = callback;
            if (c != null && isCurrent(update)) {
                report.to(c);
            }
        });
    }
}

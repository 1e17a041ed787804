/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): the firmware-update channel's common
 * part: the callback the app implements and the state, process-state and error numbers (numbers of
 * this stand-in). The update's reports reach the callback on the main thread, as the app's
 * callback touches views (see GattDfuAdapter).
 */
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

public abstract class DfuAdapter {

    /** onStateChanged: the band is ready for the update and its OtaDeviceInfo is known. */
    public static final int STATE_PREPARED = 0x0400;

    /** onProcessStateChanged: the update started. */
    public static final int PROCESS_STARTED = 0x0101;
    /** onProcessStateChanged: the whole image was sent; the update succeeded. */
    public static final int PROCESS_COMPLETED = 0x0102;
    /** onProcessStateChanged: the update stopped on an error (onError follows). */
    public static final int PROCESS_ABORTED = 0x0103;
    /** onProcessStateChanged: the image is being sent (onProgressChanged follows). */
    public static final int PROCESS_TRANSFERRING = 0x0104;

    /** onError type: the image file. */
    public static final int ERROR_TYPE_FILE = 1;

    /** File error: no such file. */
    public static final int ERROR_FILE_NOT_FOUND = 1;
    /** File error: the file is empty. */
    public static final int ERROR_FILE_EMPTY = 2;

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

    protected OtaDeviceInfo otaDeviceInfo;

    /**
     * The band of the running or last update; null until it was prepared.
     */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return otaDeviceInfo;
    }
}

/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): how far the image transfer is.
 */
package com.realsil.sdk.dfu.model;

import java.util.Locale;

public class DfuProgressInfo {

    private final long bytesSent;
    private final long totalBytes;

    public DfuProgressInfo(long bytesSent, long totalBytes) {
        this.bytesSent = bytesSent;
        this.totalBytes = totalBytes;
    }

    /**
     * Percent of the image sent, 0..100.
     */
    public int getProgress() {
        return totalBytes <= 0 ? 0 : (int) (bytesSent * 100 / totalBytes);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "DfuProgressInfo{progress=%d%%, sent=%d/%d bytes}",
                getProgress(), bytesSent, totalBytes);
    }
}

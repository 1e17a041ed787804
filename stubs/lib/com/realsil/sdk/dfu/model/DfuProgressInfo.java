/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): how far the image transfer is.
 */
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {

    private final int progress;

    public DfuProgressInfo(int progress) {
        this.progress = progress;
    }

    /**
     * Percent of the image sent, 0..100.
     */
    public int getProgress() {
        return progress;
    }
}

/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): the band being updated, known once it is
 * prepared (state STATE_PREPARED).
 */
package com.realsil.sdk.dfu.model;

public class OtaDeviceInfo {

    private final int protocolType;

    public OtaDeviceInfo(int protocolType) {
        this.protocolType = protocolType;
    }

    public int getProtocolType() {
        return protocolType;
    }
}

/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): the band being updated, known once the
 * update link to it is up (state STATE_PREPARED).
 */
package com.realsil.sdk.dfu.model;

public class OtaDeviceInfo {

    private final String address;
    private final int protocolType;

    public OtaDeviceInfo(String address, int protocolType) {
        this.address = address;
        this.protocolType = protocolType;
    }

    public int getProtocolType() {
        return protocolType;
    }

    @Override
    public String toString() {
        return "OtaDeviceInfo{address=" + address + ", protocolType=" + protocolType + "}";
    }
}

/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): the settings of one firmware update. The
 * stand-in's GattDfuAdapter reads the file path (the image) and the protocol type (reported back in
 * OtaDeviceInfo); the other settings are taken and not kept.
 */
package com.realsil.sdk.dfu.model;

public class DfuConfig {

    private String filePath;
    private int protocolType;

    public void setAddress(String address) {
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileIndicator(int fileIndicator) {
    }

    public void setAutomaticActiveEnabled(boolean automaticActiveEnabled) {
    }

    public void setWaitDisconnectWhenEnterOtaMode(boolean waitDisconnectWhenEnterOtaMode) {
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getProtocolType() {
        return protocolType;
    }
}

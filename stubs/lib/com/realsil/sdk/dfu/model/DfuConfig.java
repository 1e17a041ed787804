/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): the settings of one firmware update.
 * The stand-in's GattDfuAdapter uses the address (the band to update) and the file path (the image
 * to send); file indicator (-1: every image in the file, i.e. the whole file), automatic
 * activation, wait-for-disconnect and protocol type are kept as given, the protocol type being
 * reported back in OtaDeviceInfo.
 */
package com.realsil.sdk.dfu.model;

public class DfuConfig {

    private String address;
    private String filePath;
    private int fileIndicator = -1;
    private boolean automaticActiveEnabled = true;
    private boolean waitDisconnectWhenEnterOtaMode;
    private int protocolType;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileIndicator(int fileIndicator) {
        this.fileIndicator = fileIndicator;
    }

    public void setAutomaticActiveEnabled(boolean automaticActiveEnabled) {
        this.automaticActiveEnabled = automaticActiveEnabled;
    }

    public void setWaitDisconnectWhenEnterOtaMode(boolean waitDisconnectWhenEnterOtaMode) {
        this.waitDisconnectWhenEnterOtaMode = waitDisconnectWhenEnterOtaMode;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getAddress() {
        return address;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getProtocolType() {
        return protocolType;
    }
}

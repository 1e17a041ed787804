package com.priraro.livefit.mvp.model.entity;

/**
 * 固件版本信息
 * <p>
 * The data of the server's firmware reply: {"version": "...", "url": "..."}. The version is a
 * whole number in text; FirmwareUpdateActivity pads it to four digits and shows it as A.B.C
 * with the leading zero dropped (for example "123" shows as 1.2.3 and "1203" as 12.0.3).
 */
public class FirmwareInfo {

    private String version;     //固件版本

    private String url;         //固件下载地址

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "FirmwareInfo{" +
                "version='" + version + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

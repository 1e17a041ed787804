package com.priraro.livefit.mvp.model.entity;

/**
 * 推荐表盘Entry
 * <p>
 * One item of the server's dial list, read with Gson:
 * {"name": "...", "imgUrl": "...", "binUrl": "..."}, with the preview picture at imgUrl and the
 * dial file for the band at binUrl.
 */
public class DialEntry {

    private String name;        //表盘名称

    private String imgUrl;      //表盘预览图地址

    private String binUrl;      //表盘文件下载地址

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }

    @Override
    public String toString() {
        return "DialEntry{" +
                "name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", binUrl='" + binUrl + '\'' +
                '}';
    }
}

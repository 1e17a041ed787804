package com.priraro.livefit.mvp.model.entity;

/**
 * App版本信息
 * <p>
 * The data of the server's update reply: {"version": "...", "url": "...", "upContent": "..."}.
 * An empty url, or the text "null", means there is no newer version.
 */
public class AppInfo {

    private String version;     //最新版本

    private String url;         //安装包下载地址

    private String upContent;   //更新内容

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpContent() {
        return upContent;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", upContent='" + upContent + '\'' +
                '}';
    }
}

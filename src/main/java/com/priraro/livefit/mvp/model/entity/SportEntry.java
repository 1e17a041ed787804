/*
 * Data holder for one workout record, holding who recorded it and where, when, its type and
 * source, duration, steps, distance, calories and an optional GPS path. It implements Serializable
 * so a whole record, path included, can be written out through Java serialization. It has no logic
 * beyond accessors and a debug string.
 */
package com.priraro.livefit.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable applies to every non-transient field, including pathLine, so the path's element
 * type must also be serializable for writing to succeed.
 */
public class SportEntry implements Serializable {
    /**
     * Fixed version id; changing it makes streams written with the old value fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 536871008;

    /**
     * Boxed Long so it can be null; the no-arg constructor leaves it null.
     */
    private Long _id;           //id

    private String userId;      //用户Id

    private String macAddress;  //设备Mac地址

    private long timeInMillis;  //记录时间毫秒表示

    private String measureTime; //记录时间

    /**
     * Left as a bare int; the class gives its values no meaning and does no range check, and the
     * same holds for sportType.
     */
    private int source;         //数据来源

    private int sportType;      //运动类型

    private int sportDuration;  //运动时间

    private int step;           //步数

    private int distance;       //运动距离

    private int cal;            //卡路里

    /**
     * Not tied to pathLine: it can be true with a null or empty path, or false with points
     * present, so readers should check both.
     */
    private boolean hasGps;     //是否有GPS数据

    /**
     * Declared as ArrayList rather than List, so the field type itself is serializable;
     * serializing a non-empty list still throws NotSerializableException if LatLng is not
     * Serializable.
     */
    private ArrayList<LatLng> pathLine;     //GPS数据路径信息

    /**
     * Takes all thirteen values in field order with no checks; the order of the adjacent int
     * parameters matters, since swapping step and distance would still compile.
     */
    public SportEntry(Long _id, String userId, String macAddress,
            long timeInMillis, String measureTime, int source, int sportType,
            int sportDuration, int step, int distance, int cal, boolean hasGps,
            ArrayList<LatLng> pathLine) {
        this._id = _id;
        this.userId = userId;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.source = source;
        this.sportType = sportType;
        this.sportDuration = sportDuration;
        this.step = step;
        this.distance = distance;
        this.cal = cal;
        this.hasGps = hasGps;
        // Stores the caller's list reference, not a copy, so later changes the caller makes to
        // that list show up in this record.
        this.pathLine = pathLine;
    }

    public SportEntry() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public long getTimeInMillis() {
        return this.timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public String getMeasureTime() {
        return this.measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSportType() {
        return this.sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSportDuration() {
        return this.sportDuration;
    }

    public void setSportDuration(int sportDuration) {
        this.sportDuration = sportDuration;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCal() {
        return this.cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public boolean getHasGps() {
        return this.hasGps;
    }

    public void setHasGps(boolean hasGps) {
        this.hasGps = hasGps;
    }

    /**
     * Returns the same list object held by the record, so changes through it alter the record.
     */
    public ArrayList<LatLng> getPathLine() {
        return this.pathLine;
    }

    public void setPathLine(ArrayList<LatLng> pathLine) {
        this.pathLine = pathLine;
    }

    @Override
    public String toString() {
        // pathLine is printed through the list's own toString, which lists every point, so a long
        // route gives a very long log line.
        return "SportEntry{" +
                "_id=" + _id +
                ", userId='" + userId + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", source=" + source +
                ", sportType=" + sportType +
                ", sportDuration=" + sportDuration +
                ", step=" + step +
                ", distance=" + distance +
                ", cal=" + cal +
                ", hasGps=" + hasGps +
                ", pathLine=" + pathLine +
                '}';
    }
}

/*
 * A plain mutable record of one day's totals: the all-arguments constructor fills every field at
 * once, the empty one leaves them for the setters, and toString prints them all.
 */
package com.priraro.livefit.mvp.model.entity;

/**
 * 当天实时数据Entry
 * <p>
 * One row per device and day (date as "yyyy-MM-dd"), holding the day's totals from the band's
 * 0x05 frames.
 */
public class CurrentDataEntry {

    /**
     * Boxed so that it can stay null, as the empty constructor leaves it.
     */
    private Long _id;               //id

    private String macAddress;      //设备Mac地址

    /**
     * Stored as text, not a number, so two rows for one day only match when both were written in
     * the same format.
     */
    private String date;            //日期

    private int step;               //总步数

    private int distance;           //总距离

    private int cal;                //总卡路里

    /**
     * Minutes, as with deepSleepTime; for example, 450 stands for 7 h 30 min.
     */
    private int totalSleepTime;     //总睡眠时长 分钟

    private int deepSleepTime;      //深睡眠时长 分钟

    /**
     * Arguments follow field order; the five totals are all int, so swapping two of them, such as
     * step and distance, still compiles and stores them crossed.
     */
    public CurrentDataEntry(Long _id, String macAddress, String date, int step,
            int distance, int cal, int totalSleepTime, int deepSleepTime) {
        this._id = _id;
        this.macAddress = macAddress;
        this.date = date;
        this.step = step;
        this.distance = distance;
        this.cal = cal;
        this.totalSleepTime = totalSleepTime;
        this.deepSleepTime = deepSleepTime;
    }

    /**
     * Leaves _id and the strings null and every total 0.
     */
    public CurrentDataEntry() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStep() {
        return this.step;
    }

    /**
     * Neither this setter nor the others check the range, so a negative total is stored as given.
     */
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

    public int getTotalSleepTime() {
        return this.totalSleepTime;
    }

    public void setTotalSleepTime(int totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }

    public int getDeepSleepTime() {
        return this.deepSleepTime;
    }

    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    @Override
    public String toString() {
        // Only the two strings are quoted, so a null date prints as date='null' while a null id
        // prints as _id=null.
        return "CurrentDataEntry{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", date='" + date + '\'' +
                ", step=" + step +
                ", distance=" + distance +
                ", cal=" + cal +
                ", totalSleepTime=" + totalSleepTime +
                ", deepSleepTime=" + deepSleepTime +
                '}';
    }
}

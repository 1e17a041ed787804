/*
 * Plain data holder for one raw sleep record from a device, holding the device address, the record
 * time in two forms and the sleep quality data as a single string. It has only accessors and a
 * debug string.
 */
package com.priraro.livefit.mvp.model.entity;

public class SleepOriginalEntry {

    /**
     * Boxed so it can be null; the no-arg constructor leaves it null until set_id is called.
     */
    private Long _id;               //id

    private String macAddress;      //睡眠监测设备Mac地址

    /**
     * Epoch millisecond form of the time; the text form in measureTime is not derived from it
     * here, so the two must be kept in step by the caller.
     */
    private long timeInMillis;      //记录时间毫秒表示

    private String measureTime;     //记录时间

    /**
     * Stored exactly as received; this class never splits or parses it, so its format is whatever
     * the writer of the record used.
     */
    private String sleepQualitys;   //睡眠质量数据

    /**
     * Assigns all five fields with no validation, so null strings are kept as null.
     */
    public SleepOriginalEntry(Long _id, String macAddress, long timeInMillis,
                              String measureTime, String sleepQualitys) {
        this._id = _id;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.sleepQualitys = sleepQualitys;
    }

    public SleepOriginalEntry() {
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

    public String getSleepQualitys() {
        return this.sleepQualitys;
    }

    public void setSleepQualitys(String sleepQualitys) {
        this.sleepQualitys = sleepQualitys;
    }

    @Override
    public String toString() {
        // Wraps the string fields in single quotes; a null sleepQualitys prints as null.
        return "SleepOriginalEntry{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", sleepQualitys='" + sleepQualitys + '\'' +
                '}';
    }
}

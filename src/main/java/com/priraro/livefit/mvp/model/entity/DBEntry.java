/*
 * Plain data holder for one blood pressure and blood oxygen record, which carries heart rate,
 * systolic and diastolic pressure and oxygen level together with the owning user, the device
 * address and the record time. It has no logic beyond getters, setters and a debug string, so any
 * checking of values happens in the code that fills it.
 */
package com.priraro.livefit.mvp.model.entity;

/**
 * 血压血氧数据Entry
 */
public class DBEntry {

    /**
     * Boxed Long, unlike the other numeric fields, so it can be null; the no-arg constructor
     * leaves it null until set_id or the full constructor gives it a value.
     */
    private Long _id;               //id

    private String userId;          //用户Id

    private String macAddress;      //设备Mac地址

    /**
     * The time is kept twice, as epoch milliseconds here and as text in measureTime; nothing in
     * this class keeps the two in step, so whoever sets one must set the other.
     */
    private long timeInMillis;      //记录时间毫秒表示

    private String measureTime;     //记录时间

    /**
     * The int readings below default to 0 after the no-arg constructor, so a stored 0 cannot be
     * told apart from a reading that was never set.
     */
    private int heartRateType;      //心率类型

    private int heartRate;          //心率

    private int systolic;           //收缩压

    private int diastolic;          //舒张压

    private int bloodOxygen;        //血氧

    public DBEntry() {
    }

    /**
     * Copies every argument as given, with no range or null checks; for example a systolic of 0 or
     * a null macAddress is kept unchanged.
     */
    public DBEntry(Long _id, String userId, String macAddress, long timeInMillis,
            String measureTime, int heartRateType, int heartRate, int systolic,
            int diastolic, int bloodOxygen) {
        this._id = _id;
        this.userId = userId;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.heartRateType = heartRateType;
        this.heartRate = heartRate;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.bloodOxygen = bloodOxygen;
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

    public int getHeartRateType() {
        return this.heartRateType;
    }

    public void setHeartRateType(int heartRateType) {
        this.heartRateType = heartRateType;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getSystolic() {
        return this.systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return this.diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getBloodOxygen() {
        return this.bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes and null fields print as null, so the output is for
        // logging rather than for parsing back.
        return "DBEntry{" +
                "_id=" + _id +
                ", userId='" + userId + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", heartRateType=" + heartRateType +
                ", heartRate=" + heartRate +
                ", systolic=" + systolic +
                ", diastolic=" + diastolic +
                ", bloodOxygen=" + bloodOxygen +
                '}';
    }
}

/*
 * Carries one step record: a row id that may be null, the device address, the record time in two
 * forms, and the step, distance and calorie counts. Every field has a plain getter and setter with
 * no checks. Nothing here keeps timeInMillis and measureTime in step, so setting one leaves the
 * other as it was.
 */
package com.priraro.livefit.mvp.model.entity;

/**
 * 计步详细数据Entry
 * <p>
 * One row per device and minute key (measureTime), written from the band's 0x11 frames.
 */
public class StepEntry {

    /**
     * A boxed Long, so it can be null, which is how the no-argument constructor leaves it. The int
     * and long fields below start at 0 instead.
     */
    private Long _id;               //id

    private String macAddress;      //设备Mac地址

    private long timeInMillis;      //记录时间毫秒表示

    /**
     * The text form of the record time, kept next to timeInMillis. This class never derives one
     * from the other.
     */
    private String measureTime;     //记录时间

    private int step;               //步数

    private int distance;           //距离

    private int cal;                //卡路里

    /**
     * The arguments follow the field order. step, distance and cal are all int, so passing them in
     * the wrong order still compiles and the values end up in the wrong fields.
     */
    public StepEntry(Long _id, String macAddress, long timeInMillis,
            String measureTime, int step, int distance, int cal) {
        this._id = _id;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.step = step;
        this.distance = distance;
        this.cal = cal;
    }

    /**
     * Leaves _id and the strings null and every count 0.
     */
    public StepEntry() {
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

    /**
     * Quotes the two strings and prints _id as null when it is unset, so a record that has an id
     * can be told from one that has none.
     */
    @Override
    public String toString() {
        return "StepEntry{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", step=" + step +
                ", distance=" + distance +
                ", cal=" + cal +
                '}';
    }
}

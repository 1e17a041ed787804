package com.priraro.livefit.mvp.model.entity;

/**
 * 睡眠分段Entry
 * <p>
 * Not stored in the database: DataManager builds one per run of equal minutes from the
 * SleepOriginalEntry rows.
 */
public class SleepEntry {

    private long timeInMillis;  //开始时间毫秒表示

    private int sleepType;      //睡眠类型 0清醒 1浅睡 2深睡

    private long sleepTime;     //时长 分钟

    public SleepEntry() {
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    @Override
    public String toString() {
        return "SleepEntry{" +
                "timeInMillis=" + timeInMillis +
                ", sleepType=" + sleepType +
                ", sleepTime=" + sleepTime +
                '}';
    }
}

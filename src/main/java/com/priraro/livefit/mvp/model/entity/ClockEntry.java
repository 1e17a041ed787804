package com.priraro.livefit.mvp.model.entity;

import java.io.Serializable;

/**
 * 闹钟Entry
 * <p>
 * Serializable, because ClockReminderActivity hands the entry to ClockSettingActivity in a
 * Bundle.
 */
public class ClockEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long _id;                   //id

    private boolean status;             //开关状态

    private int hour;                   //时

    private int minute;                 //分

    /**
     * One bit per weekday, bit 0 Sunday to bit 6 Saturday; 0 rings once.
     */
    private int repeat;                 //重复周期

    private long firstTimeInMillis;     //设置时间毫秒表示

    public ClockEntry(Long _id, boolean status, int hour, int minute, int repeat,
            long firstTimeInMillis) {
        this._id = _id;
        this.status = status;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.firstTimeInMillis = firstTimeInMillis;
    }

    /**
     * Leaves _id null, the clock off and every number 0.
     */
    public ClockEntry() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public boolean getStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getHour() {
        return this.hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getRepeat() {
        return this.repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public long getFirstTimeInMillis() {
        return this.firstTimeInMillis;
    }

    public void setFirstTimeInMillis(long firstTimeInMillis) {
        this.firstTimeInMillis = firstTimeInMillis;
    }
}

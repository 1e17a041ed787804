package com.priraro.livefit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * <p>
 * All results use the device's default time zone. Stored keys use padded patterns:
 * CurrentDataEntry.date is "yyyy-MM-dd" (getYYYYMMdd) and every MeasureTime is "yyyy-MM-dd HH:mm"
 * (getYYYYMMddHHmm), the same pattern SaveDataIntentService builds with its own SimpleDateFormat.
 */
public class TimeUtils {

    /**
     * The band records detail data in 15-minute slots; the last slot of a day starts at 23:45.
     */
    private static final int LAST_SLOT_HOUR = 23;
    private static final int LAST_SLOT_MINUTE = 45;

    /**
     * 获取时间戳对应的小时 0-23
     */
    public static int getHour(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取某天0点的时间戳 (local midnight)
     */
    public static long getStartTimeStampOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取日期是一周的第几天，从1开始；一周从周日开始 (Sunday 1 ... Saturday 7)
     */
    public static int getWeekIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取日期是当月的第几天，从1开始
     */
    public static int getDayIndexOfMonth(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当月的天数
     */
    public static int getDayCountForMonth(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * "HH:mm"
     */
    public static String getHHmm(long timeInMillis) {
        return milliseconds2String(timeInMillis, new SimpleDateFormat("HH:mm"));
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getYYYYMMdd(long timeInMillis) {
        return milliseconds2String(timeInMillis, new SimpleDateFormat("yyyy-MM-dd"));
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String getYYYYMMddHHmm(long timeInMillis) {
        return milliseconds2String(timeInMillis, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String getYYYYMMddHHmmss(long timeInMillis) {
        return milliseconds2String(timeInMillis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 当天数据同步完成的时间：当天最后一个15分钟数据点 23:45，格式同 getYYYYMMddHHmm
     */
    public static String getDataFinishedTime(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, LAST_SLOT_HOUR);
        calendar.set(Calendar.MINUTE, LAST_SLOT_MINUTE);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return getYYYYMMddHHmm(calendar.getTimeInMillis());
    }

    /**
     * 4个字节的秒数转毫秒：小端，无符号32位秒 (the layout CommandManager.sendSyncTimeCommand writes)
     */
    public static long getTimeInMillisByBytes(byte b0, byte b1, byte b2, byte b3) {
        long seconds = (b0 & 0xffL) | ((b1 & 0xffL) << 8) | ((b2 & 0xffL) << 16) | ((b3 & 0xffL) << 24);
        return seconds * 1000L;
    }

    /**
     * 时间字符串转毫秒
     *
     * @return the time in ms, or -1 when the string does not match the format
     */
    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 毫秒转时间字符串
     */
    public static String milliseconds2String(long timeInMillis, SimpleDateFormat format) {
        return format.format(new Date(timeInMillis));
    }

    /**
     * 毫秒转时间字符串，pattern 为 SimpleDateFormat 格式 (e.g. R.string.time_update)
     */
    public static String milliseconds2String(String pattern, long timeInMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }
}

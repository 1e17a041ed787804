/*
 * Builds command frames for a BLE wearable and hands them to BleService as local broadcasts. Most
 * commands are 20-byte arrays laid out the same way. Byte 0 is the 0xAA header and byte 1 the
 * command id. Byte 2 is usually a payload length or sub-type, the payload starts at byte 3, and
 * byte 19 holds the checkSum result. Longer text (messages, city names, contacts) is split into
 * fixed-size chunks, and messages and contacts are preceded by a start frame. Every frame passes
 * through broadcastData, which drops it while no device is connected; the one-argument form also
 * drops it while isDrawableSending is set.
 */
package com.priraro.livefit.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.livefit.mvp.model.entity.ContactEntry;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.livefit.mvp.model.entity.WeatherEntry;
import com.priraro.livefit.service.BleService;
import com.priraro.livefit.util.ConvertUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @Description  命令类
 */
public class CommandManager {
    
    /**
     * Written into byte 0 of the frames built here; checkSum starts summing at index 3, so this
     * header is not covered.
     */
    private static final int CMD_HEADER = 0xAA;
    /**
     * Static and assigned only by the constructor, so it keeps the application context from the
     * first getInstance call rather than any Activity passed in.
     */
    private static Context mContext;
    /**
     * While true, every frame routed through the one-argument broadcastData is discarded; frames
     * sent with an explicit channel type are not affected.
     */
    public static boolean isDrawableSending = false;
    
    /**
     * 单例模式
     */
    private static volatile CommandManager mInstance = null;
    
    /**
     * Runs once per process because getInstance creates at most one instance.
     */
    private CommandManager(Context context) {
        mContext = context.getApplicationContext();
    }
    
    /**
     * Double-checked locking on the volatile field creates at most one instance; the context
     * argument is used only on that first creation and ignored afterwards.
     */
    public static CommandManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommandManager.class) {
                if (mInstance == null) {
                    mInstance = new CommandManager(context);
                }
            }
        }
        return mInstance;
    }
    
    
    /**
     * Used in this class only for the log lines in sendSyncTimeCommand.
     */
    public static String getDate(long createTime) {
        // 初始化时间格式. Formats in the default time zone and locale.
        return new SimpleDateFormat("HH:mm dd/MM/yyyy").format(new Date(createTime));
    }
    
    /**
     * 获取当前时区相对GMT的偏移(分钟)
     */
    public static int getGmtTimeZone() {
        //当前时区
        TimeZone timeZone = TimeZone.getDefault();
        // getOffset includes daylight saving at the current instant, so this is the total offset
        // in minutes: UTC+8 gives 28,800,000 / 1000 / 60 = 480, and a zone five hours behind gives
        // -300.
        return timeZone.getOffset(System.currentTimeMillis()) / 1000 / 60; // 毫秒转分钟
    }
    
    /**
     * Calendar获取Unix时间戳
     */
    public static long getGMTUnixTimeByCalendar() {
        // Returns milliseconds since the epoch, not seconds; the value does not depend on the time
        // zone.
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }
    
    /**
     * 同步时间
     */
    public void sendSyncTimeCommand() {
        Calendar calendar = Calendar.getInstance();
        // ZONE_OFFSET and DST_OFFSET are only logged; the frame carries the combined offset from
        // getGmtTimeZone instead.
        int timeZone = calendar.get(Calendar.ZONE_OFFSET) / 1000 / 60;
        int timeZoneDST = calendar.get(Calendar.DST_OFFSET) / 1000 / 60;
        int gmtOffset = getGmtTimeZone();
        // 秒
        long timeInSeconds = calendar.getTimeInMillis() / 1000;
        Log.e("sendSyncTimeCommand", "timeInMillis:" + timeInSeconds);
        Log.e("sendSyncTimeCommand", "getDate(timeInMillis):" + getDate(timeInSeconds * 1000));
        Log.e("timeZone", "timeZone:" + timeZone);
        Log.e("timeZoneDST", "timeZoneDST:" + timeZoneDST);
        Log.e("getGmtTimeZone", "getGmtTimeZone:" + gmtOffset);
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x01;
        data[2] = (byte) 0x07; // 数据部分长度
        // Seconds are packed little-endian into bytes 3-6, so only the low 32 bits of the value
        // are sent.
        data[3] = (byte) (timeInSeconds & 0xff);// 时间戳
        data[4] = (byte) ((timeInSeconds >> 8) & 0xff);
        data[5] = (byte) ((timeInSeconds >> 16) & 0xff);
        data[6] = (byte) ((timeInSeconds >> 24) & 0xff);
        // The offset is sent as a sign flag plus a magnitude, not as two's complement: -300
        // minutes becomes 1, then 300 = 0x012C as 0x2C, 0x01; +480 becomes 0, 0xE0, 0x01.
        data[7] = (byte) (gmtOffset < 0 ? 1 : 0);// 符号位 0正  1负
        data[8] = (byte) (Math.abs(gmtOffset) & 0xFF);// 时差
        data[9] = (byte) ((Math.abs(gmtOffset) >> 8) & 0xFF);// 时差
        // Set last because checkSum reads bytes 3-18, which must already hold the payload.
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 同步用户信息
     */
    public void sendUserInfoCommand(UserEntry userEntry) {
        // Units, temperature scale and step goal come from SPUtils; unset preferences mean metric,
        // Celsius and 8000 steps.
        sendUserInfoCommand(userEntry, SPUtils.getBoolean(mContext, "is_metric", true), SPUtils.getBoolean(mContext, "is_temp_c", true), SPUtils.getInt(mContext, "TARGET_STEP_COUNT", 8000));
    }
    
    /**
     * 同步用户信息
     */
    public void sendUserInfoCommand(UserEntry userEntry, boolean currentWeight, boolean currentTemperature) {
        // Caller supplies both unit flags; only the step goal is read from preferences, defaulting
        // to 8000.
        sendUserInfoCommand(userEntry, currentWeight, currentTemperature, SPUtils.getInt(mContext, "TARGET_STEP_COUNT", 8000));
    }
    
    /**
     * 同步用户信息
     */
    public void sendUserInfoCommand(UserEntry userEntry, int targetStep) {
        // Caller supplies the step goal; the unit and temperature flags are read from preferences,
        // defaulting to metric and Celsius.
        sendUserInfoCommand(userEntry, SPUtils.getBoolean(mContext, "is_metric", true), SPUtils.getBoolean(mContext, "is_temp_c", true), targetStep);
    }
    
    /**
     * 发送用户信息
     *
     * @param userEntry          用户信息
     * @param currentWeight      是否公制单位
     * @param currentTemperature 是否摄氏度
     * @param targetStep         目标步数
     */
    private void sendUserInfoCommand(UserEntry userEntry, boolean currentWeight, boolean currentTemperature, int targetStep) {
        // Fallbacks for a null userEntry; a non-null entry replaces all four, but a zero height or
        // weight is swapped back to 170 or 65 when packed below.
        int sex = 0;// 性别
        int age = 25;// 年龄
        int height = 170;// 身高
        int weight = 65;// 体重
        if (userEntry != null) {
            sex = userEntry.getSex();
            int birthYear = userEntry.getBirthYear();
            height = userEntry.getHeight();
            weight = userEntry.getWeight();
            // A birth year of 0 keeps the default age of 25; otherwise age is the plain difference
            // of calendar years, ignoring birth month and day.
            if (birthYear != 0) {
                age = Calendar.getInstance().get(Calendar.YEAR) - birthYear;
            }
        }
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x02;
        data[2] = (byte) 0x09;
        // Each value is cast to one byte; for example, a height of 180 still reaches the device as
        // the unsigned byte 0xB4.
        data[3] = (byte) sex;
        data[4] = (byte) age;
        data[5] = (byte) (height == 0 ? 170 : height);
        data[6] = (byte) (weight == 0 ? 65 : weight);
        // Both flags are inverted relative to the booleans: true (metric, Celsius) sends 0, false
        // sends 1.
        data[7] = (byte) (currentWeight ? 0 : 1);//0 公制 单位 千克cm  1英制 单位 磅 inch
        data[8] = (byte) (currentTemperature ? 0 : 1);//0 摄氏度 1 华氏度
        // Step goal takes three little-endian bytes, so at most 16,777,215; 8000 = 0x001F40
        // becomes 0x40, 0x1F, 0x00.
        data[9] = (byte) (targetStep & 0xFF);
        data[10] = (byte) ((targetStep >> 8) & 0xFF);
        data[11] = (byte) ((targetStep >> 16) & 0xFF);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 主动获取设备电池
     */
    public void getBatteryCommand() {
        // A request with no payload: bytes 2-18 stay zero, so the checksum is 0 as well.
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x03;
        data[19] = checkSum(data);
        broadcastData(data);
        Log.e("CommandManager", "getBatteryCommand");
    }
    
    /**
     * 主动获取设备信息
     */
    public void getDeviceInfoCommand() {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x04;
        // Both declared payload bytes are zero, so this frame's checksum is 0.
        data[2] = (byte) 0x02;
        data[3] = (byte) (0 & 0xFF);
        data[19] = checkSum(data);
        broadcastData(data);
        Log.e("CommandManager", "getDeviceInfoCommand");
    }
    
    /**
     * 开启手环震动 找手环
     */
    public void sendFindDeviceCommand() {
        // No payload, so the checksum is 0.
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x06;
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 断开提醒命令
     */
    public void sendDisconnectReminderCommand(boolean isChecked) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x07;
        data[2] = (byte) 0x01;
        // Turning it on gives payload 1 and therefore checksum 1.
        data[3] = (byte) (isChecked ? 1 : 0);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * app 远程拍照
     */
    public void sendTakePhotoCommand(int state) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x08;
        data[2] = (byte) 0x01;
        // state is cast to one byte and sent unchanged; the caller chooses its value.
        data[3] = (byte) state;
        data[19] = checkSum(data);
        broadcastData(data);
        
    }
    
    /**
     * 久坐提醒 默认
     */
    public void sendSedentaryReminderCommand() {
        // Stored values are used when present; otherwise the reminder is off, runs from 540 to
        // 1080 minutes after midnight (09:00-18:00) and repeats every 30 minutes.
        sendSedentaryReminderCommand(SPUtils.getBoolean(mContext, "IS_OPEN_SEDENTARY_REMINDER", false), SPUtils.getInt(mContext, "SEDENTARY_REMINDER_START_TIME", 540), SPUtils.getInt(mContext, "SEDENTARY_REMINDER_END_TIME", 1080), SPUtils.getInt(mContext, "SEDENTARY_REMINDER_INTERVAL_TIME", 30));
    }
    
    /**
     * 久坐提醒
     */
    public void sendSedentaryReminderCommand(boolean isOpen, int startTime, int endTime, int reminderCycle) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x0A;
        data[2] = (byte) 0x07;
        // On is 0xFF and off is 0x7F, so the two states differ only in the high bit.
        data[3] = (byte) (isOpen ? 0xFF : 0x7F);// 是否开启提醒
        //以 分钟为单位
        data[4] = (byte) (startTime / 60);
        // Times are minutes after midnight split into hour and minute bytes: 540 gives 9 and 0,
        // 1080 gives 18 and 0.
        data[5] = (byte) (startTime % 60);
        data[6] = (byte) (endTime / 60);
        data[7] = (byte) (endTime % 60);
        // Interval takes two little-endian bytes. With the defaults the payload is 127, 9, 0, 18,
        // 0, 30, 0, which sums to 184, so byte 19 is 0xB8.
        data[8] = (byte) (reminderCycle & 0xFF);
        data[9] = (byte) ((reminderCycle >> 8) & 0xFF);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 勿扰模式 默认
     */
    public void sendDisturbModeCommand() {
        // Defaults to off, from 9*60 to 18*60 minutes after midnight, when nothing is stored.
        sendDisturbModeCommand(SPUtils.getBoolean(mContext, "IS_OPEN_DISTURB_MODE", false), SPUtils.getInt(mContext, "DISTURB_MODE_START_TIME", 9 * 60), SPUtils.getInt(mContext, "DISTURB_MODE_END_TIME", 18 * 60));
    }
    
    /**
     * 勿扰模式
     */
    public void sendDisturbModeCommand(boolean isOpen, int startTime, int endTime) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER;
        data[1] = (byte) 0x0B;
        data[2] = (byte) 0x05;
        // Unlike the sedentary and measurement frames, the switch here is a plain 1 or 0; the
        // times use the same hour and minute split.
        data[3] = (byte) (isOpen ? 1 : 0);
        data[4] = (byte) (startTime / 60);
        data[5] = (byte) (startTime % 60);
        data[6] = (byte) (endTime / 60);
        data[7] = (byte) (endTime % 60);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 设置5组闹钟
     */
    public void sendClockReminderCommand(List<ClockEntry> clockEntries) {
        // A null or empty list still sends five frames, so slots 1-5 on the device are each
        // overwritten with a disabled alarm.
        if (clockEntries == null || clockEntries.isEmpty()) {
            for (int i = 0; i < 5; i++) {
                byte[] data = new byte[20];
                data[0] = (byte) CMD_HEADER; // 2位
                data[1] = (byte) 0x0C; // 2位
                data[2] = (byte) 0x05; // 长度 2位
                data[3] = (byte) (i + 1); // 闹钟编号 从1-5
                data[4] = (byte) (0);
                // Byte 5 is zero: high bit clear for disabled and no repeat days; the hour and
                // minute bytes also stay zero.
                data[5] = (byte) ((0 << 7) | 0); //最高位0 关闭。周n 低7位 1111111//最高位1 关闭。周n 低7位 1111111
                data[19] = checkSum(data);
                broadcastData(data);
            }
            return;
        }
        // Entry i goes to slot i+1 in list order; a list longer than five yields one frame per
        // entry, with slot numbers above 5.
        for (int i = 0; i < clockEntries.size(); i++) {
            ClockEntry clockEntry = clockEntries.get(i);
            boolean status = clockEntry.getStatus();
            int repeat = clockEntry.getRepeat();
            byte[] data = new byte[20];
            data[0] = (byte) CMD_HEADER; // 2位
            data[1] = (byte) 0x0C; // 2位
            data[2] = (byte) 0x05; // 长度 2位
            data[3] = (byte) (i + 1); // 闹钟编号 从1-5
            data[4] = (byte) (0);
            // High bit carries the status and the low bits the repeat mask from getRepeat, e.g.
            // enabled with repeat 0x1F gives 0x9F.
            data[5] = (byte) ((status ? 0x80 : 0) | repeat);// 最高位 不开关。周n 重复 低7位 1111111//最高位1 关闭。周n 低7位 1111111
            data[6] = (byte) clockEntry.getHour(); // 时 低7位 1111111
            data[7] = (byte) clockEntry.getMinute(); // 分 低7位 1111111
            data[19] = checkSum(data);
            broadcastData(data);
        }
        // Pads the unused slots with disabled alarms, so a list of up to five entries always
        // produces exactly five frames.
        if (clockEntries.size() < 5) {
            for (int i = clockEntries.size(); i < 5; i++) {
                byte[] data = new byte[20];
                data[0] = (byte) CMD_HEADER; // 2位
                data[1] = (byte) 0x0C; // 2位
                data[2] = (byte) 0x05; // 长度 2位
                data[3] = (byte) (i + 1); // 闹钟编号 从1-5
                data[4] = (byte) (0);
                data[5] = (byte) ((0 << 7) | 0); //最高位0 关闭。周n 低7位 1111111//最高位1 关闭。周n 低7位 1111111
                data[19] = checkSum(data);
                broadcastData(data);
            }
        }
        
    }
    
    /**
     * 发送消息提醒
     *
     * @param type           类型
     * @param msgTitle       标题
     * @param msgDescription 描述
     */
    public void sendMsgReminderCommand(int type, String msgTitle, String msgDescription) {
        // Stays null for an empty title; titleCounts then stays 0, so no title frame is built and
        // the array is never read.
        byte[] titles = null;
        int titleCounts = 0;
        if (!TextUtils.isEmpty(msgTitle)) {
            titles = ConvertUtils.hexString2Bytes(ConvertUtils.string2Unicode(msgTitle));
            // Ceiling division into 13-byte chunks, the room from byte 6 up to the checksum: 30
            // bytes give 3 frames carrying 13, 13 and 4 bytes.
            if (titles.length % 13 == 0) {
                titleCounts = titles.length / 13;
            } else {
                titleCounts = titles.length / 13 + 1;
            }
        }
        byte[] descriptions = null;
        int descriptionCounts = 0;
        if (!TextUtils.isEmpty(msgDescription)) {
            descriptions = ConvertUtils.hexString2Bytes(ConvertUtils.string2Unicode(msgDescription));
            if (descriptions.length % 13 == 0) {
                descriptionCounts = descriptions.length / 13;
            } else {
                descriptionCounts = descriptions.length / 13 + 1;
            }
        }
        // The total includes the start frame. For example, 20 title bytes (2 frames) plus 30
        // description bytes (3 frames) give 6; it is later cast to one byte.
        int totalSize = 1 + titleCounts + descriptionCounts;
        // The start frame goes out first as frame 0 and announces the total before any text frame.
        sendStartMsgReminderCommand(totalSize, type);
        if (titleCounts != 0) {
            for (int i = 0; i < titleCounts; i++) {
                byte[] data = new byte[20];
                data[0] = (byte) CMD_HEADER; // 2位 aa
                data[1] = (byte) 0x0E; // 2位
                data[2] = (byte) 0x01; // 标题包
                data[3] = (byte) totalSize; // 包总数
                data[4] = (byte) (i + 1); // 包序号
                data[5] = (byte) type;
                // The last chunk copies only the remainder; unused bytes up to 18 stay zero and
                // add nothing to the checksum.
                if (i == titleCounts - 1) {
                    System.arraycopy(titles, i * 13, data, 6, titles.length - i * 13);
                } else {
                    System.arraycopy(titles, i * 13, data, 6, 13);
                }
                data[19] = checkSum(data);
                broadcastData(data);
            }
        }
        
        if (descriptionCounts != 0) {
            for (int i = 0; i < descriptionCounts; i++) {
                byte[] data = new byte[20];
                data[0] = (byte) CMD_HEADER; // 2位 aa
                data[1] = (byte) 0x0E; // 2位
                data[2] = (byte) 0x02; // 内容包
                data[3] = (byte) totalSize; // 包总数
                // Description frames continue the numbering after the titles, so with 2 title
                // frames they are numbered 3, 4 and 5.
                data[4] = (byte) (i + 1 + titleCounts); // 包序号
                data[5] = (byte) type;
                if (i == descriptionCounts - 1) {
                    System.arraycopy(descriptions, i * 13, data, 6, descriptions.length - i * 13);
                } else {
                    System.arraycopy(descriptions, i * 13, data, 6, 13);
                }
                data[19] = checkSum(data);
                broadcastData(data);
            }
        }
    }
    
    /**
     * 开始发送消息提醒
     */
    private void sendStartMsgReminderCommand(int totalSize, int type) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x0E; // 2位
        // Sub-type 0 marks the start frame; title frames use 1 and content frames use 2 under the
        // same command 0x0E.
        data[2] = (byte) 0x00; // 起始包
        data[3] = (byte) totalSize; // 包总数
        data[4] = (byte) 0; // 包序号
        data[5] = (byte) type;
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 获取详情包
     */
    public void sendDetailMessageCommand() {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x0F; // 2位
        // No payload, so the checksum is 0.
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 重启
     */
    public void sendRebootCommand(int type) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x16; // 2位
        data[2] = (byte) 0x01;
        // type is cast to one byte and sent unchanged.
        data[3] = (byte) type;
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 设置时间制式
     */
    public void sendTimeSystemCommand(int timeSystem) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x17; // 2位
        data[2] = (byte) 0x01;
        data[3] = (byte) timeSystem;
        data[19] = checkSum(data);
        broadcastData(data);
        
    }
    
    /**
     * 设置语言
     */
    public void sendLanuageCommand(int language) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x18; // 2位
        data[2] = (byte) 0x01;
        data[3] = (byte) language;
        data[19] = checkSum(data);
        broadcastData(data);
        
    }
    
    /**
     * 设置屏幕时间 默认
     */
    public void sendScreenSettingsCommand() {
        // Defaults to brightness grade 3, duration 3 and raise-to-wake on when nothing is stored.
        sendScreenSettingsCommand(SPUtils.getInt(mContext, "SCREEN_LIGHT_GRADE", 3), SPUtils.getInt(mContext, "SCREEN_LIGHT_DURATION", 3), SPUtils.getBoolean(mContext, "SCREEN_UPHAND_LINGHT_SWITCH", true));
    }
    
    /**
     * 设置屏幕时间
     */
    public void sendScreenSettingsCommand(int lightGrade, int lightDuration, boolean uphandLinghtSwitch) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x1A; // 2位
        data[2] = (byte) 0x0A;
        // The length byte declares ten payload bytes (3-12); the duration fills bytes 4-7
        // little-endian, and bytes 9-12 are always zero.
        data[3] = (byte) (lightGrade);
        data[4] = (byte) (lightDuration & 0xFF);
        data[5] = (byte) ((lightDuration >> 8) & 0xFF);
        data[6] = (byte) ((lightDuration >> 16) & 0xFF);
        data[7] = (byte) ((lightDuration >> 24) & 0xFF);
        // 0x8F when raise-to-wake is on and 0x0F when off; only the high bit changes.
        data[8] = (byte) ((uphandLinghtSwitch ? 0x8f : 0x0f));
        data[9] = (byte) 0;
        data[10] = (byte) 0;
        data[11] = (byte) (0);
        data[12] = (byte) (0);
        data[19] = checkSum(data);
        broadcastData(data);
        
    }
    
    /**
     * 设置设备震动次数
     */
    public void sendVibrateCountCommand(int count) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x1B; // 2位
        data[2] = (byte) 0x01;
        // count is cast to one byte, so values above 255 wrap.
        data[3] = (byte) (count);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 发送天气
     */
    public void sendWeatherCommand(List<WeatherEntry> weather) {
        // Nothing is sent for a null or empty list. Entry 0 is the current weather and also
        // supplies the city; later entries are forecasts.
        if (weather == null || weather.isEmpty()) {
            return;
        }
        WeatherEntry liveWeather = weather.get(0);
        //设置城市
        sendCityInfoCommand(liveWeather.getCity());
        // 设置实时天气 长度0x07
        setLiveWeatherCommand(liveWeather);
        // 设置预测天气
        setForecastsWeatherCommand(weather);
    }
    
    /**
     * 设置城市
     *
     * @param city 城市
     */
    private void sendCityInfoCommand(String city) {
        if (!TextUtils.isEmpty(city)) {
            byte[] bytes = ConvertUtils.hexString2Bytes(ConvertUtils.string2Unicode(city));
            // Ceiling division into 15-byte chunks placed at bytes 4-18: 20 bytes give two frames
            // carrying 15 and 5 bytes.
            int size = bytes.length / 15;
            if (bytes.length % 15 != 0) {
                size++;
            }
            //每包最多15个字节
            for (int i = 0; i < size; i++) {
                byte[] data = new byte[20];
                data[0] = (byte) CMD_HEADER; // 2位 aa
                data[1] = (byte) 0x1C; // 2位
                int contentSize;
                if (i == size - 1) {
                    contentSize = bytes.length - i * 15;
                } else {
                    contentSize = 15;
                }
                // Tag 0 marks city text; live weather uses tag 1 and forecasts tag 2, all under
                // command 0x1C.
                data[3] = (byte) 0; // 0 城市
                System.arraycopy(bytes, i * 15, data, 4, contentSize);
                // The length counts the tag byte as well, so a 15-byte chunk declares 16 and a
                // 5-byte chunk declares 6.
                data[2] = (byte) (contentSize + 1); // 数据部分长度
                data[19] = checkSum(data);
                broadcastData(data);
            }
        }
        
    }
    
    // 设置实时天气
    public void setLiveWeatherCommand(WeatherEntry weatherEntry) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x1C; // 2位
        data[2] = (byte) 0x07;
        data[3] = (byte) 0x01;
        // A negative temperature is sent as 128 minus the value, which sets the high bit with the
        // magnitude below it: -5 becomes 133 (0x85). The min and max bytes below are plain casts.
        data[4] = (byte) (weatherEntry.getLiveTemp() < 0 ? 128 - weatherEntry.getLiveTemp() : weatherEntry.getLiveTemp());// 实时温度
        data[5] = (byte) weatherEntry.getWeatherCode();// 实时天气
        data[6] = (byte) weatherEntry.getMinTemp(); // 最小温度
        data[7] = (byte) weatherEntry.getMaxTemp(); //最大温度
        data[8] = (byte) weatherEntry.getAirQuality();//空气质量
        data[9] = (byte) weatherEntry.getHumidity();//湿度
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    // 设置预测天气
    public void setForecastsWeatherCommand(List<WeatherEntry> weather) {
        // At least two entries are needed, since index 0 is the live weather; a single frame
        // carries up to three forecasts.
        if (weather == null || weather.size() <= 1) {
            return;
        }
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x1C; // 2位
        data[3] = (byte) 0x02;
        int len = weather.size() - 1; // 存储天气总数
        if (weather.size() > 4) { // 最多只有3个天气
            len = 3;
        }
        // Five bytes per forecast plus the tag byte: three forecasts declare 16, one forecast
        // declares 6.
        data[2] = (byte) (len * 5 + 1); // 数据部分长度
        for (int i = 1; i <= len; i++) {
            WeatherEntry weatherEntry = weather.get(i);
            // A null entry is skipped; its five bytes stay zero while the declared length still
            // counts it.
            if (weatherEntry == null) {
                continue;
            }
            // The date string is parsed as yyyy-MM-dd and read back through a Calendar in the
            // default time zone.
            long dateInMillis = TimeUtils.string2Milliseconds(weatherEntry.getDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            //获得天气信息对应的日历去实例
            Calendar calendar = Calendar.getInstance();
            // 设置时间戳
            calendar.setTimeInMillis(dateInMillis);
            // 获取月
            int month = calendar.get(Calendar.MONTH);
            // 获取天
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Forecast i fills bytes 5i-1 to 5i+3: forecast 1 uses 4-8, forecast 2 uses 9-13 and
            // forecast 3 uses 14-18, ending just before the checksum. Calendar.MONTH is
            // zero-based, so January is sent as 0.
            data[i * 5 - 1] = (byte) month;
            data[i * 5] = (byte) day;
            data[i * 5 + 1] = (byte) weatherEntry.getWeatherCode();
            data[i * 5 + 2] = (byte) weatherEntry.getMinTemp();
            data[i * 5 + 3] = (byte) weatherEntry.getMaxTemp();
        }
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 开始同步当日数据
     */
    public void sendSyncCurrentDataCommand() {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x05; // 2位
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 同步昨日睡眠数据
     */
    public void sendSyncSleepDataCommand() {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x10; // 2位
        data[2] = (byte) 0x00;
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 测试心率 血压 血氧
     */
    public void sendHrBpBoMeasureCommand() {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x12; // 2位
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    
    /**
     * 开始获取某一天详情数据
     */
    public void syncDetailDataByDayPosition(int position) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x11; // 2位
        data[2] = (byte) 0x01;
        // position is cast to one byte and is the only payload byte.
        data[3] = (byte) position;
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 从某时间戳开始同步运动数据
     */
    public void sendSyncSportDataCommand(long unixTime) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x13; // 2位
        data[2] = (byte) 0x04;
        // Four little-endian bytes in 3-6 keep only the low 32 bits of unixTime; the caller
        // decides its unit.
        data[3] = (byte) (unixTime & 0xff);// 时间戳
        data[4] = (byte) ((unixTime >> 8) & 0xff);
        data[5] = (byte) ((unixTime >> 16) & 0xff);
        data[6] = (byte) ((unixTime >> 24) & 0xff);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    
    /**
     * 心率 血压自动测量
     */
    public void sendMeasureDataCommand() {
        // Reads the stored settings, defaulting to off, 9*60 to 18*60 minutes and a 30-minute
        // interval, then packs the same frame as the overload below.
        boolean isOpenAutoMeasure = SPUtils.getBoolean(mContext, "IS_OPEN_HR_AUTO_MEASURE", false);
        int startTime = SPUtils.getInt(mContext, "HR_AUTO_MEASURE_START_TIME", 9 * 60);
        int endTime = SPUtils.getInt(mContext, "HR_AUTO_MEASURE_END_TIME", 18 * 60);
        int measureTimeInterval = SPUtils.getInt(mContext, "HR_AUTO_MEASURE_INTERVAL_TIME", 30);
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x24; // 2位
        data[2] = (byte) 0x07;
        data[3] = (byte) (isOpenAutoMeasure ? 0xFF : 0x7F);// 是否开启提醒
        //以 分钟为单位
        data[4] = (byte) (startTime / 60);
        data[5] = (byte) (startTime % 60);
        data[6] = (byte) (endTime / 60);
        data[7] = (byte) (endTime % 60);
        data[8] = (byte) (measureTimeInterval & 0xFF);
        data[9] = (byte) ((measureTimeInterval >> 8) & 0xFF);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 心率 血压自动测量
     */
    public void sendMeasureDataCommand(boolean isOpenAutoMeasure, int startTime, int endTime, int measureTimeInterval) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x24; // 2位
        data[2] = (byte) 0x07;
        // Uses the same 0xFF/0x7F switch, hour and minute split and two-byte interval as the
        // sedentary reminder, under command 0x24.
        data[3] = (byte) (isOpenAutoMeasure ? 0xFF : 0x7F);// 是否开启提醒
        //以 分钟为单位
        data[4] = (byte) (startTime / 60);
        data[5] = (byte) (startTime % 60);
        data[6] = (byte) (endTime / 60);
        data[7] = (byte) (endTime % 60);
        data[8] = (byte) (measureTimeInterval & 0xFF);
        data[9] = (byte) ((measureTimeInterval >> 8) & 0xFF);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 设置联系人
     */
    public void sendContactsCommand(List<ContactEntry> contactEntries) {
        // A null or empty list sends only a start frame that announces zero bytes.
        if (contactEntries == null || contactEntries.isEmpty() || contactEntries.size() <= 0) {
            sendStartContactsCommand(0);
            return;
        }
        StringBuilder contact = new StringBuilder();
        for (ContactEntry contactEntry : contactEntries) {
            int status = contactEntry.getStatus();
            String name = contactEntry.getName();
            String number = contactEntry.getNumber();
            // Only entries with status 1 and a non-empty number are kept, each as one line of
            // number, tab, name and newline.
            if (status == 1) {
                if (!TextUtils.isEmpty(number)) {
                    contact.append(number).append("\t").append(name).append("\n");
                }
            }
        }
        String contactStr = contact.toString();
        
        if (!TextUtils.isEmpty(contactStr)) {
            // getBytes uses the platform default charset, so the size announced to the device
            // counts encoded bytes, not characters.
            byte[] bytes = contactStr.getBytes();
            sendStartContactsCommand(bytes.length);
            // 14-byte chunks fill bytes 6-19, so these data frames carry no checksum byte: 30
            // bytes give 3 frames carrying 14, 14 and 2 bytes.
            int size = bytes.length / 14;
            if (bytes.length % 14 != 0) {
                size++;
            }
            for (int i = 0; i < size; i++) {
                int contactSize;
                byte[] data = new byte[20];
                data[0] = (byte) CMD_HEADER; // 2位 aa
                data[1] = (byte) 0x26; // 2位
                // Bytes 2-3 hold the frame count and bytes 4-5 the zero-based frame index, both as
                // little-endian 16-bit values.
                data[2] = (byte) (size & 0xFF);
                data[3] = (byte) ((size >> 8) & 0xFF);
                data[4] = (byte) (i & 0xFF);
                data[5] = (byte) ((i >> 8) & 0xFF);
                if (i == size - 1) {
                    contactSize = bytes.length - i * 14;
                } else {
                    contactSize = 14;
                }
                System.arraycopy(bytes, i * 14, data, 6, contactSize);
                broadcastData(data);
            }
        } else {
            // Reached when every entry was filtered out; the device gets the same zero-size start
            // frame as for an empty list.
            sendStartContactsCommand(0);
        }
        
    }
    
    /**
     * 开启同步
     */
    private void sendStartContactsCommand(int size) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x25; // 2位
        data[2] = (byte) 0x04; // 数据部分长度
        // Total byte count of the contact text, as four little-endian bytes in 3-6.
        data[3] = (byte) (size & 0xFF);
        data[4] = (byte) ((size >> 8) & 0xFF);
        data[5] = (byte) ((size >> 16) & 0xFF);
        data[6] = (byte) ((size >> 24) & 0xFF);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 开关自动同步数据
     */
    public void sendAutoSyncDataCommand(boolean isOpen) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x1E; // 2位
        data[2] = (byte) 0x01;
        data[3] = (byte) (isOpen ? 1 : 0);
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    
    /**
     * 清除flash空间
     */
    public void sendEraseFlashCommand(boolean isOpen) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x40; // 2位
        data[2] = (byte) 0x01;
        data[3] = (byte) (isOpen ? 1 : 0);
        data[19] = checkSum(data);
        // Sent on the DIAL_DATA channel through the two-argument broadcastData, so it goes out
        // even while isDrawableSending is true.
        broadcastData(BleService.DIAL_DATA, data);
    }
    
    /**
     * 设置MTU
     */
    public void sendMTUCommand(int mtu) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x43; // 2位
        data[2] = (byte) 0x02;
        data[3] = (byte) 0x01;
        // mtu is cast to one byte, so values above 255 wrap.
        data[4] = (byte) mtu;
        data[19] = checkSum(data);
        broadcastData(BleService.DIAL_DATA, data);
    }
    
    // 开始发送表盘
    public void sendStartDialCommand(int fileSize) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x44; // 2位
        data[2] = (byte) 0x05;
        data[3] = (byte) 0x02; // 表示发送表盘
        // File size takes four little-endian bytes; byte 3 = 2 selects a dial transfer.
        data[4] = (byte) (fileSize & 0xff);
        data[5] = (byte) ((fileSize >> 8) & 0xff);
        data[6] = (byte) ((fileSize >> 16) & 0xff);
        data[7] = (byte) ((fileSize >> 24) & 0xff);
        data[19] = checkSum(data);
        
        broadcastData(BleService.DIAL_DATA, data);
    }
    
    /**
     * 发送表盘数据
     */
    public void sendDialDataCommand(byte[] data) {
        // Forwards the caller's bytes as they are on DIAL_DATA; no header, length or checksum is
        // added here.
        broadcastData(BleService.DIAL_DATA, data);
    }
    
    /**
     * 单屏表盘选择
     *
     * @param which 第几个表盘
     */
    public void sendChangeDialCommand(int which) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x1F; // 2位
        data[2] = (byte) 0x01;
        // which is cast to one byte.
        data[3] = (byte) which; // 表盘序号
        data[19] = checkSum(data);
        
        broadcastData(data);
    }
    
    /**
     * 自定义表盘 开启发送
     *
     * @param type  类型
     * @param color 颜色
     */
    public void sendStartCustomDialCommand(int type, int color, boolean isTextBoldOne) {
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x20; // 2位
        data[2] = (byte) 0x01;
        data[3] = (byte) type;
        // One byte per RGB channel of the packed color; the alpha channel is not sent.
        data[4] = (byte) Color.red(color);
        data[5] = (byte) Color.green(color);
        data[6] = (byte) Color.blue(color);
        // Inverted flag: true sends 0 and false sends 1.
        data[7] = (byte) (isTextBoldOne ? 0 : 1);
        data[19] = checkSum(data);
        // Goes straight to COMM_DATA, skipping the isDrawableSending check that the one-argument
        // broadcastData applies.
        broadcastData(BleService.COMM_DATA, data);
    }
    
    /**
     * 发送自定义表盘 开启发送
     */
    public void sendCustomDialCommand(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        // The frame is as long as the payload plus a 5-byte header (AA 20 02 00 00), with no
        // checksum. It goes through the gated broadcastData, so it is dropped while
        // isDrawableSending is true.
        byte[] bytes = new byte[data.length + 5];
        bytes[0] = (byte) CMD_HEADER; // 2位 aa
        bytes[1] = (byte) 0x20; // 2位
        bytes[2] = (byte) 0x02;
        bytes[3] = (byte) 0x00;
        bytes[4] = (byte) 0x00;
        System.arraycopy(data, 0, bytes, 5, data.length);
        broadcastData(bytes);
    }
    
    /**
     * 取消或者完成自定义界面
     */
    public void sendCancelCustomDialCommand() {
        // Same command and sub-type byte as the start frame, with type and color all zero, so the
        // checksum is 0.
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x20; // 2位
        data[2] = (byte) 0x01;
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * SOS号码设置
     */
    public void sendSosSettingCommand(int type, String str) {
        // Nothing is sent for an empty string.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        byte[] bytes = ConvertUtils.hexString2Bytes(ConvertUtils.string2Unicode(str));
        byte[] data = new byte[20];
        data[0] = (byte) CMD_HEADER; // 2位 aa
        data[1] = (byte) 0x21; // 2位
        data[2] = (byte) type; // 号码序号
        // At most 16 encoded bytes fit into bytes 3-18; anything longer is cut after 16 bytes.
        if (bytes.length > 16) {
            System.arraycopy(bytes, 0, data, 3, 16);
        } else {
            System.arraycopy(bytes, 0, data, 3, bytes.length);
        }
        data[19] = checkSum(data);
        broadcastData(data);
    }
    
    /**
     * 求和校验位只取低八位
     */
    public byte checkSum(byte[] data) {
        // Sums from index 3 up to but not including the last byte, each read as unsigned, and
        // keeps the low 8 bits: payload 0xFF and 0x02 gives 0x101, so the checksum is 0x01. Bytes
        // 0-2 are not covered.
        int sum = 0;
        for (int i = 3; i < data.length - 1; i++) {
            sum = sum + (data[i] & 0xff);
        }
        return (byte) (sum & 0xff);
    }
    
    private void broadcastData(byte[] data) {
        // The frame is discarded, not queued, so nothing is resent once the flag clears.
        if (isDrawableSending) {
            return;
        }
        broadcastData(BleService.COMM_DATA, data);
    }
    
    /**
     * 发送数据广播
     */
    private void broadcastData(int dataType, byte[] data) {
        // Without a connection the frame is dropped silently; AppApplication.isConnected is
        // checked again on every call.
        if (!AppApplication.getInstance().isConnected) {
            return;
        }
        // BleService receives the channel type and the raw bytes through these extras;
        // LocalBroadcastManager delivers only within this app.
        Intent intent = new Intent(BleService.ACTION_SEND_DATA_TO_BLE);
        intent.putExtra(BleService.EXTRA_TYPE, dataType);
        intent.putExtra(BleService.EXTRA_VALUE, data);
        try {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}

/*
 * Decodes binary watch packets that arrive as the "value" byte extra of intents and upserts their
 * readings into greenDAO tables, one packet per intent. onHandleIntent drops null or empty arrays
 * and passes the rest to handleData, which posts a syncing event and then branches on the command
 * byte at index 1. Command 5 updates a per-day CurrentDataEntry, 0x11 and 0x12 write per-minute
 * step, sleep and vital-sign rows, 0x13 writes a SportEntry, and 0x10 turns sleep history points
 * into 15-minute sleep-quality strings. Each lookup matches application.macAddress plus a day or
 * minute string, so a repeated packet updates its row instead of adding another. Results reach
 * subscribers as EventBus events.
 */
package com.priraro.livefit.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.CurrentDataEntryDao;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.model.entity.SleepOriginalEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.util.ConvertUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.TimeUtils;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 保存计步等数据到本地数据库
 */
public class SaveDataIntentService extends IntentService {

    /**
     * The application singleton and the DAOs of the five tables written here are set once in
     * onCreate, which the lifecycle runs before any onHandleIntent call, and are afterwards read
     * from the IntentService worker thread.
     */
    private AppApplication application;
    private CurrentDataEntryDao currentDataEntryDao;
    private StepEntryDao stepEntryDao;
    private DBEntryDao dbEntryDao;
    private SleepOriginalEntryDao sleepOriginalEntryDao;
    private SportEntryDao sportEntryDao;


    /**
     * The name passed to IntentService labels its single worker thread; queued intents are handled
     * there one after another, and the service stops itself once the queue is empty.
     */
    public SaveDataIntentService() {
        super("SaveData");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // All five DAOs come from the one DaoSession held by AppApplication, so they share that
        // session's database.
        application = AppApplication.getInstance();
        currentDataEntryDao = application.getDaoSession().getCurrentDataEntryDao();
        stepEntryDao = application.getDaoSession().getStepEntryDao();
        dbEntryDao = application.getDaoSession().getDBEntryDao();
        sleepOriginalEntryDao = application.getDaoSession().getSleepOriginalEntryDao();
        sportEntryDao = application.getDaoSession().getSportEntryDao();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null or zero-length array ends the call before any event is posted or any row is
        // touched.
        byte[] watchData = intent.getByteArrayExtra("value");
        if (watchData == null || watchData.length == 0) {
            return;
        }
        handleData(watchData);
    }

    private void handleData(byte[] watchData) {
        // Posted for every non-empty packet before decoding, including packets whose command byte
        // matches none of the branches below.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNCING_DATA));
        Timber.d("接收数据：" + ConvertUtils.bytes2HexString(watchData));
        // Byte 1 is the command. Each branch reads fixed offsets without checking the array
        // length, so an array shorter than its branch needs throws ArrayIndexOutOfBoundsException
        // and decoding stops at that point.
        if (watchData[1] == 5) {//实时计步数据
            // Command 5 puts its timestamp in bytes 3–6, one byte later than the other commands.
            // Only the day string from getYYYYMMdd keys the row, so every packet of one day
            // updates the same row.
            long timeInMillis = TimeUtils.getTimeInMillisByBytes(watchData[3], watchData[4], watchData[5], watchData[6]);
            String date = TimeUtils.getYYYYMMdd(timeInMillis);

            // Step and distance are 3-byte fields and calories a 2-byte field. Byte 15 is not
            // read, and the two sleep durations, in minutes, follow in bytes 16–19.
            int step = ConvertUtils.low3BytesToInt(watchData[7], watchData[8], watchData[9]);
            int distance = ConvertUtils.low3BytesToInt(watchData[10], watchData[11], watchData[12]);
            int cal = ConvertUtils.low2BytesToInt(watchData[13], watchData[14]);

            Log.e("0x05", "step：" + step + "，distance：" + distance + "，cal：" + cal);


            int totalSleepTime = ConvertUtils.low2BytesToInt(watchData[16], watchData[17]);//总睡眠时长分钟
            int deepSleepTime = ConvertUtils.low2BytesToInt(watchData[18], watchData[19]);//深睡眠时长分钟

            // unique() returns null when no row matches and throws when more than one does, so the
            // mac-plus-date pair must stay unique in this table.
            CurrentDataEntry currentDataEntry = currentDataEntryDao.queryBuilder().where(
                    CurrentDataEntryDao.Properties.MacAddress.eq(application.macAddress),
                    CurrentDataEntryDao.Properties.Date.eq(date)).unique();
            if (currentDataEntry == null) {
                currentDataEntry = new CurrentDataEntry();
                currentDataEntry.setMacAddress(application.macAddress);
                currentDataEntry.setDate(date);

                currentDataEntry.setStep(step);
                currentDataEntry.setDistance(distance);
                currentDataEntry.setCal(cal);

                currentDataEntry.setTotalSleepTime(totalSleepTime);
                currentDataEntry.setDeepSleepTime(deepSleepTime);

                currentDataEntryDao.insert(currentDataEntry);
                Timber.i("保存实时数据 currentDataEntry:" + currentDataEntry.toString());
            } else {
                // The update writes the five readings over the stored ones rather than adding to
                // them, so the row always holds the latest totals the watch sent.
                currentDataEntry.setStep(step);
                currentDataEntry.setDistance(distance);
                currentDataEntry.setCal(cal);

                currentDataEntry.setTotalSleepTime(totalSleepTime);
                currentDataEntry.setDeepSleepTime(deepSleepTime);

                currentDataEntryDao.update(currentDataEntry);
                Timber.i("更新实时数据 currentDataEntry:" + currentDataEntry.toString());
            }

            //记录最新的数据时间,这里减一天提前记录到前一天的时间
            SPUtils.putLong(this, "latest_sync_data_time_" + AppApplication.getInstance().macAddress, timeInMillis - (24 * 60 * 60 * 1000L));

            // Posted after the preference write above, so a subscriber reading
            // latest_sync_data_time_ already sees this packet's time minus one day. The event
            // carries the saved or updated entity as its object.
            BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_REAL_TIME_DATA);
            baseEvent.setObject(currentDataEntry);
            EventBus.getDefault().post(baseEvent);

        } else if (watchData[1] == 0x11) {//主动上传的计步、睡眠、心率等数据
            // Commands 0x11, 0x12 and 0x13 share this header: bytes 2–5 hold the time, and its
            // getYYYYMMddHHmm minute string keys each row they write.
            long timeInMillis = TimeUtils.getTimeInMillisByBytes(watchData[2], watchData[3], watchData[4], watchData[5]);
            String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);

            // Here step, distance and calories are all 2-byte fields, unlike the 3-byte step and
            // distance of command 5.
            int step = ConvertUtils.low2BytesToInt(watchData[6], watchData[7]);
            int distance = ConvertUtils.low2BytesToInt(watchData[8], watchData[9]);
            int cal = ConvertUtils.low2BytesToInt(watchData[10], watchData[11]);
            Log.e("0x11", "measureTime：" + measureTime + "，step：" + step + "，distance：" + distance + "，cal：" + cal);
            // A zero step count skips the step row entirely, so an existing row for this minute
            // keeps its old values instead of being zeroed.
            if (step != 0) {
                StepEntry stepEntry = stepEntryDao.queryBuilder().where(
                        StepEntryDao.Properties.MacAddress.eq(application.macAddress),
                        StepEntryDao.Properties.MeasureTime.eq(measureTime)).unique();

                if (stepEntry == null) {
                    stepEntry = new StepEntry();
                    stepEntry.setMacAddress(application.macAddress);
                    stepEntry.setTimeInMillis(timeInMillis);
                    stepEntry.setMeasureTime(measureTime);

                    stepEntry.setStep(step);
                    stepEntry.setDistance(distance);
                    stepEntry.setCal(cal);

                    stepEntryDao.insert(stepEntry);
                    Timber.i("保存计步详细数据 stepEntry：" + stepEntry.toString());
                } else {
                    stepEntry.setStep(step);
                    stepEntry.setDistance(distance);
                    stepEntry.setCal(cal);

                    stepEntryDao.update(stepEntry);
                    Timber.i("更新计步详细数据 stepEntry：" + stepEntry.toString());
                }
            }

            // DataManager builds the quality string from bytes 12–15. When it equals the
            // fifteen-zero literal, no sleep row is written or changed. These rows share the table
            // and the mac-plus-minute key with the ones built from command 0x10, so whichever
            // source is written later wins for that minute.
            String sleepQualitys = DataManager.getSleepQualitys(watchData[12], watchData[13], watchData[14], watchData[15]);
            if (!"000000000000000".equals(sleepQualitys)) {
                SleepOriginalEntry sleepOriginalEntry = sleepOriginalEntryDao.queryBuilder().where(
                        SleepOriginalEntryDao.Properties.MacAddress.eq(application.macAddress),
                        SleepOriginalEntryDao.Properties.MeasureTime.eq(measureTime)).unique();

                if (sleepOriginalEntry == null) {
                    sleepOriginalEntry = new SleepOriginalEntry();
                    sleepOriginalEntry.setMacAddress(application.macAddress);
                    sleepOriginalEntry.setTimeInMillis(timeInMillis);
                    sleepOriginalEntry.setMeasureTime(measureTime);
                    sleepOriginalEntry.setSleepQualitys(sleepQualitys);

                    sleepOriginalEntryDao.insert(sleepOriginalEntry);
                    Timber.e("保存睡眠数据：" + sleepOriginalEntry.toString());
                } else {
                    sleepOriginalEntry.setSleepQualitys(sleepQualitys);
                    sleepOriginalEntryDao.update(sleepOriginalEntry);
                    Timber.e("更新睡眠数据：" + sleepOriginalEntry.toString());
                }
            }

            // The four vitals are single bytes read unsigned through & 0xff, giving 0–255. A row
            // is written when any one is non-zero, and then all four are stored, zeros included.
            int heartRate = watchData[16] & 0xff;
            int systolic = watchData[17] & 0xff;
            int diastolic = watchData[18] & 0xff;
            int bloodOxygen = watchData[19] & 0xff;
            if (heartRate != 0 || systolic != 0 || diastolic != 0 || bloodOxygen != 0) {
                DBEntry dbEntry = dbEntryDao.queryBuilder().where(
                        DBEntryDao.Properties.MacAddress.eq(application.macAddress),
                        DBEntryDao.Properties.MeasureTime.eq(measureTime)).unique();

                if (dbEntry == null) {
                    dbEntry = new DBEntry();
                    dbEntry.setMacAddress(application.macAddress);
                    dbEntry.setTimeInMillis(timeInMillis);
                    dbEntry.setMeasureTime(measureTime);

                    dbEntry.setHeartRate(heartRate);
                    dbEntry.setSystolic(systolic);
                    dbEntry.setDiastolic(diastolic);
                    dbEntry.setBloodOxygen(bloodOxygen);

                    dbEntryDao.insert(dbEntry);
                    Timber.i("保存心率、血压、血氧数据 dbEntry：" + dbEntry.toString());
                } else {
                    dbEntry.setHeartRate(heartRate);
                    dbEntry.setSystolic(systolic);
                    dbEntry.setDiastolic(diastolic);
                    dbEntry.setBloodOxygen(bloodOxygen);

                    dbEntryDao.update(dbEntry);
                    Timber.i("更新心率、血压、血氧数据 dbEntry：" + dbEntry.toString());
                }
            }

            // getDataFinishedTime maps the packet time to a minute string. When this packet's
            // minute equals it, SYNC_ONE_DAY_DATA_FINISH is posted, after all rows above are
            // written.
            if (TimeUtils.getDataFinishedTime(timeInMillis).equals(measureTime)) {
                Timber.i("当天数据同步完成："+measureTime);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_ONE_DAY_DATA_FINISH));
            }

        } else if (watchData[1] == 0x12) {//主动上传数据-心率、动脉血压、血氧
            // Command 0x12 carries only the four vitals, in bytes 6–9, and writes the same DBEntry
            // rows as 0x11, so the last packet received for a minute decides its values.
            long timeInMillis = TimeUtils.getTimeInMillisByBytes(watchData[2], watchData[3], watchData[4], watchData[5]);
            String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);

            int heartRate = watchData[6] & 0xff;
            int systolic = watchData[7] & 0xff;
            int diastolic = watchData[8] & 0xff;
            int bloodOxygen = watchData[9] & 0xff;
            if (heartRate != 0 || systolic != 0 || diastolic != 0 || bloodOxygen != 0) {
                DBEntry dbEntry = dbEntryDao.queryBuilder().where(
                        DBEntryDao.Properties.MacAddress.eq(application.macAddress),
                        DBEntryDao.Properties.MeasureTime.eq(measureTime)).unique();

                if (dbEntry == null) {
                    dbEntry = new DBEntry();
                    dbEntry.setMacAddress(application.macAddress);
                    dbEntry.setTimeInMillis(timeInMillis);
                    dbEntry.setMeasureTime(measureTime);

                    dbEntry.setHeartRate(heartRate);
                    dbEntry.setSystolic(systolic);
                    dbEntry.setDiastolic(diastolic);
                    dbEntry.setBloodOxygen(bloodOxygen);

                    dbEntryDao.insert(dbEntry);
                    Timber.i("保存心率、血压、血氧数据 dbEntry：" + dbEntry.toString());
                } else {
                    dbEntry.setHeartRate(heartRate);
                    dbEntry.setSystolic(systolic);
                    dbEntry.setDiastolic(diastolic);
                    dbEntry.setBloodOxygen(bloodOxygen);

                    dbEntryDao.update(dbEntry);
                    Timber.i("更新心率、血压、血氧数据 dbEntry：" + dbEntry.toString());
                }
            }

        } else if (watchData[1] == 0x13) {//主动上传数据-运动
            long timeInMillis = TimeUtils.getTimeInMillisByBytes(watchData[2], watchData[3], watchData[4], watchData[5]);
            String measureTime = TimeUtils.getYYYYMMddHHmm(timeInMillis);

            byte sportType = watchData[6];
            // Duration arrives in minutes and is stored in seconds, so 45 becomes 2700. A zero
            // duration returns before any write and before SYNC_SPORT_DATA_FINISH is posted.
            int duration = ConvertUtils.low2BytesToInt(watchData[7], watchData[8]);//minute
            duration = duration * 60;//second
            if (duration == 0) {
                return;
            }
            int step = ConvertUtils.low3BytesToInt(watchData[9], watchData[10], watchData[11]);
            int distance = ConvertUtils.low3BytesToInt(watchData[12], watchData[13], watchData[14]);
            int cal = ConvertUtils.low2BytesToInt(watchData[15], watchData[16]);
            // gpsFlag holds the signed byte, so only the exact value 1 sets hasGps; any other
            // value, including 0xFF read as -1, leaves it false.
            int gpsFlag = watchData[17];
            boolean hasGps;
            if (gpsFlag == 1) {
                hasGps = true;
            } else {
                hasGps = false;
            }

            // Only source-1 rows are matched. An entry from another source at the same minute is
            // left alone, and a separate source-1 row is created beside it. unique() throws if two
            // source-1 rows share the mac and the minute.
            SportEntry sportEntry = sportEntryDao.queryBuilder()
                    .orderDesc(SportEntryDao.Properties.TimeInMillis)
                    .where(SportEntryDao.Properties.MacAddress.eq(application.macAddress),
                            SportEntryDao.Properties.MeasureTime.eq(measureTime),
                            SportEntryDao.Properties.Source.eq(1)).unique();

            if (sportEntry == null) {//不存在该数据则存储
                sportEntry = new SportEntry();
                sportEntry.setMacAddress(application.macAddress);
                sportEntry.setTimeInMillis(timeInMillis);
                sportEntry.setMeasureTime(measureTime);
                sportEntry.setSource(1);//1-手表主动上传运动数据

                sportEntry.setSportType(sportType);
                sportEntry.setSportDuration(duration);
                sportEntry.setStep(step);
                sportEntry.setDistance(distance);
                sportEntry.setCal(cal);
                sportEntry.setHasGps(hasGps);

                sportEntryDao.save(sportEntry);
                Timber.i("运动数据保存成功");
            } else {//更新数据
                // Unlike the other branches, an update here also rewrites timeInMillis from this
                // packet.
                sportEntry.setTimeInMillis(timeInMillis);
                sportEntry.setSportType(sportType);
                sportEntry.setSportDuration(duration);
                sportEntry.setStep(step);
                sportEntry.setDistance(distance);
                sportEntry.setCal(cal);
                sportEntry.setHasGps(hasGps);

                sportEntryDao.update(sportEntry);
                Timber.i("运动数据更新成功" + sportEntry.toString());
            }
            // Posted after both the insert and the update path, once for each packet with a
            // non-zero duration.
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_SPORT_DATA_FINISH));

        } else if (watchData[1] == 0x10) {//0x10历史睡眠结构数据
            // Bytes 3–4 give the payload length. Its first three bytes are the year offset from
            // 2000, the month and the day in bytes 5–7. Each sleep point after them takes three
            // bytes, state, hour and minute, starting at byte 8.
            int payloadLength = ConvertUtils.low2BytesToInt(watchData[3], watchData[4]);
            int year = 2000 + (watchData[5] & 0xff);
            int month = watchData[6] & 0xff;
            int day = watchData[7] & 0xff;
            // length counts the 3-byte points: a payload length of 30 gives (30 - 3) / 3 = 9
            // points, and integer division drops any partial trailing point.
            int length = (payloadLength - 3) / 3;
            Timber.e(year + "-" + month + "-" + day + " length:" + length);
            String minuteQualities = "";
            long recordTimeInMillis = 0;
            String recordMeasureTime = "";
            // Rows are stored only for 1 to 59 points, and a single point yields no interval, so
            // at least two points are needed for any row.
            if (length > 0) {
                if (length < 60) {
                    // Each pass pairs point i with point i + 1 and fills the minutes between them
                    // with point i's state. So length points give length - 1 intervals, and the
                    // last point's state is never written; it only marks where the previous span
                    // ends.
                    for (int i = 0; i < length - 1; i++) {
                        Timber.e("item:" + i);
                        int lastSleepQuality = watchData[8 + i * 3] & 0xff;
                        int lastSleepQualityHour = watchData[9 + i * 3] & 0xff;
                        int lastSleepQualityMin = watchData[10 + i * 3] & 0xff;

                        int nextSleepQuality = watchData[8 + (i + 1) * 3] & 0xff;
                        int nextSleepQualityHour = watchData[9 + (i + 1) * 3] & 0xff;
                        int nextSleepQualityMin = watchData[10 + (i + 1) * 3] & 0xff;
                        Timber.e(year + "-" + month + "-" + day + " " + lastSleepQualityHour + ":" + lastSleepQualityMin + ": state=" + lastSleepQuality + " ,next: " + nextSleepQualityHour + ":" + nextSleepQualityMin + ": next_state=" + nextSleepQuality);

                        //计算当前状态点和下一个状态点的时间
                        String lastDate = year + "-" + month + "-" + day + " " + lastSleepQualityHour + ":" + lastSleepQualityMin;
                        String nextDate = year + "-" + month + "-" + day + " " + nextSleepQualityHour + ":" + nextSleepQualityMin;
                        // The strings are built without zero padding and parsed with a new
                        // SimpleDateFormat in the default time zone, which accepts the
                        // single-digit fields.
                        long lastTimeInMillis = TimeUtils.string2Milliseconds(lastDate, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                        long nextTimeInMillis = TimeUtils.string2Milliseconds(nextDate, new SimpleDateFormat("yyyy-MM-dd HH:mm"));

                        //如果时间不早于22点,那么计算的时间减去一天
                        if (lastSleepQualityHour >= 22) {
                            // Moving points at 22:00 or later back one day puts a 23:10 point
                            // before a 01:20 point of the same packet, so a span across midnight
                            // counts 130 minutes rather than a negative number.
                            lastTimeInMillis = lastTimeInMillis - (24 * 60 * 60 * 1000L);
                            lastDate = TimeUtils.milliseconds2String(lastTimeInMillis, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                        }

                        //如果时间不早于22点,那么计算的时间减去一天
                        if (nextSleepQualityHour >= 22) {
                            // The end point follows the same rule, so a span lying wholly after
                            // 22:00, such as 22:50 to 23:20, keeps its 30 minutes.
                            nextTimeInMillis = nextTimeInMillis - (24 * 60 * 60 * 1000L);
                            nextDate = TimeUtils.milliseconds2String(nextTimeInMillis, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                        }

                        // The quarter hour of the first point, after any day shift, keys the first
                        // stored record, as the 0x11 rows are keyed, in the padded form the other
                        // records and lookups use. The minutes before the first point count as awake.
                        if (i == 0) {
                            // early is the offset into the quarter hour. A first point at 22:37
                            // gives 7, so the first record starts at 22:30 and seven '0'
                            // characters pad the string back to that boundary.
                            int early = lastSleepQualityMin % 15;
                            recordTimeInMillis = lastTimeInMillis - early * 60 * 1000L;
                            recordMeasureTime = TimeUtils.getYYYYMMddHHmm(recordTimeInMillis);
                            for (int k = 0; k < early; k++) {
                                minuteQualities = minuteQualities + 0;
                            }
                        }
                        // count is the whole minutes between the two points, and point i's state
                        // is appended once per minute. With points at 22:37 (state 2) and 23:05,
                        // 28 minutes give 28 '2' characters, 35 characters in all after the
                        // padding.
                        int count = (int) ((nextTimeInMillis - lastTimeInMillis) / (1000 * 60));
                        for (int k = 0; k < count; k++) {
                            minuteQualities = minuteQualities + lastSleepQuality;
                        }
                    }

                    // The string is cut into 15-minute records. The 35 characters of the example
                    // give two full records and a leftover of 5.
                    if (minuteQualities.length() > 0) {
                        int recordCount = minuteQualities.length() / 15;
                        int leftover = minuteQualities.length() % 15;
                        if (recordCount > 0) {
                            for (int j = 0; j < recordCount; j++) {
                                // Chunk j covers characters j*15 to j*15+14 and is stored under
                                // recordMeasureTime, which starts at the aligned quarter hour. In
                                // the example, the chunks go to 22:30 and 22:45.
                                String recordQualities = minuteQualities.substring(j * 15, (j + 1) * 15);

                                // An existing row for this mac and minute, such as one written by
                                // a 0x11 packet, has its quality string replaced by this chunk.
                                SleepOriginalEntry sleepOriginalEntry = sleepOriginalEntryDao.queryBuilder().where(
                                        SleepOriginalEntryDao.Properties.MacAddress.eq(application.macAddress),
                                        SleepOriginalEntryDao.Properties.MeasureTime.eq(recordMeasureTime)).unique();


                                if (sleepOriginalEntry == null) {
                                    sleepOriginalEntry = new SleepOriginalEntry();
                                    sleepOriginalEntry.setMacAddress(application.macAddress);
                                    sleepOriginalEntry.setTimeInMillis(recordTimeInMillis);
                                    sleepOriginalEntry.setMeasureTime(recordMeasureTime);
                                    sleepOriginalEntry.setSleepQualitys(recordQualities);

                                    sleepOriginalEntryDao.insert(sleepOriginalEntry);
                                    Timber.e("保存睡眠数据1：" + sleepOriginalEntry.toString());
                                } else {
                                    sleepOriginalEntry.setSleepQualitys(recordQualities);
                                    sleepOriginalEntryDao.update(sleepOriginalEntry);
                                    Timber.e("更新睡眠数据1：" + sleepOriginalEntry.toString());
                                }

                                // Move the key forward by 900,000 ms (15 minutes), so each chunk
                                // is stored under the next quarter hour.
                                recordTimeInMillis = recordTimeInMillis + 15 * 60 * 1000L;
                                recordMeasureTime = TimeUtils.getYYYYMMddHHmm(recordTimeInMillis);
                            }
                        }
                        if (leftover != 0) {
                            // The leftover, shorter than 15 characters, goes under the quarter
                            // hour after the last full record, or under the first quarter hour
                            // when there is no full record. In the example, five characters go to
                            // 23:00.
                            String leftoverQualities = minuteQualities.substring(recordCount * 15, minuteQualities.length());

                            SleepOriginalEntry sleepOriginalEntry = sleepOriginalEntryDao.queryBuilder().where(
                                    SleepOriginalEntryDao.Properties.MacAddress.eq(application.macAddress),
                                    SleepOriginalEntryDao.Properties.MeasureTime.eq(recordMeasureTime)).unique();

                            if (sleepOriginalEntry == null) {
                                sleepOriginalEntry = new SleepOriginalEntry();
                                sleepOriginalEntry.setMacAddress(application.macAddress);
                                sleepOriginalEntry.setTimeInMillis(recordTimeInMillis);
                                sleepOriginalEntry.setMeasureTime(recordMeasureTime);
                                sleepOriginalEntry.setSleepQualitys(leftoverQualities);

                                sleepOriginalEntryDao.insert(sleepOriginalEntry);
                                Timber.e("保存睡眠数据1：" + sleepOriginalEntry.toString());
                            } else {
                                // An existing row at this minute, even one holding 15 characters,
                                // is overwritten by the shorter leftover string.
                                sleepOriginalEntry.setSleepQualitys(leftoverQualities);
                                sleepOriginalEntryDao.update(sleepOriginalEntry);
                                Timber.e("更新睡眠数据1：" + sleepOriginalEntry.toString());
                            }
                        }
                    }
                }
            }
        }
    }
}

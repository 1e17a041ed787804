/*
 * Reads a wristband's stored step, sleep, heart rate, blood pressure, blood oxygen, sport and user
 * rows through DAO query builders passed in by the caller, and shapes them into one-day lists or
 * maps keyed by day offset. Each instance query method wraps its query in a Callable, submits it
 * to the singleton's one shared executor and blocks on get(), so the calling thread waits while
 * the database work runs on a pool thread. Failures are logged with Timber and replaced by a
 * default: an empty list for one-day queries, and null for multi-day maps and the user row. Sleep
 * rows go through a second stage that joins their per-row quality digit strings on a
 * one-digit-per-minute timeline, pads gaps with zeros and cuts the result into runs, one
 * SleepEntry per run.
 */
package com.priraro.livefit.manager;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.livefit.mvp.model.entity.SleepOriginalEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.livefit.util.ExecutorsUtils;
import com.priraro.livefit.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

/**
 * 手环数据库 操作管理类
 */
public class DataManager {

    /**
     * Thread count passed to ExecutorsUtils.newFixedThreadPool; only read in the constructor.
     */
    private static final int THREAD_COUNT = 16;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance; without it another thread could see a non-null reference before the constructor's
     * write to executorService is visible.
     */
    private static volatile DataManager mInstance = null;

    private ExecutorService executorService;

    /**
     * Private so the only way to get an instance, and its pool, is getInstance.
     */
    private DataManager() {
        executorService = ExecutorsUtils.newFixedThreadPool(THREAD_COUNT);
    }

    public static DataManager getInstance() {
        // The unlocked first check keeps the common path free of locking; the second check inside
        // the lock stops two threads that both saw null from each building an instance with its
        // own pool.
        if (mInstance == null) {
            synchronized (DataManager.class) {
                if (mInstance == null) {
                    mInstance = new DataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取用户信息
     *
     * @param macAddress 手环设备地址
     * @return
     */
    public UserEntry getUserEntry(final UserEntryDao userEntryDao, final String macAddress) {
        // Returns the row with row id 1 when the user table has any row, otherwise null; also null
        // when the task fails.
        UserEntry userEntry = null;
        try {
            final Callable<UserEntry> task = new Callable<UserEntry>() {
                @Override
                public UserEntry call() {
                    // Checking count first lets an empty table yield null without a row lookup.
                    if (userEntryDao.count() != 0) {
                        return userEntryDao.loadByRowId(1);
                    }
                    return null;
                }
            };
            // get() blocks until the pool thread finishes; InterruptedException and
            // ExecutionException both land in the catch and leave userEntry null.
            userEntry = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getUserEntry exception:" + e.getMessage());
        }
        return userEntry;
    }

    /**
     * 获取步数数据
     *
     * @param stepEntryDao
     * @param macAddress
     * @param timeInMillis
     * @return
     */
    public List<StepEntry> getOneDayStepDatas(final StepEntryDao stepEntryDao, final String macAddress, final long timeInMillis) {
        // Stays Collections.emptyList() if the task throws, and that list is immutable, so callers
        // must not add to the result.
        List<StepEntry> list = Collections.emptyList();
        try {
            Log.e("getOneDayStepDatas", "macAddress:" + macAddress + ",timeInMillis:" + timeInMillis);
            Callable<List<StepEntry>> task = new Callable<List<StepEntry>>() {
                @Override
                public List<StepEntry> call() {
                    // Rows of this band in the half-open window [timeInMillis, timeInMillis + one
                    // day), zero-step rows dropped, newest first. timeInMillis is used as given,
                    // so the caller decides where the day starts; for example 1,000,000 covers
                    // times up to 87,400,000 exclusive.
                    return stepEntryDao.queryBuilder()
                            .orderDesc(StepEntryDao.Properties.TimeInMillis)
                            .where(StepEntryDao.Properties.MacAddress.eq(macAddress),
                                    StepEntryDao.Properties.Step.gt(0),
                                    StepEntryDao.Properties.TimeInMillis.ge(timeInMillis),
                                    StepEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS))
                            .list();
                }
            };
            list = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getOneDayStepDatas exception:" + e.getMessage());
        }
        return list;
    }

    /**
     * Step rows for dayCount consecutive one-day windows starting at timeInMillis, keyed by offset
     * 0 to dayCount - 1. Days with no rows are absent, so callers must handle a null from get(i)
     * rather than expect every key. A dayCount of zero or less gives an empty map; a failed task
     * gives null.
     */
    public Map<Integer, List<StepEntry>> getMulitDayStepDatas(final StepEntryDao stepEntryDao, final String macAddress, final int dayCount, final long timeInMillis) {
        Map<Integer, List<StepEntry>> map = null;
        try {
            final Callable<Map<Integer, List<StepEntry>>> task = new Callable<Map<Integer, List<StepEntry>>>() {
                @Override
                public Map<Integer, List<StepEntry>> call() {
                    Map<Integer, List<StepEntry>> map = new HashMap<>();
                    for (int i = 0; i < dayCount; i++) {
                        // Day i covers [timeInMillis + i days, timeInMillis + (i + 1) days); for
                        // example i = 2 spans hours 48 to 72 after timeInMillis. No ordering
                        // clause is set, so row order within a day is whatever the query returns.
                        List<StepEntry> list = stepEntryDao.queryBuilder().where(StepEntryDao.Properties.MacAddress.eq(macAddress),
                                StepEntryDao.Properties.Step.gt(0),
                                StepEntryDao.Properties.TimeInMillis.ge(timeInMillis + DateUtils.DAY_IN_MILLIS * i),
                                StepEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS * (i + 1))
                        ).list();
                        // Skipping empty days is what makes missing keys mean "no data".
                        if (list != null && !list.isEmpty()) {
                            map.put(i, list);
                        }
                    }
                    return map;
                }
            };
            map = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getMulitDayStepDatas exception:" + e.getMessage());
        }
        return map;
    }

    /**
     * Each date's ("yyyy-MM-dd") steps over the given step rows.
     */
    public static Map<String, Integer> getDaySteps(List<StepEntry> stepEntries) {
        // Sums steps per formatted date: two rows whose times format to the same date with 120 and
        // 80 steps give 200 under that key, and a row on another date starts its own key. Grouping
        // follows whatever TimeUtils.getYYYYMMdd returns for each time; a null list throws
        // NullPointerException in the loop.
        Map<String, Integer> daySteps = new HashMap<>();
        for (StepEntry entry : stepEntries) {
            String date = TimeUtils.getYYYYMMdd(entry.getTimeInMillis());
            // A null here means this is the first row for the date, counted from 0.
            Integer step = daySteps.get(date);
            daySteps.put(date, (step == null ? 0 : step) + entry.getStep());
        }
        return daySteps;
    }

    /**
     * 获取睡眠质量
     *
     * @param bytes 睡眠质量值
     * @return
     */
    public static String getSleepQualitys(byte... bytes) {
        // Unpacks 2-bit values, lowest bits first, into a digit string: each byte but the last
        // gives four digits and the last gives three, so n bytes yield 4n - 1 digits, each 0 to 3.
        // Example: bytes 0x24, 0x24 give "0120" then "012", so "0120012". Four bytes give 15
        // digits, the same length as the zero block getSleepBlockDatas pads for each missing
        // 15-minute slot. Null or no bytes returns "".
        StringBuilder builder = null;
        if (bytes != null && bytes.length != 0) {
            builder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                int length = 7;
                // A limit of 7 lets j take 0, 2, 4 and 6; a limit of 5 stops after 4, dropping the
                // top two bits of the last byte.
                if (i == bytes.length - 1) length = 5;
                for (int j = 0; j < length; j += 2) {
                    // The mask keeps only two bits, so the sign bits that >> carries in from a
                    // negative byte never reach the digit.
                    int quality = ((bytes[i] >> j) & 0x03);
                    builder.append(quality);
                }
            }
        }
        return builder == null ? "" : builder.toString();
    }

    /**
     * 获取睡眠数据
     *
     * @param sleepOriginalEntryDao
     * @param macAddress
     * @param timeInMillis
     * @return
     */
    public List<SleepEntry> getOneDaySleepDatas(final SleepOriginalEntryDao sleepOriginalEntryDao, final String macAddress, final long timeInMillis) {
        // Stays an empty list only when the task fails; a successful query with no rows or no 1/2
        // digits returns null from getSleepBlockDatas, so callers must handle both null and empty.
        List<SleepEntry> sleepEntryList = Collections.emptyList();
        try {
            final Callable<List<SleepEntry>> task = new Callable<List<SleepEntry>>() {
                @Override
                public List<SleepEntry> call() {
                    // The window runs 12 hours either side of timeInMillis; with a midnight value
                    // it spans noon before to noon after, so a sleep crossing midnight falls in
                    // one window. Ascending order is required because getSleepBlockDatas measures
                    // gaps between consecutive rows and lays them out forward from the first row's
                    // time.
                    List<SleepOriginalEntry> originalEntries = sleepOriginalEntryDao.queryBuilder()
                            .orderAsc(SleepOriginalEntryDao.Properties.TimeInMillis)
                            .where(SleepOriginalEntryDao.Properties.MacAddress.eq(macAddress),
                                    SleepOriginalEntryDao.Properties.TimeInMillis.ge(timeInMillis - DateUtils.HOUR_IN_MILLIS * 12),
                                    SleepOriginalEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.HOUR_IN_MILLIS * 12))
                            .list();
                    return getSleepBlockDatas(originalEntries);
                }
            };
            sleepEntryList = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getOneDaySleepDatas exception:" + e.getMessage());
        }
        return sleepEntryList;
    }

    /**
     * 获取多天睡眠数据
     *
     * @param sleepOriginalEntryDao
     * @param macAddress
     * @param dayCount
     * @param timeInMillis
     * @return
     */
    public Map<Integer, List<SleepEntry>> getMulitDaySleepDatas(final SleepOriginalEntryDao sleepOriginalEntryDao, final String macAddress, final int dayCount, final long timeInMillis) {
        // Day i's window is centred on timeInMillis + i days with 12 hours on each side, so
        // windows are adjacent and never overlap: i = 1 covers [timeInMillis + 12 h, timeInMillis
        // + 36 h). Days with no rows or no 1/2 digits are absent; a failed task gives null.
        Map<Integer, List<SleepEntry>> map = null;
        try {
            final Callable<Map<Integer, List<SleepEntry>>> task = new Callable<Map<Integer, List<SleepEntry>>>() {
                @Override
                public Map<Integer, List<SleepEntry>> call() {
                    Map<Integer, List<SleepEntry>> map = new HashMap<>();
                    for (int i = 0; i < dayCount; i++) {
                        List<SleepOriginalEntry> originalEntries = sleepOriginalEntryDao.queryBuilder()
                                .orderAsc(SleepOriginalEntryDao.Properties.TimeInMillis)
                                .where(SleepOriginalEntryDao.Properties.MacAddress.eq(macAddress),
                                        SleepOriginalEntryDao.Properties.TimeInMillis.ge(timeInMillis + DateUtils.DAY_IN_MILLIS * i - DateUtils.HOUR_IN_MILLIS * 12),
                                        SleepOriginalEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS * i + DateUtils.HOUR_IN_MILLIS * 12)
                                ).list();
                        // Both checks matter: getSleepBlockDatas returns null for empty input and
                        // for strings made only of 0 and 3.
                        if (originalEntries != null && !originalEntries.isEmpty()) {
                            List<SleepEntry> sleepEntryList = getSleepBlockDatas(originalEntries);
                            if (sleepEntryList != null && !sleepEntryList.isEmpty()) {
                                map.put(i, sleepEntryList);
                            }
                        }
                    }
                    return map;
                }
            };
            map = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getMulitDaySleepDatas exception:" + e.getMessage());
        }
        return map;
    }

    /**
     * 获取睡眠分段数据
     *
     * @param originalEntries
     * @return
     */
    private static List<SleepEntry> getSleepBlockDatas(List<SleepOriginalEntry> originalEntries) {
        // Returns null for null or empty input and when the joined string has no 1 or 2; otherwise
        // the runs in time order. Input must be sorted oldest first, as both callers request.
        List<SleepEntry> sleepEntries = null;
        if (originalEntries != null && !originalEntries.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            // Start of the timeline: the first digit of the first row is the minute at this time,
            // and each further digit is one minute later.
            long firstTime = originalEntries.get(0).getTimeInMillis();
            for (int i = 0; i < originalEntries.size(); i++) {
                SleepOriginalEntry entry = originalEntries.get(i);
                int mark = 0;
                if (i > 0) {
                    SleepOriginalEntry last = originalEntries.get(i - 1);
                    // Number of 15-minute slots between consecutive rows, truncated: rows 15
                    // minutes apart give 1 and add no padding; 45 minutes apart give 3, so two
                    // 15-zero blocks (30 minutes) are inserted; 29 minutes apart gives 1 and no
                    // padding. Later minutes stay aligned only if each row's string is 15 digits
                    // long.
                    mark = (int) ((entry.getTimeInMillis() - last.getTimeInMillis()) / DateUtils.MINUTE_IN_MILLIS / 15);
                }
                if (mark > 1) {
                    for (int j = 0; j < mark - 1; j++) {
                        builder.append("000000000000000");
                    }
                }
                String quality = entry.getSleepQualitys();
                builder.append(quality);
            }
            // The joined string and its start time are logged before trimming.
            String quality = builder.toString();
            Timber.i("原始睡眠数据：" + TimeUtils.getYYYYMMddHHmm(firstTime) + ", " + quality);
            // Only 1 and 2 count as sleep here; a string made of 0 and 3 alone yields null.
            if (!quality.isEmpty() && (quality.contains("1") || quality.contains("2"))) {
                // Each leading zero removed moves the start one minute later, so the first entry
                // begins at the first non-zero digit; trailing zeros are cut with no time change.
                // Afterwards the string is non-empty and begins and ends with a non-zero digit.
                while (quality.startsWith("0")) {
                    quality = quality.substring(1);
                    firstTime += DateUtils.MINUTE_IN_MILLIS;
                }
                while (quality.endsWith("0")) {
                    quality = quality.substring(0, quality.length() - 1);
                }
                Timber.i("获取睡眠分段数据 :" + TimeUtils.getYYYYMMddHHmm(firstTime) + ", " + quality);
                sleepEntries = new ArrayList<>();
                // Run-length encoding: length counts the current run and an entry is written when
                // the next digit differs or at the last digit. Example: trimmed "11122" starting
                // at T gives (T, type 1, 3 minutes) and (T + 3 minutes, type 2, 2 minutes). Zeros
                // and 3s between sleep digits become entries of type 0 or 3.
                int length = 1;
                for (int j = 0; j < quality.length(); j++) {
                    // Holds the character code; subtracting '0' below turns '2' into 2.
                    int sleepType = quality.charAt(j);
                    if (j < quality.length() - 1) {
                        int nextType = quality.charAt(j + 1);
                        if (sleepType == nextType) {
                            length++;
                        } else {
                            SleepEntry sleepEntry = new SleepEntry();
                            sleepEntry.setTimeInMillis(firstTime);
                            sleepEntry.setSleepType(sleepType - '0');
                            sleepEntry.setSleepTime(length);
                            sleepEntries.add(sleepEntry);
                            // Moves the start past this run, one minute per digit, so the next
                            // entry begins where this one ends.
                            firstTime += length * 60 * 1000;
                            length = 1;
                        }
                    } else {
                        // The last digit always closes the final run, which needs no time advance.
                        SleepEntry sleepEntry = new SleepEntry();
                        sleepEntry.setTimeInMillis(firstTime);
                        sleepEntry.setSleepType(sleepType - '0');
                        sleepEntry.setSleepTime(length);
                        sleepEntries.add(sleepEntry);
                    }
                }
            }
        }
        return sleepEntries;
    }

    /**
     * Same steps and same result as getSleepBlockDatas; a change made to one is not reflected in
     * the other.
     */
    private static List<SleepEntry> getSleepBlockDatasOld(List<SleepOriginalEntry> originalEntries) {
        List<SleepEntry> sleepEntries = null;
        if (originalEntries != null && !originalEntries.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            long firstTime = originalEntries.get(0).getTimeInMillis();
            for (int i = 0; i < originalEntries.size(); i++) {
                SleepOriginalEntry entry = originalEntries.get(i);
                int mark = 0;
                if (i > 0) {
                    SleepOriginalEntry last = originalEntries.get(i - 1);
                    mark = (int) ((entry.getTimeInMillis() - last.getTimeInMillis()) / DateUtils.MINUTE_IN_MILLIS / 15);
                }
                if (mark > 1) {
                    for (int j = 0; j < mark - 1; j++) {
                        builder.append("000000000000000");
                    }
                }
                String quality = entry.getSleepQualitys();
                builder.append(quality);
            }
            String quality = builder.toString();
            Timber.i("原始睡眠数据：" + TimeUtils.getYYYYMMddHHmm(firstTime) + ", " + quality);
            if (!quality.isEmpty() && (quality.contains("1") || quality.contains("2"))) {
                while (quality.startsWith("0")) {
                    quality = quality.substring(1);
                    firstTime += DateUtils.MINUTE_IN_MILLIS;
                }
                while (quality.endsWith("0")) {
                    quality = quality.substring(0, quality.length() - 1);
                }
                Timber.i("获取睡眠分段数据 :" + TimeUtils.getYYYYMMddHHmm(firstTime) + ", " + quality);
                sleepEntries = new ArrayList<>();
                int length = 1;
                for (int j = 0; j < quality.length(); j++) {
                    int sleepType = quality.charAt(j);
                    if (j < quality.length() - 1) {
                        int nextType = quality.charAt(j + 1);
                        if (sleepType == nextType) {
                            length++;
                        } else {
                            SleepEntry sleepEntry = new SleepEntry();
                            sleepEntry.setTimeInMillis(firstTime);
                            sleepEntry.setSleepType(sleepType - '0');
                            sleepEntry.setSleepTime(length);
                            sleepEntries.add(sleepEntry);
                            firstTime += length * 60 * 1000;
                            length = 1;
                        }
                    } else {
                        SleepEntry sleepEntry = new SleepEntry();
                        sleepEntry.setTimeInMillis(firstTime);
                        sleepEntry.setSleepType(sleepType - '0');
                        sleepEntry.setSleepTime(length);
                        sleepEntries.add(sleepEntry);
                    }
                }
            }
        }
        return sleepEntries;
    }

    /**
     * 获取心率数据
     *
     * @param dbEntryDao
     * @param macAddress
     * @param timeInMillis
     * @return
     */
    public List<DBEntry> getOneDayHrDatas(final DBEntryDao dbEntryDao, final String macAddress, final long timeInMillis) {
        // Rows of this band with heart rate above 0 in [timeInMillis, timeInMillis + one day),
        // newest first; an empty list if the task fails.
        List<DBEntry> list = Collections.emptyList();
        try {
            final Callable<List<DBEntry>> task = new Callable<List<DBEntry>>() {
                @Override
                public List<DBEntry> call() {
                    return dbEntryDao.queryBuilder()
                            .orderDesc(DBEntryDao.Properties.TimeInMillis)
                            .where(DBEntryDao.Properties.MacAddress.eq(macAddress),
                                    DBEntryDao.Properties.HeartRate.gt(0),
                                    DBEntryDao.Properties.TimeInMillis.ge(timeInMillis),
                                    DBEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS))
                            .list();
                }
            };
            list = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getOneDayHrDatas exception:" + e.getMessage());
        }
        return list;
    }


    /**
     * 获取多天的心率数据
     *
     * @param dbEntryDao
     * @param macAddress
     * @param dayCount
     * @param timeInMillis
     * @return
     */
    public Map<Integer, List<DBEntry>> getMulitDayHrDatas(final DBEntryDao dbEntryDao, final String macAddress, final int dayCount, final long timeInMillis) {
        // Keys are day offsets, each day's rows oldest first, and days without heart rate rows are
        // left out. Returns null on failure.
        Map<Integer, List<DBEntry>> map = null;
        try {
            final Callable<Map<Integer, List<DBEntry>>> task = new Callable<Map<Integer, List<DBEntry>>>() {
                @Override
                public Map<Integer, List<DBEntry>> call() {
                    Map<Integer, List<DBEntry>> map = new HashMap<>();
                    // Day i spans [timeInMillis + i days, timeInMillis + (i + 1) days), the same
                    // windows as the other multi-day queries.
                    for (int i = 0; i < dayCount; i++) {
                        List<DBEntry> list = dbEntryDao.queryBuilder().where(DBEntryDao.Properties.MacAddress.eq(macAddress),
                                DBEntryDao.Properties.HeartRate.gt(0),
                                DBEntryDao.Properties.TimeInMillis.ge(timeInMillis + DateUtils.DAY_IN_MILLIS * i),
                                DBEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS * (i + 1))
                        ).orderAsc(DBEntryDao.Properties.TimeInMillis).list();
                        if (list != null && !list.isEmpty()) {
                            map.put(i, list);
                        }
                    }
                    return map;
                }
            };
            map = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getMulitDayHrDatas exception:" + e.getMessage());
        }
        return map;
    }

    /**
     * 获取血压数据
     *
     * @param dbEntryDao
     * @param macAddress
     * @param timeInMillis
     * @return
     */
    public List<DBEntry> getOneDayBpDatas(final DBEntryDao dbEntryDao, final String macAddress, final long timeInMillis) {
        // A row needs both systolic and diastolic above 0; a row with only one of them set is left
        // out. Same one-day window, newest first, empty list on failure.
        List<DBEntry> list = Collections.emptyList();
        try {
            final Callable<List<DBEntry>> task = new Callable<List<DBEntry>>() {
                @Override
                public List<DBEntry> call() {
                    return dbEntryDao.queryBuilder().orderDesc(DBEntryDao.Properties.TimeInMillis)
                            .where(DBEntryDao.Properties.MacAddress.eq(macAddress),
                                    DBEntryDao.Properties.Systolic.gt(0),
                                    DBEntryDao.Properties.Diastolic.gt(0),
                                    DBEntryDao.Properties.TimeInMillis.ge(timeInMillis),
                                    DBEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS))
                            .list();
                }
            };
            list = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getOneDayBpDatas exception:" + e.getMessage());
        }
        return list;
    }


    /**
     * 获取多天的血压数据
     *
     * @param dbEntryDao
     * @param macAddress
     * @param dayCount
     * @param timeInMillis
     * @return
     */
    public Map<Integer, List<DBEntry>> getMulitDayBpDatas(final DBEntryDao dbEntryDao, final String macAddress, final int dayCount, final long timeInMillis) {
        // Same day windows and empty-day omission as the step version; both pressures must be
        // above 0, rows are unordered within a day, and a failed task gives null.
        Map<Integer, List<DBEntry>> map = null;
        try {
            final Callable<Map<Integer, List<DBEntry>>> task = new Callable<Map<Integer, List<DBEntry>>>() {
                @Override
                public Map<Integer, List<DBEntry>> call() {
                    Map<Integer, List<DBEntry>> map = new HashMap<>();
                    for (int i = 0; i < dayCount; i++) {
                        List<DBEntry> list = dbEntryDao.queryBuilder().where(DBEntryDao.Properties.MacAddress.eq(macAddress),
                                DBEntryDao.Properties.Systolic.gt(0),
                                DBEntryDao.Properties.Diastolic.gt(0),
                                DBEntryDao.Properties.TimeInMillis.ge(timeInMillis + DateUtils.DAY_IN_MILLIS * i),
                                DBEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS * (i + 1))
                        ).list();
                        if (list != null && !list.isEmpty()) {
                            map.put(i, list);
                        }
                    }
                    return map;
                }
            };
            map = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getMulitDayBpDatas exception:" + e.getMessage());
        }
        return map;
    }

    /**
     * 获取血氧数据
     *
     * @param dbEntryDao
     * @param macAddress
     * @param timeInMillis
     * @return
     */
    public List<DBEntry> getOneDayBoDatas(final DBEntryDao dbEntryDao, final String macAddress, final long timeInMillis) {
        // Rows with blood oxygen above 0 in the one-day window, newest first; empty list on
        // failure.
        List<DBEntry> list = Collections.emptyList();
        try {
            final Callable<List<DBEntry>> task = new Callable<List<DBEntry>>() {
                @Override
                public List<DBEntry> call() {
                    return dbEntryDao.queryBuilder().orderDesc(DBEntryDao.Properties.TimeInMillis)
                            .where(DBEntryDao.Properties.MacAddress.eq(macAddress),
                                    DBEntryDao.Properties.BloodOxygen.gt(0),
                                    DBEntryDao.Properties.TimeInMillis.ge(timeInMillis),
                                    DBEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS))
                            .list();
                }
            };
            list = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getOneDayBoDatas exception:" + e.getMessage());
        }
        return list;
    }

    /**
     * 获取多天血氧数据
     *
     * @param dbEntryDao
     * @param macAddress
     * @param dayCount
     * @param timeInMillis
     * @return
     */
    public Map<Integer, List<DBEntry>> getMulitDayBoDatas(final DBEntryDao dbEntryDao, final String macAddress, final int dayCount, final long timeInMillis) {
        // Same day windows as the other multi-day queries with blood oxygen above 0; days without
        // rows are absent, rows are unordered within a day, and a failed task gives null.
        Map<Integer, List<DBEntry>> map = null;
        try {
            final Callable<Map<Integer, List<DBEntry>>> task = new Callable<Map<Integer, List<DBEntry>>>() {
                @Override
                public Map<Integer, List<DBEntry>> call() {
                    Map<Integer, List<DBEntry>> map = new HashMap<>();
                    for (int i = 0; i < dayCount; i++) {
                        List<DBEntry> list = dbEntryDao.queryBuilder().where(DBEntryDao.Properties.MacAddress.eq(macAddress),
                                DBEntryDao.Properties.BloodOxygen.gt(0),
                                DBEntryDao.Properties.TimeInMillis.ge(timeInMillis + DateUtils.DAY_IN_MILLIS * i),
                                DBEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS * (i + 1))
                        ).list();
                        if (list != null && !list.isEmpty()) {
                            map.put(i, list);
                        }
                    }
                    return map;
                }
            };
            map = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getMulitDayBoDatas exception:" + e.getMessage());
        }
        return map;
    }

    /**
     * 获取运动数据
     *
     * @param sportEntryDao
     * @param macAddress
     * @param timeInMillis
     * @return
     */
    public List<SportEntry> getOneDaySportDatas(final SportEntryDao sportEntryDao, final String macAddress, final long timeInMillis) {
        // Merges two sets in the one-day window, both with sport duration above 0: band rows
        // (Source 1) of this address, queried only when macAddress is non-empty, and phone rows
        // (Source 0) from any address. Empty list if the task fails.
        List<SportEntry> list = Collections.emptyList();
        try {
            final Callable<List<SportEntry>> task = () -> {
                List<SportEntry> deviceSportEntries = null;
                if (!TextUtils.isEmpty(macAddress)) {
                    deviceSportEntries = sportEntryDao.queryBuilder().where(
                            SportEntryDao.Properties.MacAddress.eq(macAddress),
                            SportEntryDao.Properties.Source.eq(1),
                            SportEntryDao.Properties.SportDuration.gt(0),
                            SportEntryDao.Properties.TimeInMillis.ge(timeInMillis),
                            SportEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS)
                    ).list();
                }
                // No address filter, so phone rows are returned whichever band is asked for,
                // including when macAddress is empty.
                List<SportEntry> phoneSportEntries = sportEntryDao.queryBuilder().where(
                         SportEntryDao.Properties.Source.eq(0),
                         SportEntryDao.Properties.SportDuration.gt(0),
                        SportEntryDao.Properties.TimeInMillis.ge(timeInMillis),
                        SportEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS)
                ).orderDesc(SportEntryDao.Properties.TimeInMillis).list();
                // Gives addAll below a list to append to.
                if (phoneSportEntries == null) {
                    phoneSportEntries = new ArrayList<>();
                }
                if (deviceSportEntries != null) {
                    phoneSportEntries.addAll(deviceSportEntries);
                    // Re-sorts the merged list newest first; two times in the same one-day window
                    // differ by under 86,400,000 ms, which fits in an int, so the cast keeps the
                    // sign. With no band query the phone list is already in that order.
                    Collections.sort(phoneSportEntries, (o1, o2) -> (int) (o2.getTimeInMillis() - o1.getTimeInMillis()));
                }
                return phoneSportEntries;
            };
            list = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getOneDaySportDatas exception:" + e.getMessage());
        }
        return list;
    }

    /**
     * 获取多天运动数据
     *
     * @param sportEntryDao
     * @param macAddress
     * @param dayCount
     * @param timeInMillis
     * @return
     */
    public Map<Integer, List<SportEntry>> getMulitDaySportDatas(final SportEntryDao sportEntryDao, final String macAddress, final int dayCount, final long timeInMillis) {
        // Per day, the phone rows come newest first followed by the band rows newest first; unlike
        // the one-day method the combined list is not re-sorted. Keys are day offsets as in the
        // other multi-day queries, days with neither kind of row are absent, and a failed task
        // gives null.
        Map<Integer, List<SportEntry>> map = null;
        try {
            final Callable<Map<Integer, List<SportEntry>>> task = () -> {
                Map<Integer, List<SportEntry>> dayMap = new HashMap<>();
                for (int i = 0; i < dayCount; i++) {
                    List<SportEntry> deviceSportEntries = null;
                    if (!TextUtils.isEmpty(macAddress)) {
                        deviceSportEntries = sportEntryDao.queryBuilder().orderDesc(SportEntryDao.Properties.TimeInMillis).where(
                                SportEntryDao.Properties.MacAddress.eq(macAddress),
                                SportEntryDao.Properties.Source.eq(1),
                                SportEntryDao.Properties.SportDuration.gt(0),
                                SportEntryDao.Properties.TimeInMillis.ge(timeInMillis + DateUtils.DAY_IN_MILLIS * i),
                                SportEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS * (i + 1))
                        ).list();
                    }

                    List<SportEntry> phoneSportEntries = sportEntryDao.queryBuilder()
                            .orderDesc(SportEntryDao.Properties.TimeInMillis).where(
                                    SportEntryDao.Properties.Source.eq(0),
                                    SportEntryDao.Properties.SportDuration.gt(0),
                                    SportEntryDao.Properties.TimeInMillis.ge(timeInMillis + DateUtils.DAY_IN_MILLIS * i),
                                    SportEntryDao.Properties.TimeInMillis.lt(timeInMillis + DateUtils.DAY_IN_MILLIS * (i + 1))
                            ).list();
                    if (phoneSportEntries == null) {
                        phoneSportEntries = new ArrayList<>();
                    }
                    if (deviceSportEntries != null) {
                        phoneSportEntries.addAll(deviceSportEntries);
                    }
                    // A day is kept only if either query found rows, so a missing key means no
                    // sport that day.
                    if (!phoneSportEntries.isEmpty()) {
                        dayMap.put(i, phoneSportEntries);
                    }
                }
                return dayMap;
            };
            map = executorService.submit(task).get();
        } catch (Exception e) {
            Timber.e("getMulitDaySportDatas exception:" + e.getMessage());
        }
        return map;
    }

}

/*
 * Runs DataManager's query helpers against real greenDAO tables on Robolectric's SQLite. Each test
 * inserts rows at offsets from a fixed instant DAY0 and checks which rows each call returns.
 * One-day calls take a device address and a day start. Multi-day calls return a map from day
 * offset to that day's list, and in the step and sleep cases a day with nothing has no key. Sleep
 * rows are per-minute code strings that the manager turns into runs, and the sport queries add the
 * phone's own records to the band's.
 */
package com.priraro.livefit.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.livefit.mvp.model.entity.SleepOriginalEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DataManager's windows and buckets through the real DAOs on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /**
     * Every row time is an offset from this instant, so the results do not depend on the clock.
     */
    private static final long DAY0 = 1_700_000_000_000L;
    private static final long HOUR = DateUtils.HOUR_IN_MILLIS;

    private final DataManager dataManager = DataManager.getInstance();

    @Test
    public void stepsOfOneDayAreTheBandsPositiveRowsInsideTheDayNewestFirst() {
        StepEntryDao dao = AppApplication.getInstance().getDaoSession().getStepEntryDao();
        // For day 0 only the rows at +1 h and +5 h should count. The row 1 ms before DAY0, the
        // zero-step row, the other band's row and the next day's row are each left out.
        dao.insert(new StepEntry(null, "AA", DAY0 - 1, "", 10, 0, 0));
        dao.insert(new StepEntry(null, "AA", DAY0 + HOUR, "", 100, 70, 4));
        dao.insert(new StepEntry(null, "AA", DAY0 + 5 * HOUR, "", 300, 200, 12));
        dao.insert(new StepEntry(null, "AA", DAY0 + 6 * HOUR, "", 0, 0, 0));
        dao.insert(new StepEntry(null, "BB", DAY0 + 2 * HOUR, "", 50, 30, 2));
        dao.insert(new StepEntry(null, "AA", DAY0 + DateUtils.DAY_IN_MILLIS, "", 20, 10, 1));

        List<StepEntry> day = dataManager.getOneDayStepDatas(dao, "AA", DAY0);
        assertEquals(2, day.size());
        assertEquals(300, day.get(0).getStep());
        assertEquals(100, day.get(1).getStep());

        // Over 3 days, day 0 holds the two rows and day 1 holds the 20-step row. Day 2 has no rows
        // and so no key.
        Map<Integer, List<StepEntry>> days = dataManager.getMulitDayStepDatas(dao, "AA", 3, DAY0);
        assertEquals(2, days.size());
        assertEquals(2, days.get(0).size());
        assertEquals(20, days.get(1).get(0).getStep());
    }

    @Test
    public void heartRateBloodPressureAndOxygenEachKeepOnlyTheirOwnReadings() {
        DBEntryDao dao = AppApplication.getInstance().getDaoSession().getDBEntryDao();
        dao.insert(new DBEntry(null, null, "AA", DAY0 + HOUR, "", 0, 72, 0, 0, 0));
        dao.insert(new DBEntry(null, null, "AA", DAY0 + 2 * HOUR, "", 0, 0, 120, 80, 0));
        // This row has a systolic value but a diastolic of 0, and the test expects it to count as
        // oxygen but not as blood pressure.
        dao.insert(new DBEntry(null, null, "AA", DAY0 + 3 * HOUR, "", 0, 0, 118, 0, 97));

        assertEquals(72, dataManager.getOneDayHrDatas(dao, "AA", DAY0).get(0).getHeartRate());
        assertEquals(1, dataManager.getOneDayBpDatas(dao, "AA", DAY0).size());
        assertEquals(97, dataManager.getOneDayBoDatas(dao, "AA", DAY0).get(0).getBloodOxygen());
        assertEquals(1, dataManager.getMulitDayBpDatas(dao, "AA", 7, DAY0).get(0).size());
    }

    @Test
    public void sleepRowsBecomeRunsOfOneSleepTypeWithTheirStartAndLength() {
        SleepOriginalEntryDao dao = AppApplication.getInstance().getDaoSession().getSleepOriginalEntryDao();
        long night = DAY0 - 2 * HOUR;
        // 45 minutes apart: the missing quarter in between counts as 15 minutes of no data.
        dao.insert(new SleepOriginalEntry(null, "AA", night + 45 * DateUtils.MINUTE_IN_MILLIS, "", "222220000000000"));
        // This row is inserted after the later one, so the block order must come from the times.
        dao.insert(new SleepOriginalEntry(null, "AA", night, "", "001111111111111"));

        // The first row's two leading 0 minutes and the second row's ten trailing 0 minutes give
        // no block. What remains is 13 minutes of type 1 from night + 2 min, a 30-minute type-0
        // run, and 5 minutes of type 2.
        List<SleepEntry> blocks = dataManager.getOneDaySleepDatas(dao, "AA", DAY0);
        assertEquals(3, blocks.size());
        assertEquals(1, blocks.get(0).getSleepType());
        assertEquals(night + 2 * DateUtils.MINUTE_IN_MILLIS, blocks.get(0).getTimeInMillis());
        assertEquals(13, blocks.get(0).getSleepTime());
        assertEquals(0, blocks.get(1).getSleepType());
        assertEquals(30, blocks.get(1).getSleepTime());
        assertEquals(2, blocks.get(2).getSleepType());
        assertEquals(5, blocks.get(2).getSleepTime());

        Map<Integer, List<SleepEntry>> days = dataManager.getMulitDaySleepDatas(dao, "AA", 2, DAY0);
        assertEquals(blocks.toString(), days.get(0).toString());
        assertTrue(!days.containsKey(1));
        // An address with no rows gives null, not an empty list.
        assertNull(dataManager.getOneDaySleepDatas(dao, "BB", DAY0));
    }

    @Test
    public void sleepQualityBytesGiveTwoBitsAMinuteAndThreeFromTheLastByte() {
        // 0xE4 is 11 10 01 00 in binary. Read from the low bits, each byte gives 0,1,2,3, but the
        // last byte gives only three of them, so 15 characters in all.
        assertEquals("012301230123012", DataManager.getSleepQualitys((byte) 0xE4, (byte) 0xE4, (byte) 0xE4, (byte) 0xE4));
        assertEquals("", DataManager.getSleepQualitys());
    }

    @Test
    public void sleepDaysRunNoonToNoonAndANightWithoutSleepGivesNoDay() {
        SleepOriginalEntryDao dao = AppApplication.getInstance().getDaoSession().getSleepOriginalEntryDao();
        // The rows at DAY0 − 12 h and DAY0 + 12 h land in days 0 and 1. The third row holds only
        // codes 0 and 3, and its day is expected to get no key.
        dao.insert(new SleepOriginalEntry(null, "AA", DAY0 - 12 * HOUR, "", "111111111111111"));
        dao.insert(new SleepOriginalEntry(null, "AA", DAY0 + 12 * HOUR, "", "222222222222222"));
        dao.insert(new SleepOriginalEntry(null, "AA", DAY0 + 36 * HOUR, "", "030303030303030"));

        // The TreeMap sorts the keys, so their string form is fixed.
        Map<Integer, List<SleepEntry>> days = new TreeMap<>(dataManager.getMulitDaySleepDatas(dao, "AA", 3, DAY0));
        assertEquals("[0, 1]", days.keySet().toString());
        assertEquals(DAY0 - 12 * HOUR, days.get(0).get(0).getTimeInMillis());
        assertEquals(2, days.get(1).get(0).getSleepType());
    }

    private static SportEntry sport(String mac, int source, long time, int duration) {
        return new SportEntry(null, null, mac, time, "", source, 0, duration, 100, 500, 20, false, null);
    }

    @Test
    public void sportJoinsThisBandsRecordsWithThePhonesNewestFirst() {
        SportEntryDao dao = AppApplication.getInstance().getDaoSession().getSportEntryDao();
        // For AA on day 0 the phone row (empty address, source 0) at +3 h should come first and
        // AA's +1 h row second. The BB row and AA's zero-duration row should be left out.
        dao.insert(sport("AA", 1, DAY0 + HOUR, 600));
        dao.insert(sport("BB", 1, DAY0 + 2 * HOUR, 600));
        dao.insert(sport("", 0, DAY0 + 3 * HOUR, 600));
        dao.insert(sport("AA", 1, DAY0 + 4 * HOUR, 0));
        dao.insert(sport("AA", 1, DAY0 + 5 * HOUR + DateUtils.DAY_IN_MILLIS, 600));

        List<SportEntry> day = dataManager.getOneDaySportDatas(dao, "AA", DAY0);
        assertEquals(2, day.size());
        assertEquals(DAY0 + 3 * HOUR, day.get(0).getTimeInMillis());
        assertEquals(1, day.get(1).getSource());
        assertEquals(1, dataManager.getOneDaySportDatas(dao, "", DAY0).size());
        Map<Integer, List<SportEntry>> days = dataManager.getMulitDaySportDatas(dao, "AA", 2, DAY0);
        // Day 1 holds only AA's next-day record; the phone row stays in day 0.
        assertEquals(2, days.get(0).size());
        assertEquals(1, days.get(1).size());
    }
}

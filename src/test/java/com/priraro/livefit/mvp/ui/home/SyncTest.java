/*
 * Fills a simulated band with records, starts the app, lets it sync, then checks the database
 * rows, Home's totals and the frames the app sent. The default time zone is moved in @Before so
 * the run happens near local noon, and restored in @After; records placed some hours from today's
 * midnight then land on the day intended. daysAsked and since read the app's request frames: 0x11
 * frames carry a day offset in byte 3, and 0x13 frames a seconds value in bytes 3 to 6. pull plays
 * a downward drag on the refresh layout.
 */
package com.priraro.livefit.mvp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.host.Band;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.SleepOriginalEntry;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the band's records reach the database and Home; the frames' storage; the sync's day cursor. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private static final long H = DateUtils.HOUR_IN_MILLIS;
    private static final long DAY = DateUtils.DAY_IN_MILLIS;
    private final TimeZone zone = TimeZone.getDefault();
    private long today;

    /** The runs happen about noon (the phone's zone chosen so, on a quarter hour): each record falls on its day. */
    @Before
    public void atNoon() {
        // Minutes from the current UTC minute of day to noon, truncated toward zero to a quarter
        // hour: at 15:40 UTC, 720 - 940 = -220, /15 = -14, *15 = -210, giving GMT-03:30 and a
        // local time of 12:10; at 05:40 UTC, 380 becomes 375 and local time is 11:55, so the local
        // time always falls within 15 minutes of noon.
        int minutes = (int) (12 * 60 - System.currentTimeMillis() / 60_000 % (24 * 60)) / 15 * 15;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%s%02d:%02d",
                minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
        // Midnight in the zone just set, the base every record time is built from.
        today = TimeUtils.getStartTimeStampOfDay(new Date());
        // Marks consent as given so no dialog blocks the start.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_reminder_privacy_policy", false);
    }

    @After
    public void backToTheZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Byte 3 of each 0x11 frame in the order sent; a byte above 127 would come back negative, but
     * the offsets here are 0 to 27.
     */
    private static List<Integer> daysAsked(Band band) {
        List<Integer> days = new ArrayList<>();
        for (byte[] frame : band.frames(0x11)) {
            days.add((int) frame[3]);
        }
        return days;
    }

    private static long since(byte[] frame) {
        // Little-endian from byte 3, each byte masked with 0xff so a high bit does not
        // sign-extend: bytes 0x10, 0x27, 0, 0 give 10000.
        return frame[3] & 0xffL | (frame[4] & 0xffL) << 8 | (frame[5] & 0xffL) << 16 | (frame[6] & 0xffL) << 24;
    }

    /**
     * Down at y 20, moves to 200 and 700, up at 700, all at x 100 with the same timestamps: a
     * 680-pixel pull down.
     */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}};
        for (int[] move : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 100, move[1], 0));
        }
    }

    @Test
    public void theSyncAfterConnectingStoresTheBandsRecordsAndHomeShowsThem() throws Exception {
        Band band = AppHost.bound();
        // Today's two records add to the asserted 2000, 1500 and 70, while the record 14 hours
        // before midnight falls on the day before and only adds a third step row; only this first
        // record has non-zero values in its last four places, giving the single heart rate row
        // with 72.
        band.record(today + 9 * H, 1200, 900, 40, 72, 118, 76, 97);
        band.record(today + 10 * H, 800, 600, 30, 0, 0, 0, 0);
        band.record(today - 14 * H, 500, 350, 20, 0, 0, 0, 0);
        // The string holds 20 '1's, 10 '2's and 3 '0's, matching the asserted sleep totals of 30
        // and 10; starting at 01:10, it is stored in the slots 01:00, 01:15 and 01:30.
        band.night(today + H + 10 * DateUtils.MINUTE_IN_MILLIS, "111112222222222" + "111111111111111" + "000");
        // The 30 passed here is stored as a duration of 1800.
        band.sport(today + 8 * H, 1, 30, 3000, 2500, 150, false);
        Activity main = AppHost.start().get();
        AppHost.idle(15_000);

        DaoSession db = AppApplication.getInstance().getDaoSession();
        CurrentDataEntry current = db.getCurrentDataEntryDao().loadAll().get(0);
        assertEquals(Arrays.asList(2000, 1500, 70, 30, 10), Arrays.asList(current.getStep(), current.getDistance(),
                current.getCal(), current.getTotalSleepTime(), current.getDeepSleepTime()));
        assertEquals(3, db.getStepEntryDao().count());
        assertEquals(1, db.getDBEntryDao().count());
        assertEquals(72, db.getDBEntryDao().loadAll().get(0).getHeartRate());
        List<String> slots = new ArrayList<>();
        for (SleepOriginalEntry entry : db.getSleepOriginalEntryDao().loadAll()) {
            slots.add(entry.getMeasureTime().substring(11));
        }
        assertEquals(Arrays.asList("01:00", "01:15", "01:30"), slots);
        assertEquals(1800, db.getSportEntryDao().loadAll().get(0).getSportDuration());

        assertFalse(AppApplication.getInstance().isRefreshing);
        assertEquals("2000", ((TextView) main.findViewById(R.id.tv_step_value)).getText().toString());
        assertEquals("30", ((TextView) main.findViewById(R.id.tv_min_value)).getText().toString());
    }

    @Test
    public void theFirstSyncAsksTwentySevenDaysBackAndAPullTheDaysSinceTheLastOne() throws Exception {
        Band band = AppHost.bound();
        // Fifteen minutes before midnight, so this record belongs to the day before.
        band.record(today - 15 * DateUtils.MINUTE_IN_MILLIS, 100, 70, 4, 0, 0, 0, 0);
        Activity main = AppHost.start().get();
        AppHost.idle(15_000);
        List<Integer> all = new ArrayList<>();
        // The first sync asks day offsets 27 down to 0, 28 requests in descending order.
        for (int day = 27; day >= 0; day--) {
            all.add(day);
        }
        assertEquals(all, daysAsked(band));

        // The last sync time is stored per band address, and here reads about one day before now,
        // within 20 seconds.
        long latest = SPUtils.getLong(main, "latest_sync_data_time_" + band.address, 0);
        assertEquals((double) (System.currentTimeMillis() - DAY), latest, 20_000);
        // Cleared so only the frames sent after the pull are counted.
        band.received.clear();
        pull(main.findViewById(R.id.refreshLayout));
        AppHost.idle(10_000);
        assertEquals(Arrays.asList(1, 0), daysAsked(band));
        // The 0x13 frame carries that stored time in seconds.
        assertEquals(latest / 1000, since(band.frames(0x13).get(0)));
        // Still one step row: the same record read again is not stored twice.
        assertEquals(1, AppApplication.getInstance().getDaoSession().getStepEntryDao().count());
    }
}

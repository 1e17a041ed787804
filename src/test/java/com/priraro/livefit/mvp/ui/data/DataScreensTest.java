/*
 * Drives the app in Robolectric the way a user would. setUp writes steps, sleep, vital-sign, sport
 * and current-day rows for one bound band, then starts the app and waits out Home's delayed first
 * read. Each test taps a Home card or the Mine tab and checks the texts of the screens that open.
 * follow() starts a screen opened by a click from the intent the app last asked for. tap() reaches
 * the day/week/month segments and the date arrows at a fraction of a view's width. Week and month
 * expectations branch on sameWeek and sameMonth, because yesterday's rows count only when
 * yesterday shares the current week or month.
 */
package com.priraro.livefit.mvp.ui.data;

import static com.priraro.livefit.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.model.entity.SleepOriginalEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.mvp.ui.mine.MyWeeklyActivity;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 7-13 and 39: Home's cards and the history screens they open, from rows of today and
 * yesterday put in the database of a bound band, as a user opens them from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class DataScreensTest {

    private static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * One hour and one minute in milliseconds; every inserted row is timed as today or yesterday
     * plus multiples of these.
     */
    private static final long H = 3_600_000L;
    private static final long MIN = 60_000L;

    private long today;
    private long yesterday;
    /** Yesterday falls in the current week / month (not so on a Sunday / the 1st). */
    private boolean sameWeek;
    private boolean sameMonth;
    private FragmentActivity main;

    @Before
    public void startWithRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the app starts, so the start already finds this key set.
        SPUtils.putBoolean(app, "is_first_reminder_privacy_policy", false);
        // What the app loads from the stored MAC_ADDRESS of the bound band when it starts.
        AppApplication.getInstance().macAddress = MAC;
        Calendar c = Calendar.getInstance();
        today = TimeUtils.getStartTimeStampOfDay(c.getTime());
        // Checked before the calendar steps back a day. With Sunday as the first day of the week,
        // yesterday is outside the current week only on a Sunday; likewise it is outside the
        // current month only on the 1st.
        sameWeek = c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
        sameMonth = c.get(Calendar.DAY_OF_MONTH) != 1;
        c.add(Calendar.DAY_OF_MONTH, -1);
        yesterday = TimeUtils.getStartTimeStampOfDay(c.getTime());

        DaoSession db = AppApplication.getInstance().getDaoSession();
        // Today's rows total 1000 + 2000 + 500 = 3500 steps and 800 + 1500 + 0 = 2300 distance.
        // Yesterday's total 7000 steps, so a two-day average is 5250 and the two-day total is
        // 10500.
        db.getStepEntryDao().insert(new StepEntry(null, MAC, today + 8 * H, "", 1000, 800, 40));
        db.getStepEntryDao().insert(new StepEntry(null, MAC, today + 10 * H, "", 2000, 1500, 80));
        db.getStepEntryDao().insert(new StepEntry(null, MAC, today + 13 * H, "", 500, 0, 0));
        db.getStepEntryDao().insert(new StepEntry(null, MAC, yesterday + 9 * H, "", 4000, 3000, 150));
        db.getStepEntryDao().insert(new StepEntry(null, MAC, yesterday + 18 * H, "", 3000, 2000, 100));
        // Last night from 23:00: 15 light, 30 deep, 5 awake and 10 light minutes; the night before
        // from 22:30: 15 deep and 15 light.
        String[] night = {"111111111111111", "222222222222222", "222222222222222", "000001111111111"};
        for (int i = 0; i < night.length; i++) {
            // Rows start at today − 1 h, one every 15 minutes, one code per minute. That makes 15
            // minutes light, 30 deep, 5 awake and 10 light: 55 minutes of sleep from 23:00.
            db.getSleepOriginalEntryDao().insert(new SleepOriginalEntry(null, MAC, today - H + i * 15 * MIN, "", night[i]));
        }
        // The night before, 15 deep and 15 light from 22:30. Averaging both nights gives 22 deep
        // minutes (45 / 2, fraction dropped), 20 light and a start of 22:45.
        db.getSleepOriginalEntryDao().insert(new SleepOriginalEntry(null, MAC, yesterday - 90 * MIN, "", "222222222222222"));
        db.getSleepOriginalEntryDao().insert(new SleepOriginalEntry(null, MAC, yesterday - 75 * MIN, "", "111111111111111"));
        // Heart rate, blood pressure and oxygen each in their own rows, as the band sends them; the
        // latest heart rate not the last row written.
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, today + 12 * H, "", 0, 90, 0, 0, 0));
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, today + 8 * H, "", 0, 70, 0, 0, 0));
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, yesterday + 10 * H, "", 0, 60, 0, 0, 0));
        // Today's pressures 120/80 and 130/86 average to 125/83; 130/86 is the latest.
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, today + 9 * H, "", 0, 0, 120, 80, 0));
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, today + 15 * H, "", 0, 0, 130, 86, 0));
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, yesterday + 9 * H, "", 0, 0, 110, 70, 0));
        // Today's oxygen readings are 97 and 95, with 95 the latest; yesterday's 99 raises the
        // week's maximum.
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, today + 9 * H, "", 0, 0, 0, 0, 97));
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, today + 16 * H, "", 0, 0, 0, 0, 95));
        db.getDBEntryDao().insert(new DBEntry(null, null, MAC, yesterday + 9 * H, "", 0, 0, 0, 0, 99));
        // A run the band recorded and a walk the phone tracked today, a run yesterday.
        db.getSportEntryDao().insert(new SportEntry(null, null, MAC, today + 18 * H, "", 1, 0, 1800, 3000, 3000, 200, false, null));
        db.getSportEntryDao().insert(new SportEntry(null, null, "", today + 7 * H, "", 0, 1, 600, 1200, 1000, 50, false, null));
        db.getSportEntryDao().insert(new SportEntry(null, null, MAC, yesterday + 18 * H, "", 1, 0, 1200, 2000, 2000, 150, false, null));
        // Its 3500 steps and 2300 distance equal today's step rows, so Home and the step screen
        // agree whichever source they read.
        db.getCurrentDataEntryDao().insert(new CurrentDataEntry(null, MAC, TimeUtils.getYYYYMMdd(System.currentTimeMillis()), 3500, 2300, 120, 60, 30));

        main = (FragmentActivity) AppHost.start().get();
        // Home's first refresh, with no band connected, reads the database after 1 s.
        AppHost.idle(1000);
    }

    /** Starts the activity the app asked for last, as Android does. */
    private static FragmentActivity follow() throws Exception {
        // The intent is taken off Robolectric's queue, so a second call finds the next started
        // activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed along so the screen gets its extras. visible() attaches the window
        // so views get widths for tap().
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, intent).setup().visible().get();
        AppHost.idle(0);
        return activity;
    }

    private FragmentActivity open(int card) throws Exception {
        main.findViewById(card).performClick();
        return follow();
    }

    /** A finger lifted at this fraction of the view's width (the segments, the date arrows). */
    private static void tap(View view, float fraction) {
        // The x position is the width times fraction, so 0.1 hits the left edge, 0.5 the middle
        // and 0.9 the right. A view that was never laid out has width 0, which puts every tap at x
        // 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() * fraction, 1, 0));
        AppHost.idle(0);
    }

    private static View in(FragmentActivity activity, Class<? extends Fragment> type) {
        // Fragments are looked up by a tag equal to their class name; a fragment that is not added
        // gives null here.
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }

    @Test
    public void homeShowsTodayFromTheDatabaseAndFollowsTheBandAndTheUnit() throws Exception {
        // One Home however often the tab's RadioGroup reports its first check.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        // The root view lets text() search the whole window for Home's fields.
        View home = main.findViewById(R.id.homeStepView).getRootView();
        assertEquals("3500", text(home, R.id.tv_step_value));
        // 3500 against the starting goal shows 43%; after the goal becomes 4000 it shows 87% (87.5
        // with the fraction dropped).
        assertEquals("43%", text(home, R.id.tv_percent));
        assertEquals("2.3", text(home, R.id.tv_distance_value));
        assertEquals("1", text(main.findViewById(R.id.homeSleepView), R.id.tv_hour_value));
        assertEquals("4.0", text(main.findViewById(R.id.homeSportView), R.id.tv_value));
        // The vital-sign cards stay hidden until a band connects.
        assertEquals(View.GONE, main.findViewById(R.id.homeHrView).getVisibility());

        // The flag is set before the event is posted, so the handlers that run during idle see a
        // connected band.
        AppApplication.getInstance().isConnected = true;
        BaseEvent connected = new BaseEvent(BaseEvent.EventType.DEVICE_CONNECT_STATE_CHANGE);
        connected.setObject(true);
        EventBus.getDefault().post(connected);
        AppHost.idle(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.homeBoView).getVisibility());
        assertEquals("90", text(main.findViewById(R.id.homeHrView), R.id.tv_value));
        assertEquals("130/86", text(main.findViewById(R.id.homeBpView), R.id.tv_value));
        assertEquals("95", text(main.findViewById(R.id.homeBoView), R.id.tv_value));

        main.findViewById(R.id.rb_mine).performClick();
        AppHost.idle(0);
        main.findViewById(R.id.ir_setting).performClick();
        follow().findViewById(R.id.ir_unit_setting).performClick();
        // The second choice in the unit group switches distances to miles, and Home's step and
        // sport cards update without being reopened.
        RadioGroup units = follow().findViewById(R.id.rg_measure_unit);
        units.getChildAt(1).performClick();
        AppHost.idle(0);
        assertEquals("miles", text(home, R.id.tv_distance_unit));
        assertEquals("1.42", text(home, R.id.tv_distance_value));
        assertEquals("2.48", text(main.findViewById(R.id.homeSportView), R.id.tv_value));
    }

    @Test
    public void stepsByHourDayAndMonthStepBackAndTheGoalReachesHome() throws Exception {
        FragmentActivity steps = open(R.id.homeStepView);
        View day = in(steps, StepDayFragment.class);
        assertEquals("3500", text(day, R.id.tv_step_value));
        assertEquals("2.30", text(day, R.id.tv_distance_value));
        // The left arrow moves to yesterday: 4000 + 3000 = 7000.
        tap(day.findViewById(R.id.timeClickView), 0.1f);
        assertEquals("7000", text(day, R.id.tv_step_value));

        tap(steps.findViewById(R.id.segmentControl), 0.5f);
        View week = in(steps, StepWeekFragment.class);
        assertEquals(sameWeek ? "5250" : "3500", text(week, R.id.tv_step_value));
        tap(week.findViewById(R.id.timeClickView), 0.1f);
        // One week back: 0 when both days are in the current week, otherwise yesterday's 7000.
        assertEquals(sameWeek ? "0" : "7000", text(week, R.id.tv_step_value));

        tap(steps.findViewById(R.id.segmentControl), 0.9f);
        View month = in(steps, StepMonthFragment.class);
        assertEquals(sameMonth ? "5250" : "3500", text(month, R.id.tv_step_value));
        // This counts days at or above the goal: 0 before the change, and 1 after it when
        // yesterday's 7000 is in this month.
        assertEquals("0", text(month, R.id.tv_target_value));

        AppHost.tap(steps, R.id.iv_right);
        WheelView goal = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class).get(0);
        // The offset passed is the negative of the wheel's current index. The test expects 4000
        // saved under TARGET_STEP_COUNT after this pick.
        AppHost.pick(-goal.getCurrentItem());
        assertEquals(4000, SPUtils.getInt(steps, "TARGET_STEP_COUNT", 0));
        assertEquals(sameMonth ? "1" : "0", text(month, R.id.tv_target_value));
        assertEquals("87%", text(main.findViewById(R.id.homeStepView), R.id.tv_percent));
    }

    @Test
    public void sleepShowsTheNightsBlocksAndTheWeeksAndMonthsTotals() throws Exception {
        FragmentActivity sleep = open(R.id.homeSleepView);
        View day = in(sleep, SleepDayFragment.class);
        // 55 is the sleep total without the 5 awake minutes; light is 15 + 10 = 25.
        assertEquals("55", text(day, R.id.tv_min));
        assertEquals("0h 30min", text(day, R.id.tv_deep_sleep_time));
        assertEquals("0h 25min", text(day, R.id.tv_light_sleep_time));
        assertEquals("0h 5min", text(day, R.id.tv_wakeup_time));
        assertEquals("23:00", text(day, R.id.tv_sleep_start_time));

        tap(sleep.findViewById(R.id.segmentControl), 0.5f);
        View week = in(sleep, SleepWeekFragment.class);
        assertEquals(sameWeek ? "0h 22min" : "0h 30min", text(week, R.id.tv_deep_sleep_time));
        assertEquals(sameWeek ? "22:45" : "23:00", text(week, R.id.tv_sleep_start_time));
        tap(sleep.findViewById(R.id.segmentControl), 0.9f);
        assertEquals(sameMonth ? "0h 20min" : "0h 25min", text(in(sleep, SleepMonthFragment.class), R.id.tv_light_sleep_time));
    }

    @Test
    public void heartRateShowsTheDaysLineAndTheWeeksAndMonthsRanges() throws Exception {
        FragmentActivity hr = open(R.id.homeHrView);
        View day = in(hr, HrDayFragment.class);
        // The average of 70 and 90 is 80, and 90 is the latest by time.
        assertEquals("80", text(day, R.id.tv_avg_hr_value));
        assertEquals("90", text(day, R.id.tv_recent_hr_value));
        assertEquals("70", text(day, R.id.tv_min_hr_value));

        tap(hr.findViewById(R.id.segmentControl), 0.5f);
        assertEquals(sameWeek ? "60" : "70", text(in(hr, HrWeekFragment.class), R.id.tv_min_hr_value));
        assertEquals("90", text(in(hr, HrWeekFragment.class), R.id.tv_recent_hr_value));
        tap(hr.findViewById(R.id.segmentControl), 0.9f);
        assertEquals("90", text(in(hr, HrMonthFragment.class), R.id.tv_max_hr_value));
        assertEquals("90", text(in(hr, HrMonthFragment.class), R.id.tv_recent_hr_value));
    }

    @Test
    public void bloodPressureShowsTheDayAndTheWeeksAndMonthsRanges() throws Exception {
        FragmentActivity bp = open(R.id.homeBpView);
        View day = in(bp, BpDayFragment.class);
        // The average of 120/80 and 130/86 is 125/83, and the minimum is 120/80.
        assertEquals("125/83", text(day, R.id.tv_bp_value));
        assertEquals("120/80", text(day, R.id.tv_min_bp_value));

        tap(bp.findViewById(R.id.segmentControl), 0.5f);
        assertEquals(sameWeek ? "110/70" : "120/80", text(in(bp, BpWeekFragment.class), R.id.tv_min_bp_value));
        tap(bp.findViewById(R.id.segmentControl), 0.9f);
        assertEquals("130/86", text(in(bp, BpMonthFragment.class), R.id.tv_max_bp_value));
    }

    @Test
    public void bloodOxygenShowsTheDayAndTheWeeksAndMonthsValues() throws Exception {
        FragmentActivity bo = open(R.id.homeBoView);
        View day = in(bo, BoDayFragment.class);
        assertEquals("95", text(day, R.id.tv_bo_value));
        assertEquals("97", text(day, R.id.tv_max_bo_value));

        tap(bo.findViewById(R.id.segmentControl), 0.5f);
        assertEquals(sameWeek ? "99" : "97", text(in(bo, BoWeekFragment.class), R.id.tv_max_bo_value));
        tap(bo.findViewById(R.id.segmentControl), 0.9f);
        assertEquals("95", text(in(bo, BoMonthFragment.class), R.id.tv_min_bo_value));
    }

    @Test
    public void sportListsTheBandsAndThePhonesRecordsByDayWeekAndMonth() throws Exception {
        FragmentActivity sport = open(R.id.homeSportView);
        // Two records today, band and phone: 4.0 distance and 40 minutes. The previous day has
        // one.
        assertEquals("2", text(sport, R.id.tv_sport_count_value));
        assertEquals("4.0", text(sport, R.id.tv_distance_value));
        assertEquals("40", text(sport, R.id.tv_duration_value));
        tap(sport.findViewById(R.id.timeClickView), 0.1f);
        assertEquals("1", text(sport, R.id.tv_sport_count_value));

        tap(sport.findViewById(R.id.segmentControl), 0.5f);
        // Week count is 3 with yesterday's run, 2 without it; month calories are 250 + 150 = 400
        // or 250.
        assertEquals(sameWeek ? "3" : "2", text(sport, R.id.tv_sport_count_value));
        tap(sport.findViewById(R.id.segmentControl), 0.9f);
        assertEquals(sameMonth ? "400" : "250", text(sport, R.id.tv_cal_value));
    }

    @Test
    public void weeklyReportSumsTheLastSevenDaysStepsAndSleep() throws Exception {
        main.findViewById(R.id.rb_mine).performClick();
        AppHost.idle(0);
        main.findViewById(R.id.tv_weekly).performClick();
        FragmentActivity weekly = follow();
        assertEquals(MyWeeklyActivity.class, weekly.getClass());
        // 10500 is the seven-day step total and 5250 the average over the two days that have rows.
        assertEquals(weekly.getString(R.string.my_weekly_step_statistics_d_d, 10500, 5250), text(weekly, R.id.tv_step_statistics));
        // The deep-sleep and start-time figures match the two-night averages worked out in setUp.
        assertEquals("0h 22min", text(weekly, R.id.tv_deep_sleep));
        assertEquals("22:45", text(weekly, R.id.tv_sleep_start_time));
    }
}

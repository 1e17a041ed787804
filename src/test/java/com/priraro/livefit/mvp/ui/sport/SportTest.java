/*
 * Robolectric tests of the Sport tab, the GPS-tracked run on the map, sport targets and sport
 * settings, driven through the whole app from its main activity. Records go straight into the
 * SportEntry table, and GPS fixes are simulated through the shadow LocationManager with a
 * satellite count in their extras. Results are read from the tab's texts, the map's polylines,
 * markers and camera, the saved rows, and private fields of Home's views via reflection.
 * AsyncTasks run inline so a tab's reads finish within the click that starts them.
 */
package com.priraro.livefit.mvp.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.ui.data.SportDataActivity;
import com.priraro.livefit.mvp.ui.home.HomeFragment;
import com.priraro.livefit.mvp.ui.home.SportFragment;
import com.priraro.livefit.mvp.ui.mine.MyTargetActivity;
import com.priraro.livefit.mvp.ui.mine.UnitSettingActivity;
import com.priraro.livefit.util.SPUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 13 and 14: the Sport tab, GPS tracking on the map, the sport targets and sport settings. */
@RunWith(RobolectricTestRunner.class)
public class SportTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test instance fetches this DAO from the app's DaoSession when it is constructed.
     */
    private final SportEntryDao sportDao = AppApplication.getInstance().getDaoSession().getSportEntryDao();

    @Before
    public void runTheTabsReadsAtOnce() {
        // Runnable::run makes each paused AsyncTask execute on the calling thread, so values are
        // in place before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private FragmentActivity startOn(int tab) throws Exception {
        SPUtils.putBoolean(app, "is_first_reminder_privacy_policy", false);
        FragmentActivity main = (FragmentActivity) AppHost.start().get();
        AppHost.idle(1000);
        main.findViewById(tab).performClick();
        AppHost.idle(0);
        // getNextStartedActivity removes one intent per call. The empty loop discards every launch
        // made during start-up, so open() later sees only the intent from its own click.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** Clicks the view and opens the activity it started. */
    private <T extends Activity> T open(View button, Class<T> type) {
        button.performClick();
        AppHost.idle(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // This fails if the click launched another activity; if nothing was started, the intent is
        // null and getComponent throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the launched intent passes its extras to the activity.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static View view(FragmentActivity main, Class<? extends Fragment> tab, int id) {
        // This throws if the tab's fragment was never added, because findFragmentByTag then
        // returns null.
        return main.getSupportFragmentManager().findFragmentByTag(tab.getName()).getView().findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void selectTab(FragmentActivity main, int position) {
        ((TabLayout) view(main, SportFragment.class, R.id.tab_layout)).getTabAt(position).select();
        AppHost.idle(0);
    }

    private static int homeSportProgress(FragmentActivity main) {
        // Reads the private progressBar field of Home's sport card, then that bar's progress
        // field. It holds the percent of the sport distance target that has been reached.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(view(main, HomeFragment.class, R.id.homeSportView), "progressBar"), "progress");
    }

    private static SportEntry phoneRecord(int type, int distance) {
        SportEntry entry = new SportEntry();
        entry.setSportType(type);
        entry.setDistance(distance);
        // Every record gets the same duration and the current time, so it counts as today's.
        entry.setSportDuration(600);
        entry.setTimeInMillis(System.currentTimeMillis());
        return entry;
    }

    /** A GPS fix from the given number of satellites, 5 s after the previous one. */
    private static void fix(LocationManager gps, double latitude, double longitude, int satellites) {
        // The fix carries both wall-clock and elapsed-realtime times, and the satellite count goes
        // in the "satellites" extra. AppHost.idle(5000) spaces the fixes 5 s apart.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", satellites);
        fix.setExtras(extras);
        shadowOf(gps).simulateLocation(fix);
        AppHost.idle(5000);
    }

    @Test
    public void sportTabSumsThePhoneRecordsOfEachTypeInTheChosenUnit() throws Exception {
        // Worked sums for type 0: the phone records give 5000 + 1000 = 6000 m, shown as "6.00",
        // while the 9000 m band record (source 1) is left out. Type 1 gives 3218 m, shown as
        // "3.22".
        sportDao.insert(phoneRecord(0, 5000));
        sportDao.insert(phoneRecord(0, 1000));
        SportEntry band = phoneRecord(0, 9000);
        band.setSource(1);
        sportDao.insert(band);
        sportDao.insert(phoneRecord(1, 3218));
        FragmentActivity main = startOn(R.id.rb_sport);
        assertEquals("6.00", text(view(main, SportFragment.class, R.id.tv_distance_value)));
        selectTab(main, 2);
        assertEquals("0.00", text(view(main, SportFragment.class, R.id.tv_distance_value)));
        selectTab(main, 1);
        assertEquals("3.22", text(view(main, SportFragment.class, R.id.tv_distance_value)));

        // The unit screen is built on its own; its change must still reach the Sport tab that is
        // already open. 3218 m is about 2.00 miles.
        Robolectric.buildActivity(UnitSettingActivity.class).setup().get().findViewById(R.id.rb_imperial).performClick();
        AppHost.idle(0);
        assertEquals("2.00", text(view(main, SportFragment.class, R.id.tv_distance_value)));
        assertTrue(text(view(main, SportFragment.class, R.id.tv_sport_name)).contains("miles"));
    }

    @Test
    public void startTracksTheFixesAndStopSavesTheRunTheTabAndSportDataShow() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity main = startOn(R.id.rb_sport);
        selectTab(main, 2);
        // Starting from tab 2 opens a countdown. Three one-second idles let it finish and launch
        // the map with sportType 2.
        Activity countDown = open(view(main, SportFragment.class, R.id.iv_sport_start), StartSportActivity.class);
        for (int second = 0; second < 3; second++) {
            AppHost.idle(1000);
        }
        assertTrue(countDown.isFinishing());
        Intent mapIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(2, mapIntent.getIntExtra("sportType", -1));
        GaoMapActivity map = Robolectric.buildActivity(GaoMapActivity.class, mapIntent).setup().visible().get();

        // 0.01 degree of latitude is 1111.95 m; the weak fix, 1.9 km to the east, would add 3 km.
        LocationManager gps = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // The fixes come from 3, 4, 8 and 8 satellites. Only the 4-satellite fix is expected to be
        // left out: the start marker stays at the first fix and the distance is 2 × 1111.95 =
        // 2223.9 m.
        fix(gps, 30.00, 120.00, 3);
        fix(gps, 30.00, 120.02, 4);
        fix(gps, 30.01, 120.00, 8);
        fix(gps, 30.02, 120.00, 8);
        // Waits until the run's timer has moved off 00:00.
        AppHost.idleUntil(() -> !text(map.findViewById(R.id.tv_duration)).equals("00:00"));
        assertEquals("2.22", text(map.findViewById(R.id.tv_distance_value)));
        assertEquals("138", text(map.findViewById(R.id.tv_cal)));
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The map is expected to hold two polylines, the start marker at the first fix and the
        // camera on the latest fix.
        assertEquals(2, aMap.getPolylines().size());
        assertEquals(new LatLng(30.00, 120.00), aMap.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(30.02, 120.00), aMap.getCameraTarget());

        // The 3.3 km walked while paused adds nothing: the track goes on from the first fix after
        // resuming.
        map.findViewById(R.id.iv_sport_pause).performClick();
        AppHost.idle(0);
        // This fix arrives while paused; the same point follows after resuming, so no distance is
        // added between them.
        fix(gps, 30.05, 120.00, 8);
        AppHost.tap(map, R.id.iv_sport_start);
        fix(gps, 30.05, 120.00, 8);
        AppHost.tap(map, R.id.iv_sport_pause);
        map.findViewById(R.id.iv_sport_stop).performClick();
        AppHost.idle(0);
        List<SportEntry> saved = sportDao.loadAll();
        assertEquals(1, saved.size());
        SportEntry run = saved.get(0);
        assertEquals(0, run.getSource());
        assertEquals(2, run.getSportType());
        // The run's distance is saved as whole metres: 2223.9 m becomes 2223, displayed as "2.22".
        assertEquals(2223, run.getDistance());
        assertEquals(138, run.getCal());
        assertTrue(run.getSportDuration() > 0);
        // There are four path points: 30.00, 30.01 and 30.02, then 30.05 from after resuming.
        assertEquals(4, run.getPathLine().size());
        assertEquals(30.02, run.getPathLine().get(2).getLatitude(), 0);

        // Switching away and back makes tab 2 show the saved run.
        selectTab(main, 0);
        selectTab(main, 2);
        assertEquals("2.22", text(view(main, SportFragment.class, R.id.tv_distance_value)));
        main.findViewById(R.id.rb_home).performClick();
        AppHost.idle(0);
        // Home's sport card opens SportDataActivity, which must count the one saved run and its
        // 138 calories.
        SportDataActivity data = open(view(main, HomeFragment.class, R.id.homeSportView), SportDataActivity.class);
        AppHost.idle(0);
        assertEquals("1", text(data.findViewById(R.id.tv_sport_count_value)));
        assertEquals("138", text(data.findViewById(R.id.tv_cal_value)));
    }

    @Test
    public void targetsFromTheSportTabAndFromMineMoveTheHomeCards() throws Exception {
        sportDao.insert(phoneRecord(0, 2000));
        FragmentActivity main = startOn(R.id.rb_sport);
        // 2000 m at 40 percent means a starting sport distance target of 5 km.
        assertEquals(40, homeSportProgress(main));

        SportTargetActivity sportTarget = open(view(main, SportFragment.class, R.id.iv_target), SportTargetActivity.class);
        // Turning the wheel 3 steps is expected to store 8; 2 km of 8 km is 25 percent.
        AppHost.turn(sportTarget.findViewById(R.id.wv_distance), 3);
        sportTarget.findViewById(R.id.iv_right).performClick();
        AppHost.idle(0);
        assertEquals(8f, SPUtils.getFloat(app, "TARGET_SPORT_DISTANCE", 0f), 0);
        assertEquals(25, homeSportProgress(main));

        main.findViewById(R.id.rb_mine).performClick();
        AppHost.idle(0);
        MyTargetActivity myTarget = open(main.findViewById(R.id.tv_target), MyTargetActivity.class);
        AppHost.tap(myTarget, R.id.ir_target_step);
        // pick(2) is expected to set the step target to 10000 here. On the distance row it brings
        // progress to 20 percent, a 10 km target.
        AppHost.pick(2);
        AppHost.tap(myTarget, R.id.ir_target_sport_distance);
        AppHost.pick(2);
        assertEquals(10000, SPUtils.getInt(app, "TARGET_STEP_COUNT", 0));
        // Home's step view keeps the new target in its targetStepCount field.
        assertEquals(10000, (int) ReflectionHelpers.getField(view(main, HomeFragment.class, R.id.homeStepView), "targetStepCount"));
        assertEquals(20, homeSportProgress(main));
    }

    @Test
    public void withTheGoogleEngineTheMapTracksTooAndARunStartsAtItsOwnFirstFix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // MAP_ENGINE 1 is the value the settings row stores for the second engine; the run is
        // still launched as GaoMapActivity.
        SPUtils.putInt(app, "MAP_ENGINE", 1);
        FragmentActivity main = startOn(R.id.rb_sport);
        LocationManager gps = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // Where the phone was last: the end of an earlier run.
        fix(gps, 48.10, 11.60, 8);
        // The settings icon is only checked to open SportSettingActivity; nothing is changed
        // there.
        open(view(main, SportFragment.class, R.id.iv_setting), SportSettingActivity.class);
        open(view(main, SportFragment.class, R.id.iv_sport_start), StartSportActivity.class);
        for (int second = 0; second < 3; second++) {
            AppHost.idle(1000);
        }
        Intent mapIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(GaoMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        GaoMapActivity map = Robolectric.buildActivity(GaoMapActivity.class, mapIntent).setup().visible().get();
        // The run's first fix is 0.10 degree from the earlier one. Only the 48.20 to 48.21 step
        // counts: 1111.95 m, shown as "1.11". The saved path starts at 48.20.
        fix(gps, 48.20, 11.60, 8);
        fix(gps, 48.21, 11.60, 8);
        AppHost.idleUntil(() -> !text(map.findViewById(R.id.tv_duration)).equals("00:00"));
        assertEquals("1.11", text(map.findViewById(R.id.tv_distance_value)));
        map.findViewById(R.id.iv_sport_stop).performClick();
        AppHost.idle(0);
        assertEquals(48.20, sportDao.loadAll().get(0).getPathLine().get(0).getLatitude(), 0);
    }
}

/*
 * Tests each settings screen reached from the Device tab of a connected band, ending at what is
 * stored and at the command frames the simulated band receives. The `@Before` step opens
 * MainActivity on the Device tab and empties the band's frame log, so frame indexes count from the
 * start of each test. `open` taps a row and builds the screen it starts, and `last` cuts the
 * payload out of the newest frame for a command. Dialog pickers, taps and drags come from AppHost
 * helpers, and preferences are read back through SPUtils.
 */
package com.priraro.livefit.mvp.ui.device;

import static com.priraro.livefit.AppHost.drag;
import static com.priraro.livefit.AppHost.find;
import static com.priraro.livefit.AppHost.pick;
import static com.priraro.livefit.AppHost.tap;
import static com.priraro.livefit.AppHost.turn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.host.Contacts;
import com.priraro.livefit.host.Gallery;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.livefit.mvp.model.entity.ContactEntry;
import com.priraro.livefit.service.NotificationService;
import com.priraro.livefit.db.ClockEntryDao;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.host.Band;
import com.priraro.livefit.util.SPUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16-22, 26, 27: the Device tab's settings screens, each ending in the frames the band gets. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    /**
     * The simulated band whose `received` frames and `frames(command)` lists every assertion
     * reads.
     */
    private Band band;
    private Activity main;

    @Before
    public void connected() throws Exception {
        // `startOnDevice` leaves the band connected, so settings changes go straight out as
        // frames.
        main = AppHost.startOnDevice();
        band = AppHost.band();
        // Frames sent while connecting are discarded; otherwise indexes such as
        // `frames(0x0C).get(4)` would include the connection burst.
        band.received.clear();
    }

    /** Taps the Device row and builds the screen it started. */
    private <T extends Activity> T open(int id, Class<T> type) {
        // Delegates to `AppHost.open` with this test's MainActivity as the screen whose row is
        // tapped.
        return AppHost.open(main, id, type);
    }

    /** The payload bytes [3..] of the last frame of that command. */
    private byte[] last(int command, int length) {
        // Only the newest frame of the command counts. The payload starts at byte 3, so for
        // example `last(0x0B, 5)` returns bytes 3 to 7 of the last 0x0B frame.
        List<byte[]> frames = band.frames(command);
        return Arrays.copyOfRange(frames.get(frames.size() - 1), 3, 3 + length);
    }

    @Test
    public void alarmsAreAddedEditedSwitchedAndDeletedUpToFive() {
        // Four enabled alarms at hours 6 to 9 are saved straight to the DAO, so the list starts
        // with one free slot below the limit of five.
        ClockEntryDao dao = AppApplication.getInstance().getDaoSession().getClockEntryDao();
        for (int i = 0; i < 4; i++) {
            ClockEntry clock = new ClockEntry();
            clock.setStatus(true);
            clock.setHour(6 + i);
            dao.save(clock);
        }
        ClockReminderActivity list = open(R.id.ir_clock_reminder, ClockReminderActivity.class);
        RecyclerView rows = list.findViewById(R.id.swipeRecyclerView);
        assertEquals(4, rows.getAdapter().getItemCount());
        tap(list, R.id.iv_add_clock);
        ClockSettingActivity setting = Robolectric.buildActivity(ClockSettingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        WheelView hour = setting.findViewById(R.id.wv_hour), minute = setting.findViewById(R.id.wv_min);
        // `turn` takes an offset, so the wheels are moved by the distance from their current item
        // to hour 7 and minute 30.
        turn(hour, 7 - hour.getCurrentItem());
        turn(minute, 30 - minute.getCurrentItem());
        tap(setting, R.id.ir_cycle);
        View week = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView days = week.findViewById(R.id.recycler);
        // Rows 1 and 5 of the week dialog are tapped; 0x22 in the expected frame has exactly bits
        // 1 and 5 set.
        days.getChildAt(1).performClick();
        days.getChildAt(5).performClick();
        week.findViewById(R.id.btnSubmit).performClick();
        tap(setting, R.id.iv_right);
        assertEquals(5, dao.loadAll().size());
        // The fifth 0x0C frame since setup carries the new alarm: payload bytes 3 to 7 hold 5, 0,
        // the day byte 0x80|0x22, hour 7 and minute 30.
        assertArrayEquals(new byte[]{5, 0, (byte) 0x80 | 0x22, 7, 30}, Arrays.copyOfRange(band.frames(0x0C).get(4), 3, 8));
        assertEquals(5, band.frames(0x0C).size());
        // a sixth is turned away
        tap(list, R.id.iv_add_clock);
        // With five alarms stored, Add only shows the upper-limit toast and starts no setting
        // screen.
        assertEquals(list.getString(R.string.add_clock_upper_limit_tip), ShadowToast.getTextOfLatestToast());
        // switch the first off, then swipe it away
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.iv_switch).performClick();
        AppHost.idle(100);
        // The sixth 0x0C frame follows the switch-off; at byte 5, the position of the day byte in
        // the new alarm's frame, it carries 0.
        assertEquals(0, band.frames(0x0C).get(5)[5]);
        assertFalse(dao.loadAll().get(0).getStatus());
        // Dragging half the row's width to the left opens its swipe menu. The last SwipeMenuView
        // found is taken as the menu holding the delete item, and its first child is tapped.
        drag(first.itemView, -first.itemView.getWidth() / 2f, 0);
        List<SwipeMenuView> menus = find(first.itemView, SwipeMenuView.class);
        ((ViewGroup) menus.get(menus.size() - 1)).getChildAt(0).performClick();
        AppHost.idle(100);
        assertEquals(4, dao.loadAll().size());
        // After the delete, four alarms remain and the log holds 15 0x0C frames. Frame index 10
        // has 7 at byte 6, the hour position seen in the new alarm's frame.
        assertEquals(7, band.frames(0x0C).get(10)[6]);
        assertEquals(15, band.frames(0x0C).size());
    }

    /**
     * The permissions the message reminder rows need, granted before the screen opens so that
     * tapping a row changes the setting instead of asking for access.
     */
    private static final String[] SMS_CALL_LOG_ACCOUNTS_CONTACTS = {Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_CONTACTS};

    private void tapRow(Activity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(row).itemView.performClick();
        AppHost.idle(100);
    }

    @Test
    public void grantingRowZeroSetsTheCallAndSmsBitsWithoutCarrying() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SMS_CALL_LOG_ACCOUNTS_CONTACTS);
        // The stored bit mask starts at 1. Tapping row 0 gives 3, which shows that row 0's bits
        // are OR-ed in: 1|3 = 3, where adding them would carry to 1+3 = 4.
        SPUtils.putInt(main, "APP_MSG_REMINDER_SELECTED_TYPE", 1);
        tapRow(open(R.id.ir_msg_reminder, MsgReminderActivity.class), 0);
        assertEquals(3, SPUtils.getInt(main, "APP_MSG_REMINDER_SELECTED_TYPE", 0));
    }

    @Test
    public void switchedOnAppsNotificationsReachTheBand() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SMS_CALL_LOG_ACCOUNTS_CONTACTS);
        Intent accessSettings = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // Registering a resolver for the notification-listener settings intent lets the screen
        // start it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(accessSettings, new ResolveInfo());
        MsgReminderActivity screen = open(R.id.ir_msg_reminder, MsgReminderActivity.class);
        tapRow(screen, 2);
        tapRow(screen, 3);
        // With listener access missing, row 3 asks for it by starting the platform settings screen
        // for a result.
        assertEquals(accessSettings.getAction(), shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        // The test fakes the user's grant by writing the app's NotificationService into the secure
        // setting the platform keeps for enabled listeners, then returns RESULT_OK.
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners",
                main.getPackageName() + "/" + NotificationService.class.getName());
        shadowOf(screen).receiveResult(accessSettings, Activity.RESULT_OK, null);
        AppHost.idle(100);
        // Rows 2 and 3 together give 0x6. Tapping row 2 again leaves 0x4, so row 2 toggles bit 0x2
        // and row 3 is bit 0x4.
        assertEquals(0x6, SPUtils.getInt(main, "APP_MSG_REMINDER_SELECTED_TYPE", 0));
        tapRow(screen, 2);
        assertEquals(0x4, SPUtils.getInt(main, "APP_MSG_REMINDER_SELECTED_TYPE", 0));
        // Posting one notification from each of the two packages makes three 0x0E frames in total,
        // and the first has 3 at byte 5.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        for (String app : new String[]{"com.tencent.mobileqq", "com.tencent.mm"}) {
            Notification posted = new Notification.Builder(main, "c").setContentTitle("Ann").setContentText("Hi").build();
            service.onNotificationPosted(new StatusBarNotification(app, app, 1, null, 0, 0, 0, posted,
                    Process.myUserHandle(), System.currentTimeMillis()));
            AppHost.idle(200);
        }
        assertEquals(3, band.frames(0x0E).size());
        assertEquals(3, band.frames(0x0E).get(0)[5]);
    }

    /** Taps Add, and the contacts app hands back the picked person. */
    private static void pickContact(Activity screen, Uri person) {
        // Add starts an ACTION_PICK activity for a result; the test answers it with the given
        // contact URI as the result data, as the contacts app would.
        tap(screen, R.id.tv_right);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(person));
        AppHost.idle(100);
    }

    @Test
    public void contactsArePickedOnceChosenByATapSentAndSwipedAway() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // `Contacts.install()` gives the app a contacts provider whose added people the pick
        // result URIs point to.
        Contacts phone = Contacts.install();
        Uri ann = phone.add("Ann", "123");
        Uri bob = phone.add("Bob", "4567");
        AddContactActivity screen = open(R.id.tv_add_contact, AddContactActivity.class);
        pickContact(screen, ann);
        // Picking Ann twice still leaves two rows, so a contact already on the list is not added
        // again.
        pickContact(screen, ann);
        pickContact(screen, bob);
        RecyclerView rows = screen.findViewById(R.id.swipeRecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        long t = SystemClock.uptimeMillis();
        // A down and an up event at the same point, 50 ms apart, make a plain tap that selects
        // Bob's row. This avoids `performClick`, which may not follow the row's own touch
        // handling.
        second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.idle(100);
        tap(screen, R.id.tv_send_to_device);
        // "4567\tBob\n" is 9 characters: the 0x25 frame's first payload byte gives that length,
        // and bytes 6 to 14 of the 0x26 frame hold the text itself.
        assertEquals(9, band.frames(0x25).get(0)[3]);
        assertEquals("4567\tBob\n", new String(Arrays.copyOfRange(band.frames(0x26).get(0), 6, 15)));
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        drag(first, -first.getWidth() / 2f, 0);
        List<SwipeMenuView> menus = find(first, SwipeMenuView.class);
        ((ViewGroup) menus.get(menus.size() - 1)).getChildAt(0).performClick();
        AppHost.idle(100);
        // Swiping Ann away deletes her from the database, leaves Bob as the only entry and sends a
        // second 0x25 frame.
        List<ContactEntry> kept = AppApplication.getInstance().getDaoSession().getContactEntryDao().loadAll();
        assertEquals("Bob", kept.get(0).getName());
        assertEquals(1, kept.size());
        assertEquals(2, band.frames(0x25).size());
    }

    @Test
    @Config(qualifiers = "land")
    public void theBandsShutterSavesAnUprightPictureAndTheBandKnowsTheCameraMode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // `Gallery.install()` gives the test access to the pictures the app saves.
        Gallery gallery = Gallery.install();
        main.findViewById(R.id.ir_band_take_photo).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityController<TakePhotoActivity> camera = Robolectric.buildActivity(TakePhotoActivity.class, started).setup().visible();
        AppHost.idle(100);
        // Opening the camera screen sends 0x08 with payload 1, and pausing it later sends 0x08
        // with payload 2.
        assertEquals(1, band.frames(0x08).get(0)[3]);
        View preview = camera.get().findViewById(R.id.camera);
        // Under the "land" qualifier the preview is wider than tall, which makes the width and
        // height swap below a real rotation check.
        assertTrue(preview.getWidth() > preview.getHeight());
        // The band itself sends this frame, and the app takes it as the shutter.
        band.send(0xAA, 0x09, 0x01, 0x02);
        // the picture is written once the gallery is told to scan it
        assertTrue(AppHost.idleUntil(50, DeviceSettingsTest::scanned));
        Bitmap saved = gallery.pictures().get(0);
        // The saved picture's width and height are the preview's swapped, so a landscape preview
        // yields a portrait picture.
        assertEquals(preview.getWidth(), saved.getHeight());
        assertEquals(preview.getHeight(), saved.getWidth());
        camera.pause();
        AppHost.idle(100);
        assertEquals(2, band.frames(0x08).get(1)[3]);
        camera.stop().destroy();
    }

    private static boolean scanned() {
        // True once any broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE has been sent, which the
        // test takes as the moment the file is written.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void doNotDisturbIsStoredAndSentOnTheTick() {
        DisturbModeActivity screen = open(R.id.ir_disturb, DisturbModeActivity.class);
        tap(screen, R.id.ir_disturb_mode);
        tap(screen, R.id.ir_start_time);
        // Picking 1 and 30 sets the start time to 10:30, which is stored as 630 = 10*60 + 30
        // minutes and sent as bytes 10 and 30.
        pick(1, 30);
        // Until the tick is pressed, nothing is sent.
        assertTrue(band.frames(0x0B).isEmpty());
        tap(screen, R.id.iv_right);
        assertArrayEquals(new byte[]{1, 10, 30, 18, 0}, last(0x0B, 5));
        assertEquals(630, SPUtils.getInt(screen, "DISTURB_MODE_START_TIME", 0));
        assertTrue(SPUtils.getBoolean(screen, "IS_OPEN_DISTURB_MODE", false));
    }

    @Test
    public void sedentaryReminderIsStoredAndSentOnTheTick() {
        SedentaryReminderActivity screen = open(R.id.ir_sedentary_reminder, SedentaryReminderActivity.class);
        tap(screen, R.id.ir_sedentary_reminder);
        tap(screen, R.id.ir_interval_time);
        // Picking item 2 sets a 90-minute interval, which is both stored and sent at payload byte
        // 5.
        pick(2);
        tap(screen, R.id.iv_right);
        assertArrayEquals(new byte[]{(byte) 0xFF, 9, 0, 18, 0, 90, 0}, last(0x0A, 7));
        assertEquals(90, SPUtils.getInt(screen, "SEDENTARY_REMINDER_INTERVAL_TIME", 0));
    }

    @Test
    public void screenSettingsAreStoredAndSentOnEachChange() {
        ScreenSettingActivity screen = open(R.id.tv_screen_setting, ScreenSettingActivity.class);
        tap(screen, R.id.ir_screen_light_grade);
        pick(2);
        tap(screen, R.id.ir_uphand_light_screen);
        // The brightness pick and the raise-to-wake switch each send one 0x1A frame right away,
        // with no tick; the last frame starts with the stored grade of 5.
        assertEquals(2, band.frames(0x1A).size());
        assertArrayEquals(new byte[]{5, 3, 0, 0, 0, 0x0F}, last(0x1A, 6));
        assertEquals(5, SPUtils.getInt(screen, "SCREEN_LIGHT_GRADE", 0));
    }

    @Test
    public void autoHeartRateOffersContinuousWhenTheBandCanAndSendsEachChange() {
        AutoMeasureHrSettingActivity screen = open(R.id.ir_hr_auto_measure, AutoMeasureHrSettingActivity.class);
        tap(screen, R.id.ir_hr_auto_measure);
        tap(screen, R.id.ir_interval_time);
        // An offset of -3 moves the interval to 0, which is stored in place of the default of 30.
        // The switch and the pick send two 0x24 frames.
        pick(-3);
        assertArrayEquals(new byte[]{(byte) 0xFF, 9, 0, 18, 0, 0, 0}, last(0x24, 7));
        assertEquals(0, SPUtils.getInt(screen, "HR_AUTO_MEASURE_INTERVAL_TIME", 30));
        assertEquals(2, band.frames(0x24).size());
    }

    @Test
    public void quickSettingsAreStoredAndSent() {
        tap(main, R.id.ir_time_system);
        pick(1);
        tap(main, R.id.ir_vibrate_setting);
        pick(2);
        tap(main, R.id.ir_auto_sync);
        // The quick settings on the Device tab itself send a frame per change: the time system at
        // 0x17, the vibration count at 0x1B and auto sync at 0x1E, each matching its stored value.
        assertEquals(1, last(0x17, 1)[0]);
        assertEquals(1, SPUtils.getInt(main, "TIME_SYSTEM", 0));
        assertEquals(SPUtils.getInt(main, "vibrate_count", 0), last(0x1B, 1)[0]);
        assertEquals(SPUtils.getBoolean(main, "is_auto_sync_daya", false) ? 1 : 0, last(0x1E, 1)[0]);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_add_contact).getVisibility());
        // The band reconnects after the drop reporting no functions. Leaving the Device tab and
        // coming back then hides the contacts row that was shown before.
        band.functions = 0;
        band.drop();
        AppHost.idle(10_000);
        tap(main, R.id.rb_home);
        tap(main, R.id.rb_device);
        assertEquals(View.GONE, main.findViewById(R.id.tv_add_contact).getVisibility());
    }
}

/*
 * Robolectric tests that work the Mine tab's settings screens inside the running main activity and
 * check what each change leaves behind. They look at stored preferences, frames captured in the
 * band list, database row counts, and the text the Home and Sport tabs show. Every test starts on
 * Mine with MineHost.startOnMine and reaches each screen by tapping its row. Dialogs are answered
 * through the most recently shown dialog. Tab fragments are found by their class name, so a tab
 * must have been created before it is looked up.
 */
package com.priraro.livefit.mvp.ui.mine;

import static com.priraro.livefit.AppHost.open;
import static com.priraro.livefit.AppHost.pick;
import static com.priraro.livefit.AppHost.tap;
import static com.priraro.livefit.mvp.ui.mine.MineHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.livefit.mvp.model.entity.ContactEntry;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.livefit.mvp.ui.home.HomeFragment;
import com.priraro.livefit.mvp.ui.home.SportFragment;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.TimeUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 33-35: Settings' units, clearing the phone's data, the map engine and the battery whitelist. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Fragments are looked up with their class name as the tag. findFragmentByTag returns null for
     * a tab that was never added, so callers must have shown that tab earlier.
     */
    private static Fragment tab(FragmentActivity main, Class<? extends Fragment> type) {
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /**
     * Clicks one button (for example AlertDialog.BUTTON_NEGATIVE) of the latest dialog, then calls
     * AppHost.idle(0) so the caller asserts after the click's work. The cast fails if the latest
     * dialog is not an androidx AlertDialog.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppHost.idle(0);
    }

    @Test
    public void unitsAreStoredSentOnlyWhileConnectedAndFollowedByHomeAndSport() throws Exception {
        FragmentActivity main = MineHost.startOnMine();
        // Visiting Sport once creates its fragment, which lets the last assertion find it through
        // tab().
        tap(main, R.id.rb_sport);
        tap(main, R.id.rb_mine);
        Activity setting = open(main, R.id.ir_setting, SettingActivity.class);
        // The band list is taken before isConnected is set, so the empty check shows that opening
        // the unit screen sends nothing while disconnected.
        List<byte[]> band = MineHost.band();
        Activity unit = open(setting, R.id.ir_unit_setting, UnitSettingActivity.class);
        assertTrue(band.isEmpty());

        // From here the app reports a link, so each unit tap should send a frame.
        AppApplication.getInstance().isConnected = true;
        tap(unit, R.id.rb_imperial);
        tap(unit, R.id.rb_fahrenheit);
        assertFalse(SPUtils.getBoolean(unit, "is_metric", true));
        assertFalse(SPUtils.getBoolean(unit, "is_temp_c", true));
        // band.get(1) is the frame sent by the second tap. Its bytes 7 and 8 both read 1 once both
        // units are switched, so that frame carries the distance unit and the temperature unit
        // together.
        assertArrayEquals(new byte[]{1, 1}, Arrays.copyOfRange(band.get(1), 7, 9));
        Fragment home = tab(main, HomeFragment.class);
        assertEquals("miles", text(home, R.id.tv_distance_unit));
        // Home shows no temperature yet, but the placeholder already carries the Fahrenheit sign.
        assertEquals("--℉", text(home, R.id.tv_weather_temp));
        assertTrue(text(tab(main, SportFragment.class), R.id.tv_sport_name).contains("miles"));
    }

    @Test
    public void clearAsksThenEmptiesTheDataAndSyncMarksButKeepsAlarmsContactsAndUser() throws Exception {
        AppApplication app = AppApplication.getInstance();
        String mac = "C0:11:22:33:44:55";
        SPUtils.putString(app, "MAC_ADDRESS", mac);
        app.macAddress = mac;
        // The sync mark is keyed by the address. Later it must read 0 rather than the default -1,
        // so clearing writes 0 instead of removing the key.
        SPUtils.putLong(app, "latest_sync_data_time_" + mac, 1_700_000_000_000L);
        DaoSession db = app.getDaoSession();
        CurrentDataEntry today = new CurrentDataEntry();
        today.setMacAddress(mac);
        // The date is written in the form TimeUtils.getYYYYMMdd produces, so Home treats this row
        // as today's steps.
        today.setDate(TimeUtils.getYYYYMMdd(System.currentTimeMillis()));
        today.setStep(4321);
        db.getCurrentDataEntryDao().insert(today);
        // One row goes into each of five tables: the first two are expected to be emptied and the
        // other three kept.
        db.getSportEntryDao().insert(new SportEntry());
        db.getClockEntryDao().insert(new ClockEntry());
        db.getContactEntryDao().insert(new ContactEntry());
        db.getUserEntryDao().insert(new UserEntry());
        FragmentActivity main = MineHost.startOnMine();
        AppHost.idle(1000);
        Fragment home = tab(main, HomeFragment.class);
        // Home must show 4321 before clearing, so the later "0" proves the open tab was refreshed.
        assertEquals("4321", text(home, R.id.tv_step_value));
        Activity setting = open(main, R.id.ir_setting, SettingActivity.class);

        tap(setting, R.id.ir_clear_cache);
        // The negative answer must leave the data alone, which is why one current-data row
        // remains.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, db.getCurrentDataEntryDao().count());
        tap(setting, R.id.ir_clear_cache);
        answer(AlertDialog.BUTTON_POSITIVE);

        // Both counts are summed, so the check passes only if both tables are empty.
        assertEquals(0, db.getCurrentDataEntryDao().count() + db.getSportEntryDao().count());
        // 3 is one clock, one contact and one user row, each still present.
        assertEquals(3, db.getClockEntryDao().count() + db.getContactEntryDao().count() + db.getUserEntryDao().count());
        assertEquals(0, SPUtils.getLong(app, "latest_sync_data_time_" + mac, -1));
        // This is the same Home fragment read earlier, so the value must have been updated in
        // place.
        assertEquals("0", text(home, R.id.tv_step_value));
    }

    @Test
    public void mapEngineIsStoredAndTheWhitelistRowAsksTheSystemWhenItCan() throws Exception {
        Activity setting = open(MineHost.startOnMine(), R.id.ir_setting, SettingActivity.class);
        tap(setting, R.id.ir_map_engine);
        // pick(1) chooses the second option; the default passed to getInt is 0, so reading 1 means
        // it was stored.
        pick(1);
        assertEquals(1, SPUtils.getInt(setting, "MAP_ENGINE", 0));

        // No system screen takes the request: the tap does nothing.
        shadowOf(setting).clearNextStartedActivities();
        // The queue of started activities was just cleared, so null here means this tap launched
        // nothing.
        tap(setting, R.id.ir_whitelist);
        assertNull(shadowOf(setting).getNextStartedActivity());
        String pkg = setting.getPackageName();
        // This is the request the row is expected to send: a package: URI for this app.
        // Registering a resolver for it makes it startable on the second tap.
        Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + pkg));
        shadowOf(setting.getPackageManager()).addResolveInfoForIntent(request, new ResolveInfo());
        tap(setting, R.id.ir_whitelist);
        // The second tap starts the request for a result. Only its data URI is compared.
        IntentForResult asked = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(request.getData(), asked.intent.getData());
        // The power manager is marked as exempting the app before the result arrives, so the
        // screen sees the new state when the result is handled.
        shadowOf((PowerManager) setting.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(pkg, true);
        shadowOf(setting).receiveResult(asked.intent, Activity.RESULT_OK, null);
        ImageView state = setting.findViewById(R.id.ir_whitelist).findViewById(R.id.iv_right);
        // getCreatedFromResId names the drawable resource the row's icon was built from.
        assertEquals(R.drawable.icon_switch_on, shadowOf(state.getDrawable()).getCreatedFromResId());
    }
}

/*
 * Drives the app's band link end to end under Robolectric against the simulated band that AppHost
 * supplies. The `@Before` step clears the privacy-reminder flag and grants location, and then each
 * test starts MainActivity and lets simulated time run with `AppHost.idle`. The three tests cover
 * binding through the scan screen, connecting and reconnecting a band stored in SPUtils and then
 * unbinding it, and the order of command frames the band receives once it is connected. Assertions
 * read the band's received frames together with the app's `isConnected` flag and stored
 * preferences.
 */
package com.priraro.livefit.mvp.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.host.Band;
import com.priraro.livefit.mvp.ui.home.MainActivity;
import com.priraro.livefit.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 3 to 5: scan and bind, connect / reconnect / unbind, the settings pushed on connect. */
@RunWith(RobolectricTestRunner.class)
public class BandLinkTest {

    @Before
    public void consented() {
        // Clearing this flag before MainActivity starts keeps the first-run privacy reminder from
        // appearing over the screens the tests tap.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_reminder_privacy_policy", false);
        // Location permissions are granted up front because the scan screen is only checked for
        // its result list, not for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void homeLabelOpensTheScanTheBandIsListedAndATapBindsIt() throws Exception {
        Activity main = AppHost.start().get();
        Band band = AppHost.band();
        main.findViewById(R.id.tv_connect_state).performClick();
        // Tapping the connection label only records a started intent; the scan screen is then
        // built from that exact intent, so any extras it carries reach ScanDeviceActivity.
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanDeviceActivity.class.getName(), scan.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(ScanDeviceActivity.class, scan).setup().visible().get();
        // One simulated second gives the scan time to find the single simulated band.
        AppHost.idle(1000);

        RecyclerView list = scanner.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("-Band", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        AppHost.idle(100);

        // A tap on the row binds the band, finishes the scan screen and returns to MainActivity.
        // Its address and name are then stored under "MAC_ADDRESS" and "DEVICE_NAME_", and the
        // home label shows the band.
        assertTrue(scanner.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        assertEquals(band.address, SPUtils.getString(main, "MAC_ADDRESS"));
        assertEquals(band.name, SPUtils.getString(main, "DEVICE_NAME_"));
        assertEquals("-Band", ((TextView) main.findViewById(R.id.tv_connect_state)).getText().toString());
    }

    @Test
    public void aStoredBandConnectsAtStartReconnectsAfterADropAndUnbindStopsIt() throws Exception {
        // `AppHost.bound()` stores a band before MainActivity starts, so the connection happens
        // without any scan.
        Band band = AppHost.bound();
        Activity main = AppHost.start().get();
        AppHost.idle(1500);
        // Both sides must agree: the simulated band reports a link and the application's
        // `isConnected` flag is set.
        assertTrue(band.connected() && AppApplication.getInstance().isConnected);
        band.drop();
        // After a drop, 100 ms is enough for the app to notice, and a further 1000 ms is enough
        // for it to reconnect on its own.
        AppHost.idle(100);
        assertFalse(AppApplication.getInstance().isConnected);
        AppHost.idle(1000);
        assertTrue(band.connected() && AppApplication.getInstance().isConnected);

        AppHost.idle(10_000);
        main.findViewById(R.id.rb_device).performClick();
        AppHost.idle(100);
        main.findViewById(R.id.tv_bind_device).performClick();
        // Unbinding goes through the confirmation dialog's disconnect button. After five seconds
        // the link is gone, "MAC_ADDRESS" is reset to an empty string and the label shows the
        // unconnected text.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disconnect).performClick();
        AppHost.idle(5000);
        assertFalse(band.connected() || AppApplication.getInstance().isConnected);
        assertEquals("", SPUtils.getString(main, "MAC_ADDRESS"));
        assertEquals(main.getString(R.string.unconnect_device), ((TextView) main.findViewById(R.id.tv_connect_state)).getText().toString());
    }

    @Test
    public void theSettingsReachTheBandAfterTheServicesAreFound() throws Exception {
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "TIME_SYSTEM", 1);
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "vibrate_count", 5);
        Band band = AppHost.bound();
        AppHost.start();
        AppHost.idle(3000);
        // Command bytes of the first seventeen frames, in the order they must arrive, with byte 1
        // of each received frame being its command. 0x0C, the command the alarm tests read, goes
        // out five times.
        int[] settings = {0x01, 0x03, 0x04, 0x02, 0x0A, 0x0B, 0x17, 0x18, 0x1B, 0x1A, 0x1E, 0x24, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C};
        for (int i = 0; i < settings.length; i++) {
            assertEquals(settings[i], band.received.get(i)[1]);
        }
        // Byte 3, the first payload byte, carries the stored values: "TIME_SYSTEM" 1 reaches the
        // 0x17 frame and "vibrate_count" 5 reaches the 0x1B frame.
        assertEquals(1, band.frames(0x17).get(0)[3]);
        assertEquals(5, band.frames(0x1B).get(0)[3]);
    }
}

/*
 * Drives the main screen, already connected to a simulated band from AppHost, through the Device
 * tab's rows and through frames the band sends to the phone. Each test then reads back either the
 * frames the app wrote to the band, picked out by command byte with band.frames, or Robolectric's
 * shadows for the media player, vibrator and audio manager. Every action is followed by
 * AppHost.idle so the app's queued work runs before anything is asserted.
 */
package com.priraro.livefit.mvp.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.host.Band;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 22 (battery, firmware), 23 find band, 24 find phone, 25 music keys, 31 factory reset, with the band connected. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBandTest {

    /**
     * The simulated band: tests change its fields and read the frames it received, and band.send
     * makes it send a frame to the app.
     */
    private Band band;
    private Activity main;

    /** The band bound earlier connects at start; the settings and the first sync are over. */
    @Before
    public void connected() throws Exception {
        main = AppHost.startOnDevice();
        band = AppHost.band();
    }

    /**
     * Reads a view on the main activity as text; the id must belong to a TextView or the cast
     * throws.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceTabShowsTheBandsBatteryChargingAndFirmware() {
        // 80% and not charging is the state before the test changes anything, taken from the
        // band's starting values.
        assertEquals("Battery: 80% (not charging)", text(R.id.tv_battery_level));
        band.battery = 35;
        band.charging = true;
        // Leaving the Device tab and coming back is how the test gets the tab to show the changed
        // battery values.
        main.findViewById(R.id.rb_home).performClick();
        main.findViewById(R.id.rb_device).performClick();
        AppHost.idle(100);
        assertEquals("Battery: 35% (charging)", text(R.id.tv_battery_level));
        // The firmware version is the right-hand text of the firmware row.
        assertEquals("V1.0.2", ((TextView) main.findViewById(R.id.ir_firmware_update).findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void findRowSendsTheFindFrame() {
        main.findViewById(R.id.ir_find_device).performClick();
        AppHost.idle(100);
        // One tap gives exactly one frame with command byte 0x06.
        assertEquals(1, band.frames(0x06).size());
    }

    @Test
    public void resetRowAsksThenSendsTheResetFrame() {
        main.findViewById(R.id.ir_restore_factory).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is sent while the confirmation is open; the positive button is the step that
        // sends.
        assertTrue(band.frames(0x16).isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertEquals(2, band.frames(0x16).get(0)[3]);
    }

    @Test
    public void theBandsFindPhoneFrameRingsAndVibratesThePhoneForFifteenSeconds() {
        // The ringtone URI is stored in system settings and given 3000 ms of media info, so the
        // shadow media player can prepare and start it.
        Uri ringtone = Uri.parse("content://media/internal/audio/media/7");
        Settings.System.putString(main.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, ringtone), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        band.send(0xAA, 0x09, 0x01, 0x01);
        AppHost.idle(100);
        // The player is read from the presenter's field; END after the wait means it was released,
        // not just paused.
        MediaPlayer player = ReflectionHelpers.getField(((MainActivity) main).mPresenter, "mMediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(shadowOf(vibrator).isVibrating());
        // No further input is given, so the 15-second wait alone must stop the ringing and the
        // vibration.
        AppHost.idle(15_000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(shadowOf(vibrator).isVibrating());

        // leaving the app while it rings stops it too
        band.send(0xAA, 0x09, 0x01, 0x01);
        AppHost.idle(100);
        // Read again, since the second ring may use a new player object.
        player = ReflectionHelpers.getField(((MainActivity) main).mPresenter, "mMediaPlayer");
        // Destroying the launched activity while it rings must release the player and stop the
        // vibrator.
        AppHost.launched.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void theBandsMediaFramesBecomeMediaKeysAndVolumeSteps() {
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 5, so one step up reads 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        band.send(0xAA, 0x23, 0x04);
        band.send(0xAA, 0x23, 0x05);
        AppHost.idle(100);
        // The next-track key is dispatched as a pair of events: index 0 is the key down, index 1
        // the key up.
        KeyEvent down = shadowOf(audio).getDispatchedMediaKeyEvents().get(0);
        assertArrayEquals(new int[]{KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP},
                new int[]{down.getKeyCode(), down.getAction(), shadowOf(audio).getDispatchedMediaKeyEvents().get(1).getAction()});
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}

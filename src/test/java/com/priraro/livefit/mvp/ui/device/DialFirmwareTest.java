/*
 * Covers the dial center's market and custom pages and the firmware update screen. Each run goes
 * through AppHost's simulated band and local web server and is checked by the bytes that reach
 * `band.dial` or by the connection flag. Tests call `start()` only after changing the band's
 * properties, so the connection sees those values. Helpers select dial pages and record a view's
 * successive texts. One helper feeds PictureSelector a red picture at its configured crop size,
 * and another builds the dial bytes the band must end up with. Native graphics mode makes the
 * Bitmap compress and decode calls produce real pixels.
 */
package com.priraro.livefit.mvp.ui.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.host.Band;
import com.priraro.livefit.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 28-30: the dial market, the custom dial and the firmware update, each ending at the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialFirmwareTest {

    private Band band;
    private Activity main;

    private void start() throws Exception {
        main = AppHost.startOnDevice();
        band = AppHost.band();
    }

    /** Taps the Device row and builds the screen it started. */
    private <T extends Activity> T open(int id, Class<T> type) {
        return AppHost.open(main, id, type);
    }

    /** The dial center's page of the given tab. */
    private static View page(DialCenterActivity center, int tab) {
        ((TabLayout) center.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        AppHost.idle(100);
        for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Every text the view shows from now on. */
    private static List<String> texts(TextView view) {
        List<String> shown = new ArrayList<>();
        // Only `afterTextChanged` records, adding one entry per change. The list shows the texts
        // in order, including brief ones such as progress values that the final text hides.
        view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        return shown;
    }

    private static byte[] asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    /** On the custom page, picks a red picture as PictureSelector hands it back, cropped to the size the page asked. */
    private static void pickRedPicture(DialCenterActivity center, View custom) throws Exception {
        // Earlier started intents are cleared so the next assertion sees the launch caused by this
        // tap.
        shadowOf(center).clearNextStartedActivities();
        custom.findViewById(R.id.tv_local_picture).performClick();
        AppHost.idle(100);
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // The picture is made at the crop size the page asked PictureSelector for. It is saved as
        // a PNG and then handed to PictureSelector's static result listener as the cut path, as if
        // the selector returned it.
        Bitmap picture = Bitmap.createBitmap(config.cropWidth, config.cropHeight, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFFFF0000);
        File cut = File.createTempFile("cut", ".png");
        cut.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(cut)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(cut.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Installs the picked picture; the install button's texts on the way. */
    private List<String> install(View custom) throws Exception {
        TextView install = custom.findViewById(R.id.tv_install);
        List<String> shown = texts(install);
        install.performClick();
        // The button is disabled while installing; once it is enabled again, the install has
        // finished or failed.
        assertTrue(AppHost.idleUntil(50, () -> install.isEnabled()));
        return shown;
    }

    /** The dial file with the red picture (80 x 160, the band's screen, RGB565 big-endian) written at the offset. */
    private static byte[] withRedPicture(byte[] template, int offset) {
        // 80 x 160 pixels at 2 bytes each is 25600 bytes. The copy is lengthened if the template
        // ends before offset + 25600.
        byte[] dial = Arrays.copyOf(template, Math.max(template.length, offset + 80 * 160 * 2));
        for (int i = offset; i < offset + 80 * 160 * 2; i += 2) {
            // 0xF800 is pure red in RGB565, stored big-endian as 0xF8 and then 0x00.
            dial[i] = (byte) 0xF8;
            dial[i + 1] = 0;
        }
        return dial;
    }

    @Test
    public void theMarketListsTheServersDialsForTheBandAndInstallsTheChosenOne() throws Exception {
        start();
        DialCenterActivity center = open(R.id.tv_dial_setting, DialCenterActivity.class);
        View market = page(center, 0);
        RecyclerView list = market.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> list.getChildCount() == 1));
        // The market requests dials for dial type 131 at 160 x 80 and installs the server's file
        // unchanged.
        assertTrue(AppHost.web().served.contains("/get_dial_info?dialType=131&width=160&height=80"));
        assertEquals("classic", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        TextView install = market.findViewById(R.id.tv_install);
        install.performClick();
        assertTrue(AppHost.idleUntil(50, () -> center.getString(R.string.install_success).equals(install.getText().toString())));
        assertArrayEquals(Files.readAllBytes(new File(AppHost.web().data(), "dial/131/160x80/classic.bin").toPath()),
                band.dial.toByteArray());

        // The port comes from a socket that closes at the end of this block, so the new base URL
        // points at a port nobody listens on and the request fails with the network-unavailable
        // toast.
        try (ServerSocket closed = new ServerSocket(0)) {
            SPUtils.putString(main, SPUtils.API_BASE_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        ShadowToast.reset();
        open(R.id.tv_dial_setting, DialCenterActivity.class);
        assertTrue(AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(main.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomDialIsThePictureInTheStylesTemplateSentInPacketsAndADropFailsIt() throws Exception {
        start();
        DialCenterActivity center = open(R.id.tv_dial_setting, DialCenterActivity.class);
        View custom = page(center, 1);
        pickRedPicture(center, custom);
        List<String> shown = install(custom);
        assertEquals(center.getString(R.string.installing), shown.get(0));
        // Progress passes through 50 percent between the first "installing" text and the final
        // success text.
        assertTrue(shown.contains(String.format(center.getString(R.string.installing_d), 50)));
        assertEquals(center.getString(R.string.install_success), shown.get(shown.size() - 1));
        // the template's picture area follows its 20-byte head and 16-byte address block
        assertArrayEquals(withRedPicture(asset("dial/131/131_0.bin"), 36), band.dial.toByteArray());

        pickRedPicture(center, custom);
        TextView install = custom.findViewById(R.id.tv_install);
        // The received dial bytes are emptied so the size check below counts only this transfer.
        // Dropping the link after more than 10000 of its bytes fails the install and enables the
        // button again.
        band.dial.reset();
        install.performClick();
        assertTrue(AppHost.idleUntil(50, () -> band.dial.size() > 10_000));
        band.drop();
        assertTrue(AppHost.idleUntil(50, () -> install.isEnabled()));
        assertEquals(center.getString(R.string.install_fail), install.getText().toString());
    }

    @Test
    public void aPacketFailingAfterTheDialScreenIsLeftEndsTheTransferAndCommandsGoOutAgain() throws Exception {
        start();
        // Launched through a controller so the screen can be paused, stopped and destroyed while
        // the transfer runs.
        ActivityController<DialCenterActivity> center = AppHost.launch(main, R.id.tv_dial_setting, DialCenterActivity.class);
        View custom = page(center.get(), 1);
        pickRedPicture(center.get(), custom);
        custom.findViewById(R.id.tv_install).performClick();
        assertTrue(AppHost.idleUntil(50, () -> band.dial.size() > 10_000));
        center.pause().stop().destroy();
        // Packets fail only after the screen is gone. A find-device tap afterward must still send
        // exactly one 0x06 frame, showing that the failed transfer no longer holds up other
        // commands.
        band.failDialPackets = true;
        AppHost.idle(100);
        main.findViewById(R.id.ir_find_device).performClick();
        AppHost.idle(100);
        assertEquals(1, band.frames(0x06).size());
    }

    @Test
    public void aDProductsTemplateTakesThePictureAfterItsHead() throws Exception {
        // With product letter 'D', the template comes from "dial/131D", and the picture starts at
        // offset 64 instead of 36.
        AppHost.band().productLetter = 'D';
        start();
        DialCenterActivity center = open(R.id.tv_dial_setting, DialCenterActivity.class);
        View custom = page(center, 1);
        pickRedPicture(center, custom);
        install(custom);
        assertArrayEquals(withRedPicture(asset("dial/131D/131D_0.bin"), 64), band.dial.toByteArray());
    }

    /** The firmware screen of a band on 9.0.5, showing the server's 12.0.3. */
    private FirmwareUpdateActivity openFirmwareUpdate() throws Exception {
        // A band firmware value of 905 is older than the server's 12.0.3, so the update button
        // offers an update.
        AppHost.band().firmware = 905;
        start();
        FirmwareUpdateActivity update = open(R.id.ir_firmware_update, FirmwareUpdateActivity.class);
        TextView version = update.findViewById(R.id.tv_version);
        assertTrue(AppHost.idleUntil(() -> "V12.0.3".equals(version.getText().toString())));
        return update;
    }

    @Test
    public void aNewerFirmwareIsDownloadedAndRunThroughTheUpdateThenTheBandIsReconnected() throws Exception {
        FirmwareUpdateActivity update = openFirmwareUpdate();
        TextView state = update.findViewById(R.id.tv_update_state);
        List<String> shown = texts(state);
        TextView button = update.findViewById(R.id.tv_update);
        button.performClick();
        // A successful update shows 100 percent on the state text and then drops the link. The app
        // reconnects by itself, and a second tap finishes the screen.
        assertTrue(AppHost.idleUntil(50, () -> update.getString(R.string.upgrade_succeed).equals(button.getText().toString())));
        assertTrue(shown.contains(String.format(update.getString(R.string.updating_d), 100)));
        assertEquals(update.getString(R.string.upgrade_succeed), state.getText().toString());
        assertFalse(AppApplication.getInstance().isConnected);
        assertTrue(AppHost.idleUntil(50, () -> AppApplication.getInstance().isConnected));
        button.performClick();
        AppHost.idle(0);
        assertTrue(update.isFinishing());
    }

    @Test
    public void aFailedFirmwareDownloadShowsTheFailureAndOffersARetry() throws Exception {
        FirmwareUpdateActivity update = openFirmwareUpdate();
        // the server has lost the file it offers
        assertTrue(new File(AppHost.web().data(), "firmware/4660A0b/1203.bin").delete());
        TextView button = update.findViewById(R.id.tv_update);
        button.performClick();
        assertTrue(AppHost.idleUntil(() -> update.getString(R.string.retry).equals(button.getText().toString())));
        assertEquals(update.getString(R.string.update_fail), AppHost.text(update, R.id.tv_update_state));
        // with no update running, the back key leaves the screen
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(update.isFinishing());
    }

    @Test
    public void leavingTheFirmwareScreenWhileItDownloadsStartsNoUpdate() throws Exception {
        AppHost.band().firmware = 905;
        start();
        ActivityController<FirmwareUpdateActivity> screen = AppHost.launch(main, R.id.ir_firmware_update, FirmwareUpdateActivity.class);
        TextView version = screen.get().findViewById(R.id.tv_version);
        assertTrue(AppHost.idleUntil(() -> "V12.0.3".equals(version.getText().toString())));
        screen.get().findViewById(R.id.tv_update).performClick();
        screen.pause().stop().destroy();
        // the download runs to its end on AsyncTask's serial executor
        FutureTask<Void> downloaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(downloaded);
        downloaded.get();
        AppHost.idle(3000);
        assertTrue(AppApplication.getInstance().isConnected);
    }
}

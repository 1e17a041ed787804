/*
 * Puts an APK and its notes in the local WebServer's folder for the app, then checks the update
 * offer at start and from Mine's update row, the download progress and the install intent. A
 * second test runs with no such file, and then with a server address on a closed port. Dialogs are
 * found with last, and toasts are reset before each tap so the wait sees only the new one.
 */
package com.priraro.livefit.mvp.ui.mine;

import static com.priraro.livefit.AppHost.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.host.WebServer;
import com.priraro.livefit.util.SPUtils;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 36: the app update check at start and from Mine's update row, download and install. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * The last dialog shown on this activity that holds the view (the apps of earlier tests, never
     * destroyed, answer the update row's event too, each on its own activity).
     */
    private static Dialog last(FragmentActivity main, int id) {
        // Later dialogs in the shown list replace earlier matches, so the newest match is kept;
        // null when none is found.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // Unwraps context wrappers until the activity itself or a plain context is reached.
            while (owner instanceof ContextWrapper && owner != main) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            found = owner == main && dialog.findViewById(id) != null ? dialog : found;
        }
        return found;
    }

    private static String toast(FragmentActivity main) throws InterruptedException {
        ShadowToast.reset();
        tap(main, R.id.ir_check_update);
        assertTrue(AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewerVersionIsOfferedAtStartAndFromMineThenDownloadedAndHandedToTheInstaller() throws Exception {
        // Android grants a declared REQUEST_INSTALL_PACKAGES at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        File folder = new File(AppHost.web().data(), "app/LiveFit/android");
        // The last byte is set to 7 so the downloaded content is not all zeros and its end is
        // checked too.
        byte[] apk = new byte[150000];
        apk[apk.length - 1] = 7;
        Files.write(new File(folder, "2-1.1.0.apk").toPath(), apk);
        Files.write(new File(folder, "2-1.1.0.txt").toPath(), "Faster sync".getBytes());
        FragmentActivity main = MineHost.startOnMine();
        // Waits for the offer shown at start, found by its message view.
        assertTrue(AppHost.idleUntil(() -> last(main, android.R.id.message) != null));
        AlertDialog offer = (AlertDialog) last(main, android.R.id.message);
        assertEquals("Faster sync", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Declining at start must not stop the update row from offering again.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Two rounds check that the offer, download and install can run again after a complete
        // one.
        for (int round = 0; round < 2; round++) {
            Dialog before = offer;
            tap(main, R.id.ir_check_update);
            // Waits for a dialog that is not the previous offer.
            assertTrue(AppHost.idleUntil(() -> last(main, android.R.id.message) != before));
            offer = (AlertDialog) last(main, android.R.id.message);
            // Cleared so the intent read below comes from this round.
            shadowOf(main).clearNextStartedActivities();
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent[] installer = new Intent[1];
            // A one-element array lets the lambda store the intent it finds.
            assertTrue(AppHost.idleUntil(() -> (installer[0] = shadowOf(main).getNextStartedActivity()) != null));
            assertEquals("100%", ((TextView) last(main, R.id.tv_progress).findViewById(R.id.tv_progress)).getText().toString());
            assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            assertTrue((installer[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The install URI reads back exactly the bytes served.
            try (InputStream in = main.getContentResolver().openInputStream(installer[0].getData())) {
                assertArrayEquals(apk, in.readAllBytes());
            }
        }
    }

    @Test
    public void withNoNewerVersionTheStartIsSilentAndMineSaysLatestOrThatTheServerIsDown() throws Exception {
        FragmentActivity main = MineHost.startOnMine();
        WebServer web = AppHost.web();
        // Waits for the start's request, then 500 ms more, so a dialog or toast coming late would
        // still be seen.
        assertTrue(AppHost.idleUntil(() -> !web.served.isEmpty()));
        AppHost.idle(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.already_latest_version), toast(main));
        // Port 0 binds a free port, and the socket closes at the end of the try, so the stored
        // address refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            SPUtils.putString(main, SPUtils.API_BASE_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        assertEquals(main.getString(R.string.network_unavailable), toast(main));
    }
}

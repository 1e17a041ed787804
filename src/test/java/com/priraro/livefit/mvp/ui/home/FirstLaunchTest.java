/*
 * Starts the app on a fresh install, where the privacy consent dialog shows, and walks its links
 * and buttons. click taps a view inside a dialog, lets queued work run and returns the newest
 * dialog, which is how the tests follow the chain from one dialog to the next. A first disagree
 * opens a second dialog; from it, viewing the policy again brings the consent back, while a second
 * disagree finishes the activity. Agreeing stores the flag and leads to a fine location permission
 * request.
 */
package com.priraro.livefit.mvp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.mvp.ui.mine.PrivacyPolicyActivity;
import com.priraro.livefit.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the privacy consent of the first launch, its pages, and the permissions after it. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    /**
     * The returned dialog is the latest one shown, which is the same dialog passed in when the tap
     * opened no new one.
     */
    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppHost.idle(0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentLinksDisagreeAgainAndAgree() throws Exception {
        Activity main = AppHost.start().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());

        click(policy, R.id.tv_user_agreement);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), agreement.getComponent().getClassName());
        // The page activity is built from the started intent itself, so the WebView loads whatever
        // page that intent selects.
        WebView page = Robolectric.buildActivity(PrivacyPolicyActivity.class, agreement).setup().get().findViewById(R.id.webView);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(page).getLastLoadedUrl());
        click(policy, R.id.tv_privacy_policy);
        // The privacy link's intent carries no "type" extra.
        assertFalse(shadowOf(main).getNextStartedActivity().hasExtra("type"));

        Dialog second = click(policy, R.id.tv_disagree);
        assertFalse(policy.isShowing());
        Dialog again = click(second, R.id.tv_view_privacy);
        assertTrue(again.isShowing());
        click(again, R.id.tv_agree);
        // The flag reads true when unset, so false here proves that agreeing wrote it.
        assertFalse(SPUtils.getBoolean(main, "is_first_reminder_privacy_policy", true));
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void secondDisagreeClosesTheAppAndAConsentedStartShowsNoDialog() throws Exception {
        Activity main = AppHost.start().get();
        Dialog second = click(ShadowDialog.getLatestDialog(), R.id.tv_disagree);
        click(second, R.id.tv_disagree);
        assertTrue(main.isFinishing());

        // With the flag false before the next start, and the dialog record cleared, null proves
        // the new start showed no dialog at all.
        SPUtils.putBoolean(main, "is_first_reminder_privacy_policy", false);
        ShadowDialog.reset();
        AppHost.start();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}

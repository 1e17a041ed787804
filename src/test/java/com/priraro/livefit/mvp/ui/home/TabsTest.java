/*
 * Starts the app with consent already given and clicks each bottom radio button in turn, checking
 * that the matching fragment is visible and Home is hidden, then returns to Home. Fragments are
 * looked up by their class name as tag. With an empty database, Home's distance reads "0".
 */
package com.priraro.livefit.mvp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: each tab shows its own fragment, filled from an empty database. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Fails with a message naming the fragment when no fragment has that tag or it is hidden.
     */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        assertTrue(type.getSimpleName() + " shown", fragment != null && fragment.isVisible());
        return fragment;
    }

    @Test
    public void eachRadioButtonShowsItsFragmentAndHidesTheOthers() throws Exception {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_reminder_privacy_policy", false);
        FragmentActivity main = (FragmentActivity) AppHost.start().get();
        Fragment home = shown(main, HomeFragment.class);
        assertEquals("0", ((TextView) home.getView().findViewById(R.id.tv_distance_value)).getText().toString());

        int[] buttons = {R.id.rb_sport, R.id.rb_device, R.id.rb_mine};
        Class<?>[] fragments = {SportFragment.class, DeviceFragment.class, MineFragment.class};
        // buttons and fragments are parallel arrays: the button at an index opens the fragment at
        // the same index.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Fragment transactions are committed asynchronously, so the queue must run before
            // visibility is checked.
            AppHost.idle(0);
            shown(main, fragments[i].asSubclass(Fragment.class));
            assertTrue(!home.isVisible());
        }
        main.findViewById(R.id.rb_home).performClick();
        AppHost.idle(0);
        shown(main, HomeFragment.class);
    }
}

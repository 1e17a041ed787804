package com.priraro.livefit.mvp.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.contrarywind.view.WheelView;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A user's steps shared by the Mine tests: start on the Mine tab, tap a row, turn a picker. */
final class MineHost {

    private MineHost() {
    }

    /** The app started past its consent, on the Mine tab. */
    static FragmentActivity startOnMine() throws Exception {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_reminder_privacy_policy", false);
        FragmentActivity main = (FragmentActivity) AppHost.start().get();
        tap(main, R.id.rb_mine);
        return main;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle(0);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The frames the app hands to the band while AppApplication.isConnected is set. */
    static List<byte[]> band() {
        List<byte[]> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getByteArrayExtra("send_data"));
            }
        }, new IntentFilter("ACTION_SEND_DATA_TO_BLE"));
        return sent;
    }

    /**
     * On the picker shown last, drags each wheel in turn by whole rows (positive: towards later
     * items; the app's pickers show 5 rows), slowly enough not to fling, then taps OK.
     */
    static void pick(int... rows) {
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = find(panel, WheelView.class, new ArrayList<>());
        for (int i = 0; i < rows.length; i++) {
            View wheel = wheels.get(i);
            float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, to = y - rows[i] * wheel.getHeight() / 5f;
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, to, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, to, 0));
            AppHost.idle(500);
        }
        String ok = panel.getContext().getString(android.R.string.ok);
        for (View button : find(panel, TextView.class, new ArrayList<>())) {
            if (ok.contentEquals(((TextView) button).getText())) {
                button.performClick();
            }
        }
        AppHost.idle(0);
    }

    private static List<View> find(View root, Class<?> type, List<View> found) {
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }
}

package com.priraro.livefit.mvp.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** A user's steps shared by the Mine tests: start on the Mine tab, read a row, listen to the band. */
final class MineHost {

    private MineHost() {
    }

    /** The app started past its consent, on the Mine tab. */
    static FragmentActivity startOnMine() throws Exception {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_reminder_privacy_policy", false);
        FragmentActivity main = (FragmentActivity) AppHost.start().get();
        AppHost.tap(main, R.id.rb_mine);
        return main;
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
}

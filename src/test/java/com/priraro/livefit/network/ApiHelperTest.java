package com.priraro.livefit.network;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.util.SPUtils;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's server client: typed answers on the main thread, and its failures. */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    /** Keeps what reached the observer (the answer or the error), with the thread it came on. */
    private static <T> MyObserver<T> into(List<Object> got) {
        return new MyObserver<>(new ObserverOnNextListener<T>() {
            @Override
            public void onNext(T t) {
                got.add(Looper.myLooper() == Looper.getMainLooper() ? t : "off the main thread");
            }

            @Override
            public void onError(Throwable e) {
                got.add(Looper.myLooper() == Looper.getMainLooper() ? e : "off the main thread");
            }
        });
    }

    @Test
    public void serverDownShowsNetworkUnavailableAndAnHttpErrorGoesToOnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        SPUtils.putString(app, SPUtils.API_BASE_URL, "http://127.0.0.1:" + closed + "/");
        AppHost.start();
        String unavailable = app.getString(R.string.network_unavailable);
        assertTrue(AppHost.idleUntil(() -> unavailable.equals(ShadowToast.getTextOfLatestToast())));

        SPUtils.putString(app, SPUtils.API_BASE_URL, AppHost.web().baseUrl() + "v0/");
        List<Object> got = new ArrayList<>();
        ApiHelper.get_app_info(null, into(got), "1.0.0", "android", 1, "LiveFit");
        assertTrue(AppHost.idleUntil(() -> got.size() == 1));
        assertTrue(String.valueOf(got.get(0)), String.valueOf(got.get(0)).contains("HTTP 404"));
    }
}

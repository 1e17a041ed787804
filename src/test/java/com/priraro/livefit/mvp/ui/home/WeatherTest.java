/*
 * Grants location permissions, places a last known GPS fix near a place registered with
 * HostGeocoder, and serves weather JSON from the local WebServer's data folder, then follows that
 * weather to Home, the weather screen and the band. Frames meant for the band are caught from the
 * local broadcast ACTION_SEND_DATA_TO_BLE. A connectivity broadcast makes the app query again, so
 * each change to the served file is followed by one. The test ends by checking that one location
 * listener exists and that destroying the activity removes it.
 */
package com.priraro.livefit.mvp.ui.home;

import static com.priraro.livefit.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.host.HostGeocoder;
import com.priraro.livefit.host.WebServer;
import com.priraro.livefit.mvp.ui.data.WeatherInfoActivity;
import com.priraro.livefit.util.SPUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

/** Job 15: weather for the located city on Home, on the weather screen and to the band. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class WeatherTest {

    /**
     * Writes the file for the code registered with the geocoder: the live temperature as given,
     * plus four forecast days 10 to 13 with day temperature day - 8 and night temperature -day, so
     * day 10 gives 2 and -10.
     */
    private static void giveWeather(WebServer web, String temperature) throws Exception {
        String casts = "";
        for (int day = 10; day <= 13; day++) {
            // A comma goes before every forecast but the first, keeping the JSON array valid.
            casts += (day > 10 ? "," : "") + "{\"date\":\"2025-01-" + day + "\",\"dayweather\":\"晴\",\"daytemp\":\"" + (day - 8)
                    + "\",\"nighttemp\":\"-" + day + "\"}";
        }
        File file = new File(web.data(), "weather/110105.json");
        Files.write(file.toPath(), ("{\"province\":\"北京\",\"city\":\"朝阳区\",\"live\":{\"weather\":\"晴\",\"temperature\":\""
                + temperature + "\",\"humidity\":\"30\"},\"casts\":[" + casts + "]}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void locatedCityWeatherOnHomeTheWeatherScreenAndTheBand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putBoolean(app, "is_first_reminder_privacy_policy", false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix lies 0.01 degrees from the registered place in both latitude and longitude.
        HostGeocoder.addPlace(39.92, 116.44, "Chaoyang", "110105");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.93);
        fix.setLongitude(116.45);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        WebServer web = AppHost.web();
        ActivityController<? extends Activity> started = AppHost.start();
        Activity main = started.get();
        List<byte[]> band = new ArrayList<>();
        // Registered after the start but before any weather is served, so the frames with weather
        // are caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                band.add(intent.getByteArrayExtra("send_data"));
            }
        }, new IntentFilter("ACTION_SEND_DATA_TO_BLE"));

        // No data for the city: both requests are answered, Home keeps its placeholder.
        assertTrue(AppHost.idleUntil(() -> web.served.stream().anyMatch(r -> r.contains("extensions=base&city=110105"))));
        assertEquals(app.getString(R.string.lbl_weather_unknown), text(main, R.id.tv_weather_temp));

        giveWeather(web, "-5");
        // The connected flag is set so frames for the band are broadcast.
        AppApplication.getInstance().isConnected = true;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits for a 0x1C frame with byte 3 equal to 1, the one holding the live weather.
        assertTrue(AppHost.idleUntil(() -> band.stream().anyMatch(f -> f[1] == 0x1C && f[3] == 1)));
        assertEquals("-5°C", text(main, R.id.tv_weather_temp));
        byte[] live = band.stream().filter(f -> f[1] == 0x1C && f[3] == 1).findFirst().get();
        // For -5 this byte reads 133, that is 128 plus the magnitude 5.
        assertEquals(128 + 5, live[4] & 0xff);
        assertEquals(1, live[5]);

        main.findViewById(R.id.tv_weather_temp).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The weather screen is built from the intent the tap started.
        Activity weather = Robolectric.buildActivity(WeatherInfoActivity.class, open).setup().get();
        assertEquals("朝阳区", text(weather, R.id.tv_address));
        assertEquals("-5", text(weather, R.id.tv_weather_temp));
        // The range shows the first forecast's day and night values, 2 and -10.
        assertEquals("2°C/-10°C", text(weather, R.id.tv_temp_range));
        // One list row per forecast day.
        assertEquals(4, ((RecyclerView) weather.findViewById(R.id.recycler)).getAdapter().getItemCount());

        giveWeather(web, "3");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The weather screen, still open, updates to the new value after the next broadcast.
        assertTrue(AppHost.idleUntil(() -> text(weather, R.id.tv_weather_temp).equals("3")));
        // each query's location client takes the last one's place; leaving the app stops it
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        // Two queries have run, yet only one listener remains.
        assertEquals(1, locations.getLocationUpdateListeners().size());
        started.pause().stop().destroy();
        assertEquals(0, locations.getLocationUpdateListeners().size());
    }
}

package com.priraro.livefit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.priraro.livefit.host.WebServer;
import com.priraro.livefit.service.BleService;
import com.priraro.livefit.service.SaveDataIntentService;
import com.priraro.livefit.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a start that Robolectric leaves out, shared by Launch and the tests: the
 * launcher activity found through the package manager, BleService's binder answering bindService,
 * and the started SaveDataIntentService intents run as Android would run them.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the app as a user does: the manifest's Application is up, then its launcher activity. */
    public static ActivityController<? extends Activity> start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        web();
        BleService bleService = Robolectric.buildService(BleService.class).create().get();
        Intent bind = new Intent(app, BleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BleService.class), bleService.onBind(bind));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main).setup().visible();
        idle(0);
        return controller;
    }

    /** Lets the main looper run for the given time, then runs the intents started meanwhile. */
    public static void idle(long millis) {
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();
    }

    /** startService only records intents under Robolectric: each SaveDataIntentService one is handled here. */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null
                    && SaveDataIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(SaveDataIntentService.class, intent).create().handleIntent();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private static Application webFor;

    /**
     * The web services' stand-in, answering this test from its own copy of stubs/host/webdata
     * (a run gives data by writing into web().data()); the app's two URL settings point at it
     * unless the run set them.
     */
    public static WebServer web() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        WebServer web = WebServer.serve(webFor == app ? null : copyOf(Paths.get("stubs/host/webdata")));
        webFor = app;
        if (SPUtils.getString(app, SPUtils.API_BASE_URL).isEmpty()) {
            SPUtils.putString(app, SPUtils.API_BASE_URL, web.baseUrl());
        }
        if (SPUtils.getString(app, SPUtils.WEATHER_URL).isEmpty()) {
            SPUtils.putString(app, SPUtils.WEATHER_URL, web.weatherUrl());
        }
        return web;
    }

    private static File copyOf(Path from) throws IOException {
        Path to = RuntimeEnvironment.getTempDirectory().create("webdata");
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                if (Files.isRegularFile(path)) {
                    Path copy = to.resolve(from.relativize(path).toString());
                    Files.createDirectories(copy.getParent());
                    Files.copy(path, copy);
                }
            }
        }
        return to.toFile();
    }

    /** Lets the main looper run, and the app's network threads meanwhile, until the condition holds (some 10 s at most). */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++, Thread.sleep(10)) {
            idle(0);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}

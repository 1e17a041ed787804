package com.priraro.livefit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.priraro.livefit.service.BleService;
import com.priraro.livefit.service.SaveDataIntentService;

import java.time.Duration;
import java.util.List;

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
}

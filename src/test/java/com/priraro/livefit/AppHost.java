package com.priraro.livefit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.priraro.livefit.host.WebServer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priraro.livefit.host.Band;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.service.BleService;
import com.priraro.livefit.service.SaveDataIntentService;
import com.priraro.livefit.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of a start that Robolectric leaves out, shared by Launch and the tests: the
 * launcher activity found through the package manager, BleService's binder answering bindService,
 * the started SaveDataIntentService intents run as Android would run them, and the phone's
 * Bluetooth LE on with the band (stubs/host) in range.
 */
public final class AppHost {

    /** The Application of the run the band and the singletons below belong to. */
    private static Application process;
    private static Band band;
    /** The launcher activity of the last start, to take it through its lifecycle as Android does. */
    public static ActivityController<? extends Activity> launched;

    private AppHost() {
    }

    /** Starts the app as a user does: the manifest's Application is up, then its launcher activity. */
    public static ActivityController<? extends Activity> start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        web();
        band();
        BleService bleService = Robolectric.buildService(BleService.class).create().get();
        Intent bind = new Intent(app, BleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BleService.class), bleService.onBind(bind));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        launched = Robolectric.buildActivity(launcher, main).setup().visible();
        idle(0);
        return launched;
    }

    /** The app started past its consent with the band bound earlier: connected, settings sent, first sync over, on the Device tab. */
    public static Activity startOnDevice() throws Exception {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_reminder_privacy_policy", false);
        bound();
        Activity main = start().get();
        idle(10_000);
        main.findViewById(R.id.rb_device).performClick();
        idle(100);
        return main;
    }

    /** Taps the view and builds the activity the tap started, which must be of the given class. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        return launch(from, id, type).get();
    }

    /** The same, handing back the activity's controller to take it through the rest of its lifecycle. */
    public static <T extends Activity> ActivityController<T> launch(Activity from, int id, Class<T> type) {
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(id).performClick();
        idle(0);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> opened = Robolectric.buildActivity(type, started).setup().visible();
        idle(0);
        return opened;
    }

    /** Taps the view with that id and lets the app answer. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The shown views of that class under root (root too), in layout order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /**
     * Drags the view slowly by (dx, dy) pixels as a finger does, not to fling; the distance counts
     * from where the finger passed the touch slop (the move that passes it only starts a drag).
     */
    public static void drag(View view, float dx, float dy) {
        float slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 1;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        float sx = x + Math.signum(dx) * slop, sy = y + Math.signum(dy) * slop;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, sx, sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, sx + dx, sy + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, sx + dx, sy + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, sx + dx, sy + dy, 0));
        idle(500);
    }

    /** Turns a wheel (a NumberPicker, three rows high) by whole rows; positive: towards later items. */
    public static void turn(View wheel, int rows) {
        drag(wheel, 0, -rows * wheel.getHeight() / 3f);
    }

    /** On the picker shown last, turns each wheel by whole rows, then taps OK. */
    public static void pick(int... rows) {
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = find(panel, WheelView.class);
        for (int i = 0; i < rows.length; i++) {
            turn(wheels.get(i), rows[i]);
        }
        String ok = panel.getContext().getString(android.R.string.ok);
        for (TextView button : find(panel, TextView.class)) {
            if (ok.contentEquals(button.getText())) {
                button.performClick();
            }
        }
        idle(100);
    }

    /**
     * A new Application is a new process on Android: the singletons the app keeps in static
     * fields (EventBus, LocalBroadcastManager, CommandManager), which outlive a Robolectric test,
     * start empty, so no receiver or subscriber of an earlier run is still called; and
     * PictureSelector's double-tap guard forgets the last run's tap (else a pick in this run less
     * than 800 ms after one in an earlier run opens nothing).
     */
    private static void newProcess() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(CommandManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        CommandManager.isDrawableSending = false;
    }

    /**
     * The band of this run, in range of the phone (Bluetooth LE on): it advertises until a link is
     * up, 80 % charged, firmware 1.0.2, product 4660A0b, contacts and continuous heart rate, screen 1.
     */
    public static Band band() {
        Application app = RuntimeEnvironment.getApplication();
        if (process != app) {
            newProcess();
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            band = new Band("GJ-Band", "C8:0F:10:2A:3B:4C");
            band.battery = 80;
            band.productNumber = 0x1234;
            band.productLetter = 'A';
            band.productRevision = 0x0b;
            band.functions = 0xC00;
            band.firmware = 102;
            band.screenType = 1;
            process = app;
        }
        return band;
    }

    /** The band as bound in an earlier run: stored as BleService stores it, read as the Application reads it at start. */
    public static Band bound() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "DEVICE_NAME_", band().name);
        SPUtils.putString(app, "MAC_ADDRESS", band().address);
        AppApplication.getInstance().macAddress = band().address;
        return band;
    }

    /**
     * Lets the main looper run for the given time, one task at a time, each SaveDataIntentService
     * intent run as soon as the task that started it is done (an IntentService runs beside the main
     * thread, not after it).
     */
    public static void idle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        handleStartedServices();
        int tasks = 0;
        for (Duration next = looper.getNextScheduledTaskTime();
                !looper.isIdle() || !next.isZero() && next.toMillis() <= end;
                next = looper.getNextScheduledTaskTime()) {
            if (++tasks > 200_000) {
                throw new IllegalStateException("the main looper never comes to rest");
            }
            looper.runOneTask();
            handleStartedServices();
        }
        if (SystemClock.uptimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        }
    }

    /** startService only records intents under Robolectric: each SaveDataIntentService one is handled here. */
    public static void runStartedServices() {
        while (handleStartedServices()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the recorded SaveDataIntentService intents in order on one service instance, created
     * and destroyed around them as Android does, without running the main looper (the
     * controller's create() and handleIntent() would).
     */
    private static boolean handleStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        SaveDataIntentService service = null;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null
                    && SaveDataIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                if (service == null) {
                    service = Robolectric.buildIntentService(SaveDataIntentService.class, intent).get();
                    service.onCreate();
                }
                ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, intent));
            }
        }
        if (service != null) {
            service.onDestroy();
        }
        return service != null;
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
        return idleUntil(0, condition);
    }

    /** The same, the app's clock moving on by step milliseconds each round (some 1000 rounds at most). */
    public static boolean idleUntil(long step, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++, Thread.sleep(10)) {
            idle(step);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}

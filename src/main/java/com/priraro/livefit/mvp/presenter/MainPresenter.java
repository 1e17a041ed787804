/*
 * Links the main screen to a wearable reached through Bluetooth GATT broadcasts and to an online
 * weather service. Connection broadcasts update shared fields on AppApplication and post EventBus
 * events, and a services-discovered event makes the Handler run one round of sync commands through
 * CommandManager 1.5 s later. Frames from the device are routed by their second byte to battery
 * and version parsing, the find-phone alarm, media keys, a background save service or completion
 * events. Weather is a chain: a location fix gives an area code, a forecast request fills
 * weatherEntries, then a live request updates its first entry and sends the list to the device.
 * onCreate sets up the DAOs, the update check, both receivers and the first weather query, and
 * onDestroy tears down the receivers, queued messages, alarm and location client.
 */
package com.priraro.livefit.mvp.presenter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.internal.telephony.ITelephony;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.ClockEntryDao;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.manager.UpdateManager;
import com.priraro.livefit.manager.WeatherInfoManager;
import com.priraro.livefit.mvp.contract.MainContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.livefit.mvp.model.entity.WeatherEntry;
import com.priraro.livefit.mvp.ui.home.MainActivity;
import com.priraro.livefit.network.OkHttpManager;
import com.priraro.livefit.service.SaveDataIntentService;
import com.priraro.livefit.util.AppUtils;
import com.priraro.livefit.util.CommDialogUtils;
import com.priraro.livefit.util.ConvertUtils;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.SettingUtils;
import com.priraro.livefit.util.VibrationUtils;
import com.priraro.themvp.di.scope.ActivityScope;
import com.priraro.themvp.mvp.BasePresenter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Presenter scoped to one activity. It expects mRootView to return a live activity for all of its
 * work, and the live-weather path also casts mRootView itself to MainActivity. Many callbacks run
 * off the main thread (the weather threads and OkHttp callbacks), so the same fields are touched
 * from several threads.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    /**
     * Command sender for the device, fetched in onCreate; sendCommand2Device needs it to be set
     * first.
     */
    private CommandManager mManager;
    private ClockEntryDao clockEntryDao;
    private UserEntryDao userEntryDao;
    /**
     * Holds the downloaded package between the download callback and the install-permission
     * result, so onPermissionGranted can install it later.
     */
    private File apkFile;
    private UpdateManager updateManager;
    private MediaPlayer mMediaPlayer;
    private AudioManager audioManager;
    /**
     * True from startAlarm until stopAlarm. parseDatas checks it so a repeated find-phone frame
     * starts nothing new, and onDestroy checks it to stop a ringing alarm.
     */
    private boolean isAlarmPlaying;
    /**
     * The values add up to 0 + 4 × 3000 + 3 × 1000 = 15000 ms, which matches the 15_000 ms
     * STOP_ALARM delay used in parseDatas.
     */
    private long[] vibrateTimes = { 0, 3000, 1000, 3000, 1000, 3000, 1000, 3000 };
    /**
     * Request code for the permission callback. It shares the value 2 with STOP_ALARM, but one is
     * a permission code and the other a Handler message type, so they never meet.
     */
    private static final int REQUEST_INSTALL_PERMISSION_CODE = 2;
    private static final int SEND_COMMAND_TO_DEVICE = 1;
    /**
     * Delay in milliseconds between the services-discovered event and the first command burst.
     */
    private static final int SEND_COMMAND_TO_DEVICE_DELAY = 1500;
    private static final int STOP_ALARM = 2;

    /**
     * Created with no Looper argument, so it is tied to the looper of the thread that builds the
     * presenter. Delayed messages posted from any thread run sendCommand2Device or stopAlarm on
     * that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_COMMAND_TO_DEVICE:
                    sendCommand2Device();
                    break;
                case STOP_ALARM:
                    stopAlarm();
                    break;
            }
        }
    };

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs on the activity's ON_CREATE lifecycle event. The DAOs and mManager must be set here
     * before any device event can reach sendCommand2Device. The first weather query is started on
     * a new thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        mManager = CommandManager.getInstance(mRootView.getActivity());
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        clockEntryDao = daoSession.getClockEntryDao();
        userEntryDao = daoSession.getUserEntryDao();
        checkAppUpdate();
        registerReceiver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                queryWeatherInfo(mRootView.getActivity());
            }
        }).start();
    }

    /**
     * Registers the GATT receiver on the app-local LocalBroadcastManager and the connectivity
     * receiver on the activity. onDestroy unregisters each from the same place.
     */
    private void registerReceiver() {
        try {
            Log.e("MainPresenter", "registerReceiver OK");
            LocalBroadcastManager.getInstance(mRootView.getActivity())
                    .registerReceiver(bleStatusChangeReceiver, makeGattUpdateIntentFilter());
            mRootView.getActivity().registerReceiver(netStatusChangeReceiver, makeConnectivityIntentFilter());
        } catch (Exception exception) {
            exception.getStackTrace();
        }
    }

    /**
     * Handles the connection-state and data broadcasts sent through LocalBroadcastManager. On a
     * disconnect it resets battery to 0 and firmware to empty, so the screen shows no stale device
     * info. Data frames come in the "receive_data" byte-array extra and go to parseDatas.
     */
    private final BroadcastReceiver bleStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("ACTION_GATT_CONNECTED".equals(action)) {
                AppApplication.getInstance().isConnected = true;
                // The connected device's address comes from preferences under "MAC_ADDRESS", not
                // from the broadcast.
                AppApplication.getInstance().macAddress = SPUtils.getString(context, "MAC_ADDRESS");
                BaseEvent event = new BaseEvent(BaseEvent.EventType.DEVICE_CONNECT_STATE_CHANGE);
                event.setObject(true);
                EventBus.getDefault().post(event);
            } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
                AppApplication.getInstance().isConnected = false;
                AppApplication.getInstance().batteryPercent = 0;
                AppApplication.getInstance().firmwareVersion = "";
                BaseEvent event = new BaseEvent(BaseEvent.EventType.DEVICE_CONNECT_STATE_CHANGE);
                event.setObject(false);
                EventBus.getDefault().post(event);
            } else if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                Timber.i( "ACTION_GATT_SERVICES_DISCOVERED");
                BaseEvent event = new BaseEvent(BaseEvent.EventType.DEVICE_SERVICES_DISCOVERED);
                EventBus.getDefault().post(event);
            } else if ("ACTION_DATA_AVAILABLE".equals(action)) {
                byte[] receiveDatas = intent.getByteArrayExtra("receive_data");
                parseDatas(receiveDatas);
            }
        }
    };

    /**
     * On every connectivity broadcast whose active network is connected, this starts a fresh
     * weather query. A network switch therefore refreshes the weather once the connection returns.
     */
    private final BroadcastReceiver netStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    queryWeatherInfo(mRootView.getActivity());
                }
            }
        }
    };

    /**
     * The four action strings must match exactly what the Bluetooth side broadcasts, or
     * bleStatusChangeReceiver never fires.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        return intentFilter;
    }

    private static IntentFilter makeConnectivityIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return intentFilter;
    }

    /**
     * Starts the update check and registers the download listener. On Android O and later,
     * installing needs the unknown-sources permission. If that is missing, the file is kept in
     * apkFile and a permission request follows, and its grant callback installs it.
     */
    private void checkAppUpdate() {
        updateManager = new UpdateManager(mRootView.getActivity(), mRootView);
        updateManager.checkUpdate(0);
        updateManager.setDownloadApkCompletedListener(new UpdateManager.OnDownloadApkCompletedListener() {
            @Override
            public void downloadApkCompleted(File apk_file) {
                // A null file means there is nothing to install, so the callback ends here.
                if (apk_file == null) return;
                //8.0及以上系统安装安装包
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    apkFile = apk_file;
                    Log.e("checkAppUpdate", "apk_file:" + apk_file.getAbsolutePath());
                    boolean canRequestPackageInstalls = mRootView.getActivity().getPackageManager().canRequestPackageInstalls();
                    Log.e("checkAppUpdate", "canRequestPackageInstalls:" + canRequestPackageInstalls);
                    //有未知来源应用安装权限的直接安装
                    if (canRequestPackageInstalls) {
                        AppUtils.installApp(mRootView.getActivity(), apk_file);
                    } else {
                        //开启权限
                        try {
                            Settings.Global.putInt(mRootView.getActivity().getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
                        } catch (SecurityException e) {
                            Log.e("SecurityException==", "安装未知应用权限问题");
                        }
                        requestPermissions(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUEST_INSTALL_PERMISSION_CODE);
                    }
                } else {
                    //8.0以下系统直接安装
                    AppUtils.installApp(mRootView.getActivity(), apk_file);
                }
            }
        });
    }

    /**
     * Routes permission results by request code. For the install code, a grant installs apkFile
     * and a denial only logs. Any other code shows the one-time background-management dialog,
     * whatever the result, and starts a weather query if the grant succeeded or coarse location is
     * still held.
     */
    public void requestPermissions(String[] permissions, final int requestCode) {
        PermissionUtils.requestPermissions(mRootView.getActivity(), requestCode, permissions,
                new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (requestCode == REQUEST_INSTALL_PERMISSION_CODE) {
                            Log.e("onPermissionGranted", "REQUEST_INSTALL_PERMISSION_CODE");
                            AppUtils.installApp(mRootView.getActivity(), apkFile);
                        } else {
                            appBackstageManagement();
                            queryWeatherInfo(mRootView.getActivity());
                        }
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        if (requestCode == REQUEST_INSTALL_PERMISSION_CODE) {
                            Log.e("onPermissionDenied", "REQUEST_INSTALL_PERMISSION_CODE");
                        } else {
                            appBackstageManagement();
                            // After a denial, location may still be partly granted. The weather
                            // query needs a location fix, so it runs only if coarse location is
                            // held.
                            int locAccessCoarse = ActivityCompat.checkSelfPermission(mRootView.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                            if (locAccessCoarse == PackageManager.PERMISSION_GRANTED) {
                                queryWeatherInfo(mRootView.getActivity());
                            }
                        }
                    }
                });
    }

    /**
     * 判断电池白名单
     */
    private void checkIgnoringBatteryOptimizations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean is_res = SPUtils.getBoolean(mRootView.getActivity(), SPUtils.IS_FIRST_WHITELIST_REMIND, true);
            boolean isIgnoring = SettingUtils.isIgnoringBatteryOptimizations(mRootView.getActivity());
            // 判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (!isIgnoring && is_res) {
                is_res = SPUtils.getBoolean(mRootView.getActivity(), SPUtils.IS_FIRST_WHITELIST_REMIND, false);
                requestIgnoreBatteryOptimizations();
            }
        }
    }

    /**
     * 申请加入电池优化的白名单
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestIgnoreBatteryOptimizations() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + mRootView.getActivity().getPackageName()));
        if (mRootView.getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                mRootView.getActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing key reads as true, so the dialog shows on the first call and never after the flag
     * has been saved as false.
     */
    private void appBackstageManagement() {
        boolean first = SPUtils.getBoolean(mRootView.getActivity(), SPUtils.IS_FIRST_WHITELIST_REMIND, true);
        if (first) {
            // The flag is cleared before the dialog is shown, so the reminder appears at most once
            // no matter which button is pressed. checkIgnoringBatteryOptimizations uses the same key.
            SPUtils.putBoolean(mRootView.getActivity(), SPUtils.IS_FIRST_WHITELIST_REMIND, false);
            showAppBackstageManagementDialog();
        }
    }

    /**
     * 提示开启APP后台管理
     */
    private void showAppBackstageManagementDialog() {
        // Shows a confirm/cancel dialog. The confirm action opens this app's system details screen
        // so the user can change its background settings. resolveActivity guards startActivity
        // against devices with no matching screen, and the dialog closes either way.
        CommDialogUtils.showCommDialog(mRootView.getActivity(),
                mRootView.getActivity().getString(R.string.app_backstage_management),
                mRootView.getActivity().getString(R.string.app_backstage_management_desc),
                mRootView.getActivity().getString(R.string.sure), mRootView.getActivity().getString(R.string.cancel),
                (dialog1, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mRootView.getActivity().getPackageName(), null);
                    intent.setData(uri);
                    if (mRootView.getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        try {
                            mRootView.getActivity().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dialog1.dismiss();
                });
    }


    @Override
    public void onDestroy() {
        // This drops any queued sync or auto-stop messages so they cannot run against a destroyed
        // view; a ringing find-phone alarm and the weather's location client stop here instead.
        handler.removeCallbacksAndMessages(null);
        if (isAlarmPlaying) stopAlarm();
        if (mLocationClient != null) mLocationClient.onDestroy();
        LocalBroadcastManager.getInstance(mRootView.getActivity()).unregisterReceiver(bleStatusChangeReceiver);
        mRootView.getActivity().unregisterReceiver(netStatusChangeReceiver);
        super.onDestroy();
    }

    @Override
    public boolean useEventBus() {
        //返回 true, 如果这个类需要注册 EventBus, 使其可以收到 EventBus 响应事件
        return true;
    }

    //此方法用于接受从其他页面传递过来的msg
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case DEVICE_SERVICES_DISCOVERED:
                // Each services-discovered event queues a new delayed burst; earlier queued bursts
                // are not removed.
                handler.sendEmptyMessageDelayed(SEND_COMMAND_TO_DEVICE, SEND_COMMAND_TO_DEVICE_DELAY);
                break;
            case CHECK_APP_UPDATE:
                // updateManager is only set once onCreate has run checkAppUpdate, so an early
                // event is ignored.
                if (updateManager != null)
                    updateManager.checkUpdate(1);
                break;
        }
    }

    /**
     * 同步时间等指令给设备
     */
    public void sendCommand2Device() {
        Timber.i("同步指令：sendCommand2Device");
        if (!AppApplication.getInstance().isConnected) return;
        //更新天气信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                queryWeatherInfo(mRootView.getActivity());
            }
        }).start();
        //1. 同步时间指令
        mManager.sendSyncTimeCommand();
        //2.获取电池电量
        mManager.getBatteryCommand();
        //3. 获取设备版本信息
        mManager.getDeviceInfoCommand();
        //4.发送个人信息
        UserEntry userEntry = null;
        // Only the row with id 1 is used as the user profile. If the table is empty, null is sent
        // and CommandManager must handle it.
        if (userEntryDao.count() != 0) {//判断表是否有数据
            userEntry = userEntryDao.loadByRowId(1L);
        }
        mManager.sendUserInfoCommand(userEntry);
        //5.久坐提醒
        mManager.sendSedentaryReminderCommand();
        //6.勿扰模式
        mManager.sendDisturbModeCommand();
        //查询手机时间制
        int time_system = SPUtils.getInt(mRootView.getActivity(), "TIME_SYSTEM", 0);
        // The time-format setting is read from the "TIME_SYSTEM" preference, and a missing value
        // becomes 0.
        mManager.sendTimeSystemCommand(time_system);
        //查询手机语言，返回给手环; 0：英语，1：中文 2：西班牙 3：法国 4：葡萄牙 5：日本 6：德国 7：荷兰 8:俄罗斯 9:波兰 10:土耳其 14:泰语 15:阿拉伯 17:意大利 18:韩语
        String localeLanguage = SettingUtils.systemLanguage(mRootView.getActivity());
        // Maps the system language code to the device's language number. Codes 11 to 13 and 16 are
        // never sent, and any language not listed falls to 0. For example, "ko" sends 18 and "sv"
        // sends 0.
        if ("zh".equals(localeLanguage)) {
            mManager.sendLanuageCommand(1);
        } else if ("es".equals(localeLanguage)) {
            mManager.sendLanuageCommand(2);
        } else if ("fr".equals(localeLanguage)) { //法语
            mManager.sendLanuageCommand(3);
        } else if ("pt".equals(localeLanguage)) {
            mManager.sendLanuageCommand(4);
        } else if ("ja".equals(localeLanguage)) {
            mManager.sendLanuageCommand(5);
        } else if ("de".equals(localeLanguage)) {
            mManager.sendLanuageCommand(6);
        } else if ("nl".equals(localeLanguage)) {
            mManager.sendLanuageCommand(7);
        } else if ("ru".equals(localeLanguage)) {
            mManager.sendLanuageCommand(8);
        } else if ("pl".equals(localeLanguage)) {
            mManager.sendLanuageCommand(9);
        } else if ("tr".equals(localeLanguage)) {
            mManager.sendLanuageCommand(10);
        } else if ("th".equals(localeLanguage)) {
            mManager.sendLanuageCommand(14);
        } else if ("ar".equals(localeLanguage)) {
            mManager.sendLanuageCommand(15);
        } else if ("it".equals(localeLanguage)) { //意大利
            mManager.sendLanuageCommand(17);
        } else if ("ko".equals(localeLanguage)) { //韩语
            mManager.sendLanuageCommand(18);
        } else {
            mManager.sendLanuageCommand(0);
        }
        //发送震动次数
        int vi_count = SPUtils.getInt(mRootView.getActivity(), "vibrate_count", 3);
        // Vibration count comes from preferences and is 3 when never set.
        mManager.sendVibrateCountCommand(vi_count);
        //发送屏幕设置
        mManager.sendScreenSettingsCommand();
        //自动同步所有数据
        boolean is_auto_sync = SPUtils.getBoolean(mRootView.getActivity(), "is_auto_sync_daya", false);
        // The preference key is "is_auto_sync_daya" exactly, and the default is off. Renaming the
        // key would drop saved choices.
        mManager.sendAutoSyncDataCommand(is_auto_sync);
        //时间测量
        mManager.sendMeasureDataCommand();
        //同步闹钟提醒
        List<ClockEntry> clockEntries = clockEntryDao.loadAll();
        // Sends every stored alarm; an empty table gives an empty list.
        mManager.sendClockReminderCommand(clockEntries);

        //天气信息
        if (weatherEntries != null && !weatherEntries.isEmpty()) {
            // weatherEntries is filled by the OkHttp callbacks in requestWeatherInfo, so before
            // the first forecast returns no weather is sent here.
            mManager.sendWeatherCommand(weatherEntries);
        }
    }

    /**
     * 处理设备上传的数据
     */
    private void parseDatas(byte[] receiveDatas) {
        if (receiveDatas == null || receiveDatas.length < 2) return;
        if (receiveDatas[1] == (byte) 0x03) {//电池电量
            if (receiveDatas.length < 5) return;
            // Masking with 0xff turns the signed byte into 0 to 255, so 0xC8 reads as 200, not
            // -56.
            AppApplication.getInstance().batteryPercent = receiveDatas[3] & 0xff;
            AppApplication.getInstance().isCharging = receiveDatas[4] == (byte) 0x01;
            //发送事件，通知界面更新电池电量
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_BETTERY_LEVEL));
        } else if (receiveDatas[1] == (byte) 0x04) {  //获取版本号
            if (receiveDatas.length < 14) return;
            // productId joins three parts: a little-endian 16-bit number from bytes 5 and 6, byte
            // 4 as a character, and byte 3 as two hex digits. For example, bytes 3 to 6 = 0x0b,
            // 0x41, 0x34, 0x12 give 0x34 + 0x12 × 256 = 4660, then 'A', then "0b", so the result
            // is "4660A0b".
            AppApplication.getInstance().productId = (String.format(Locale.ROOT, "%1$d%2$c%3$02x",
                    (receiveDatas[5] & 0xff) + (receiveDatas[6] & 0xff) * 256, receiveDatas[4] & 0xff, receiveDatas[3] & 0xff));
            // Builds a 32-bit little-endian value from bytes 7 to 10. For example, 0x01, 0x02, 0,
            // 0 give 1 + 512 = 513. If byte 10 is 0x80 or more, the int comes out negative.
            AppApplication.getInstance().deviceFuncs = (receiveDatas[7] & 0xff) + ((receiveDatas[8] & 0xff) << 8) + ((receiveDatas[9] & 0xff) << 16) + ((receiveDatas[10] & 0xff) << 24);
            // The version number is padded to four digits and then dotted. For example, 305
            // becomes "0305", then "03.05", then "03.0.5", and the leading "03" is replaced by
            // Integer.valueOf to give "3.0.5". A value above 9999 gives five digits and places the
            // dots differently.
            String version_str = String.format("%04d", ConvertUtils.low2BytesToInt(receiveDatas[11], receiveDatas[12]));
            StringBuffer fm_buffer = new StringBuffer();
            fm_buffer.append(version_str);
            fm_buffer.insert(2, ".");
            fm_buffer.insert(4, ".");
            fm_buffer.replace(0, 2, "" + Integer.valueOf(fm_buffer.substring(0, 2)));
            AppApplication.getInstance().firmwareVersion = fm_buffer.toString();
            AppApplication.getInstance().screenType = receiveDatas[13] & 0xff;
            //发送事件，通知界面更新版本号
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_DEVICE_INFO));
        } else if (receiveDatas[1] == (byte) 0x09) {//找手机
            if (receiveDatas.length < 4) return;
            if (receiveDatas[3] == (byte) 0x01) { //打开
                // isAlarmPlaying stops a second find-phone frame from creating another MediaPlayer and
                // another stop timer while one alarm is still running.
                if (!isAlarmPlaying) {
                    startAlarm();
                    // The alarm turns itself off after 15 s unless onDestroy clears this message
                    // first.
                    handler.sendEmptyMessageDelayed(STOP_ALARM, 15_000);
                }
            } else if (receiveDatas[3] == (byte) 0x02) { //拍照
                //发送事件，通知相机拍照
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.TAKE_PHOTO));
            }
        } else if (receiveDatas[1] == (byte) 0x23) {//音乐控制
            if (receiveDatas.length < 3) return;
            // The AudioManager is fetched on the first music frame and reused. sendMediaButton and
            // adjustVolume do nothing while it is null.
            if (audioManager == null) {
                audioManager = (AudioManager) mRootView.getActivity().getSystemService(Context.AUDIO_SERVICE);
            }
            if (receiveDatas[2] == 0x01) { //控制播放，响应按键事件
                sendMediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
            } else if (receiveDatas[2] == 0x02) {
                sendMediaButton(KeyEvent.KEYCODE_MEDIA_PLAY);
            } else if (receiveDatas[2] == 0x03) {
                sendMediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            } else if (receiveDatas[2] == 0x04) {
                sendMediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
            } else if (receiveDatas[2] == 0x05) { //音量加
                adjustVolume(AudioManager.ADJUST_RAISE);
            } else if (receiveDatas[2] == 0x06) {//音量减
                adjustVolume(AudioManager.ADJUST_LOWER);
            }
        } else if (receiveDatas[1] == (byte) 0x05 || receiveDatas[1] == (byte) 0x11 || receiveDatas[1] == (byte) 0x13
                || receiveDatas[1] == (byte) 0x12 || receiveDatas[1] == (byte) 0x10) { //交给服务保存数据
            // These data frames are passed whole, as the "value" extra, to SaveDataIntentService,
            // which stores them off the main thread.
            Intent intent = new Intent(mRootView.getActivity(), SaveDataIntentService.class);
            intent.putExtra("value", receiveDatas);
            mRootView.getActivity().startService(intent);
        } else if ((receiveDatas[1] & 0xFF) == 0x91) { //同步完成
            //发送事件，通知界面数据同步完成
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_ONE_DAY_DATA_FINISH));
        } else if ((receiveDatas[1] & 0xFF) == 0x93) { //运动数据同步完成
            //发送事件，通知界面运动数据同步完成
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.SYNC_SPORT_DATA_FINISH));
        } else if (receiveDatas[1] == 0x41) { //擦除FLASH数据成功
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.ERASE_FLASH_SUCCESSED));
        } else if (receiveDatas[1] == 0x1D) { //来电状态指令
            int phone_state = AppApplication.getInstance().phone_state;
        } else if (receiveDatas[1] == 69 && receiveDatas.length > 3 && receiveDatas[3] == 0) { //表盘更新失败
            if (CommandManager.isDrawableSending) {
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_DIAL_FAILED));
            }
        }
    }

    /**
     * 开始铃声
     */
    private void startAlarm() {
        // MediaPlayer.create returns null when the ringtone cannot be loaded. Vibration and the
        // isAlarmPlaying flag still go ahead in that case.
        mMediaPlayer = MediaPlayer.create(mRootView.getActivity(), getSystemDefaultRingtoneUri());
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(true);

            try {
                mMediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer.start();
        }
        VibrationUtils.Vibrate(mRootView.getActivity(), vibrateTimes, false);
        isAlarmPlaying = true;
    }

    //获取手机默认铃声uri
    private Uri getSystemDefaultRingtoneUri() {
        // Uses the user's current default phone ringtone; if none is set the result can be null,
        // and MediaPlayer.create then returns null.
        return RingtoneManager.getActualDefaultRingtoneUri(mRootView.getActivity(), RingtoneManager.TYPE_RINGTONE);
    }

    /**
     * 停止铃声
     */
    private void stopAlarm() {
        // The player is released only while it is playing. Vibration and isAlarmPlaying are reset in
        // every case.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        VibrationUtils.StopVibrate();
        isAlarmPlaying = false;
    }

    /**
     * Sends a full key press, a down event then an up event built from it, so the active media
     * session sees one complete press.
     */
    private void sendMediaButton(int keyCode) {
        if (audioManager == null) return;
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        audioManager.dispatchMediaKeyEvent(keyEvent);
        audioManager.dispatchMediaKeyEvent(KeyEvent.changeAction(keyEvent, KeyEvent.ACTION_UP));
    }

    /**
     * Always acts on the music stream, and FLAG_SHOW_UI shows the system volume panel at each
     * step.
     */
    private void adjustVolume(int direction) {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
        }
    }


    /**
     * 挂断电话
     */
    private void endCall() {
        try {
            Class c = Class.forName("android.os.ServiceManager");
            Method method = c.getMethod("getService", String.class);
            IBinder binder = (IBinder) method.invoke(null, Context.TELEPHONY_SERVICE);
            if (binder != null) {
                ITelephony telephony = ITelephony.Stub.asInterface(binder);
                if (telephony != null) telephony.endCall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //天气相关
    private static String WEATHER_BASE_URL = "https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_API_KEY&extensions=%1$s&city=%2$s";
    /**
     * Only one client is kept. queryWeatherInfo destroys the old one before making a new one, and
     * onDestroy destroys the last.
     */
    private AMapLocationClient mLocationClient;
    private String adCode;
    private String city;
    /**
     * 60 × 60 × 1000 = 3,600,000 ms, set as the location client's interval.
     */
    private static final long QUERY_WEATHER_INTERVAL = 60L * 60L * 1000L;
    /**
     * Forecast list, one entry per day, with the live reading merged into entry 0. It is written
     * on OkHttp's callback threads and read by sendCommand2Device; that is why it is public.
     */
    public ArrayList<WeatherEntry> weatherEntries;

    /**
     * Each call builds and starts a new location client in place of the last one. Results arrive in
     * mLocationListener.
     */
    public synchronized void queryWeatherInfo(Context context) {
        try {
            if (mLocationClient != null) mLocationClient.onDestroy();
            mLocationClient = new AMapLocationClient(context);
            mLocationClient.setLocationListener(mLocationListener);
            AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClientOption.setInterval(QUERY_WEATHER_INTERVAL);
            mLocationClient.setLocationOption(locationClientOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            Log.e("MainPresenter", "queryWeatherInfo", e);
        }
    }

    /**
     * Each good fix with a non-empty area code starts the weather chain with an "all" (forecast)
     * request. Error fixes are only logged, so earlier weather data stays.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    city = aMapLocation.getCity();
                    adCode = aMapLocation.getAdCode();
                    Timber.i("city:" + city + ", adCode:" + adCode);
                    if (!TextUtils.isEmpty(adCode)) {
                        requestWeatherInfo("all", adCode);
                    }
                } else {
                    Timber.e("ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Runs in two steps. The "all" response rebuilds weatherEntries from the forecast casts and
     * then calls this again with "base", whose response updates entry 0 with the live weather and
     * pushes the list to the device. Both steps continue only when infocode is "10000". Any parse
     * error, such as a non-numeric humidity, is caught and ends that step silently.
     */
    private void requestWeatherInfo(final String type, final String cityCode) {
        String weatherUrl = SPUtils.getString(AppApplication.getInstance(), SPUtils.WEATHER_URL);
        Request request = new Request.Builder()
                .url(String.format(TextUtils.isEmpty(weatherUrl) ? WEATHER_BASE_URL : weatherUrl, type, cityCode))
                .get()
                .build();

        OkHttpManager.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e("onFailure:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp runs this callback on its own thread, not the main thread, so everything
                // below runs off the UI thread.
                String jsonString = response.body().string();
                Timber.i("onResponse jsonString:" + jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String infoCode = jsonObject.getString("infocode");
                    Timber.i("infocode:" + infoCode);
                    if ("10000".equals(infoCode)) {
                        if ("base".equals(type)) {
                            JSONArray lives = jsonObject.getJSONArray("lives");
                            // An empty lives array ends the live step, so nothing is posted or
                            // sent.
                            if (lives == null || lives.length() == 0) return;
                            JSONObject liveObj = (JSONObject) lives.get(0);
                            if (liveObj == null) return;

                            int weatherCode = WeatherInfoManager.getWeatherCode(liveObj.getString("weather"));
                            String temperatureStr = liveObj.getString("temperature");
                            int temperature = 0;
                            // Temperature is used only if it is an optional minus sign followed by
                            // digits, so "-3" gives -3 and an empty or decimal value gives 0.
                            if (temperatureStr.matches("-?\\d+")) {
                                temperature = Integer.parseInt(temperatureStr);
                            }

                            String humidityStr = liveObj.getString("humidity");
                            int humidity = 0;
                            if (!TextUtils.isEmpty(humidityStr)) {
                                humidity = Integer.parseInt(humidityStr);
                            }

                            // If the forecast step produced no list, for example an empty casts
                            // array, a live-only list with one entry is started here.
                            if (weatherEntries == null) {
                                weatherEntries = new ArrayList<>();
                            }

                            // Entry 0 is taken out, given the live values and put back at index 0.
                            // Its forecast fields stay, and the list length does not change.
                            WeatherEntry weatherEntry = null;
                            if (!weatherEntries.isEmpty()) {
                                weatherEntry = weatherEntries.get(0);
                                weatherEntries.remove(0);
                            } else {
                                weatherEntry = new WeatherEntry();
                            }

                            weatherEntry.setWeatherCode(weatherCode);
                            weatherEntry.setLiveTemp(temperature);
                            weatherEntry.setHumidity(humidity);

                            // Two UPDATE_WEATHER_INFO events follow, one carrying the single entry
                            // and one a copy of the list. Subscribers must check the object's type
                            // to tell them apart.
                            weatherEntries.add(0, weatherEntry);

                            BaseEvent weatherEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WEATHER_INFO);
                            weatherEvent.setObject(weatherEntry);
                            EventBus.getDefault().post(weatherEvent);
                            BaseEvent listEvent = new BaseEvent(BaseEvent.EventType.UPDATE_WEATHER_INFO);
                            listEvent.setObject(new ArrayList<>(weatherEntries));
                            EventBus.getDefault().post(listEvent);

                            // Casts the view to MainActivity, so this step needs the view to be
                            // that activity.
                            CommandManager.getInstance((MainActivity) mRootView).sendWeatherCommand(weatherEntries);
                        } else {
                            // The area's city name and each day's date, day weather and day/night
                            // temperatures are read from the first forecast. An empty day or night
                            // temperature becomes 0.
                            JSONArray forecastArr = jsonObject.getJSONArray("forecasts");
                            if (forecastArr != null && forecastArr.length() != 0) {
                                JSONObject forecastObj = (JSONObject) forecastArr.get(0);
                                if (forecastObj != null) {
                                    String city = forecastObj.getString("city");

                                    JSONArray castsArr = forecastObj.getJSONArray("casts");
                                    if (castsArr != null && castsArr.length() != 0) {
                                        // The list is replaced only when casts is non-empty;
                                        // otherwise the previous forecast stays.
                                        weatherEntries = new ArrayList<>(castsArr.length());
                                        for (int i = 0; i < castsArr.length(); i++) {
                                            JSONObject tempObj = (JSONObject) castsArr.get(i);
                                            String date = tempObj.getString("date");
                                            String dayWeather = tempObj.getString("dayweather");
                                            String dayTempStr = tempObj.getString("daytemp");
                                            String nightTempStr = tempObj.getString("nighttemp");

                                            int dayTemp = 0;
                                            if (!TextUtils.isEmpty(dayTempStr)) {
                                                dayTemp = Integer.parseInt(dayTempStr);
                                            }
                                            int nightTemp = 0;
                                            if (!TextUtils.isEmpty(nightTempStr)) {
                                                nightTemp = Integer.parseInt(nightTempStr);
                                            }

                                            WeatherEntry weatherEntry = new WeatherEntry();
                                            weatherEntry.setCity(city);
                                            weatherEntry.setDate(date);
                                            weatherEntry.setWeatherCode(WeatherInfoManager.getWeatherCode(dayWeather));
                                            weatherEntry.setMaxTemp(dayTemp);
                                            weatherEntry.setMinTemp(nightTemp);

                                            weatherEntries.add(weatherEntry);
                                        }
                                    }
                                }
                            }

                            // The live request is made after the forecast is parsed, even if no
                            // forecast was found, so the live step always runs after a successful
                            // "all" response.
                            requestWeatherInfo("base", cityCode);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

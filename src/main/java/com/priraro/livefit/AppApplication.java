package com.priraro.livefit;

import android.app.Application;

import androidx.annotation.NonNull;

import com.priraro.livefit.db.DaoMaster;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.service.BleService;
import com.priraro.livefit.util.SPUtils;
import com.priraro.themvp.base.App;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.component.DaggerAppComponent;

import timber.log.Timber;

/**
 * Application singleton: owns the database session, the AppComponent handed to every screen, the
 * bound BleService and the state of the band that the screens and services share.
 */
public class AppApplication extends Application implements App {

    private static final String DB_NAME = "livefit.db";

    private static AppApplication instance;

    private DaoSession daoSession;

    private AppComponent appComponent;

    /**
     * Published by MainActivity once the service is bound, null before that and after it is
     * unbound.
     */
    private BleService bleService;

    /**
     * MAC address of the bound band, "" when none is bound. Loaded from the stored "MAC_ADDRESS"
     * at start; every stored record is keyed by it.
     */
    public String macAddress;
    /**
     * Screen type reported by the band (byte 13 of the device info frame); picks the dial size.
     */
    public int screenType;
    public boolean isConnected;
    /**
     * Firmware version reported by the band, "" while unknown.
     */
    public String firmwareVersion = "";
    public String productId;
    /**
     * True while a pull-to-refresh sync with the band is running.
     */
    public boolean isRefreshing;
    /**
     * Feature bits reported by the band.
     */
    public int deviceFuncs;
    public int batteryPercent;
    public boolean isCharging;
    public int phone_state;
    public int mtu;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        appComponent = DaggerAppComponent.create();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        macAddress = SPUtils.getString(this, "MAC_ADDRESS");
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public BleService getBleService() {
        return bleService;
    }

    public void setBleService(BleService bleService) {
        this.bleService = bleService;
    }
}

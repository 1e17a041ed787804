/*
 * Drives the home screen: step, sleep, heart-rate, blood-pressure, blood-oxygen and sport cards,
 * plus a weather label. A pull to refresh, or an automatic one, starts a band sync through
 * CommandManager when AppApplication reports a connection. The sync moves one step per
 * syncOneDayDataFinish callback: current data first, then one day at a time from oldest to newest,
 * then sport data. A Handler serialises the steps and a delayed STOP_REFRESH message, which asks
 * the presenter to load the stored DAO data. The refresh indicator closes in updateMeasureData,
 * which also clears the shared isRefreshing flag.
 */
package com.priraro.livefit.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.CurrentDataEntryDao;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.di.component.DaggerHomeComponent;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.manager.WeatherInfoManager;
import com.priraro.livefit.mvp.contract.HomeContract;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.presenter.HomePresenter;
import com.priraro.livefit.mvp.presenter.MainPresenter;
import com.priraro.livefit.mvp.ui.data.WeatherInfoActivity;
import com.priraro.livefit.mvp.ui.device.ScanDeviceActivity;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.HomeBoView;
import com.priraro.livefit.widget.layout.HomeBpView;
import com.priraro.livefit.widget.layout.HomeHrView;
import com.priraro.livefit.widget.layout.HomeSleepView;
import com.priraro.livefit.widget.layout.HomeSportView;
import com.priraro.livefit.widget.layout.HomeStepView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The presenter calls back into the update and notify methods below.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_connect_state)
    TextView tv_connect_state;
    @BindView(R.id.tv_weather_temp)
    TextView tv_weather_temp;
    @BindView(R.id.homeStepView)
    HomeStepView homeStepView;
    @BindView(R.id.homeSleepView)
    HomeSleepView homeSleepView;
    @BindView(R.id.homeHrView)
    HomeHrView homeHrView;
    @BindView(R.id.homeBpView)
    HomeBpView homeBpView;
    @BindView(R.id.homeBoView)
    HomeBoView homeBoView;
    @BindView(R.id.homeSportView)
    HomeSportView homeSportView;

    @Inject
    DBEntryDao dbEntryDao;
    @Inject
    CurrentDataEntryDao currentDataEntryDao;
    @Inject
    SportEntryDao sportEntryDao;

    private CommandManager mManager;
    private long latestSyncDataTime;
    private MainActivity mainActivity;
    /**
     * The value doubles as a mode flag. It equals REFRESH_DELAY_TIME only after a band sync
     * started, and the STOP_REFRESH handler reads it to choose its DAO argument.
     */
    private long refresh_completed_delay = 1000; // 刷新完成显示的时间，单位ms
    private static final int STOP_REFRESH = 1; // 结束刷新
    private static final int UPDATE_WEATHER = 2; // 更新天气信息
    private static final int SYNC_DEVICE_DATA = 3; // 同步手环数据
    private static final int REFRESH_DELAY_TIME = 3000;   // 刷新完成显示的时间，单位ms
    private static final int SYNC_DAY_COUNT = 27; // 从设备同步最近多少天数据
    /**
     * Last day position to sync, 0..27, recomputed by getSyncDayCount before each sync run.
     */
    private int syncDayCount = SYNC_DAY_COUNT;
    /**
     * Cursor into the day-by-day sync; 0 means the next call also requests current and measurement
     * data.
     */
    private int syncingDayPosition = 0;
    /**
     * Kept by updateWeather so the handler can draw them later on its own thread.
     */
    private int weatherCode, liveTemp;
    private boolean isTempC;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any activity other than MainActivity throws ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void init() {
        // Temperatures show in Celsius unless the preference says otherwise.
        isTempC = SPUtils.getBoolean(mContext, "is_temp_c", true);

        mManager = CommandManager.getInstance(mContext);
        // Marks a refresh as running. When connected, it syncs the band clock, computes the day
        // range, starts the first sync step, and waits 3000 ms before loading; otherwise it only
        // reloads local data after 1000 ms.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            AppApplication.getInstance().isRefreshing = true;
            if (AppApplication.getInstance().isConnected) {
                mManager.sendSyncTimeCommand();
                syncDayCount = getSyncDayCount();
                handler.sendEmptyMessage(SYNC_DEVICE_DATA);
                refresh_completed_delay = REFRESH_DELAY_TIME;
            } else {
                refresh_completed_delay = 1000;
            }
            handler.sendEmptyMessageDelayed(STOP_REFRESH, refresh_completed_delay);
        });
        // Fires the listener above at once, so opening the screen starts a refresh.
        refreshLayout.autoRefresh();
        onConnectChange(AppApplication.getInstance().isConnected);
    }

    /**
     * Resets the cursor and returns how many whole days lie between the start of the last synced
     * day and now, capped at 27. Example: last sync yesterday 15:00 and now 10:00 give 34 h, which
     * truncates to 1. With nothing stored, the default of 27 days ago gives 27 to 28 days, which
     * yields 27.
     */
    private int getSyncDayCount() {
        syncingDayPosition = 0;
        // The key holds the MAC address, so each band keeps its own last-sync time; 24L keeps the
        // default arithmetic in long.
        latestSyncDataTime = SPUtils.getLong(mContext,
                "latest_sync_data_time_" + AppApplication.getInstance().macAddress,
                System.currentTimeMillis() - SYNC_DAY_COUNT * 24L * 60 * 60 * 1000);
        // Integer division truncates partial days; 86,400,000 ms per day fits in an int.
        int dayCount = (int) ((System.currentTimeMillis()
                - TimeUtils.getStartTimeStampOfDay(new Date(latestSyncDataTime))) / (24 * 60 * 60 * 1000));
        return dayCount > SYNC_DAY_COUNT ? SYNC_DAY_COUNT : dayCount;
    }

    /**
     * 同步数据，包括当前步数、睡眠、最近各天测量、最近各天运动数据
     */
    public void sendSyncDataCommand() {

        // Called once per step; the next step runs only when syncOneDayDataFinish calls this
        // again.
        Log.e("HomeFragment", "syncingDayPosition:" + syncingDayPosition);
        // The first step also requests today's current data and a heart-rate, blood-pressure and
        // blood-oxygen measurement.
        if (syncingDayPosition == 0) {
            mManager.sendSyncCurrentDataCommand();
            mManager.sendHrBpBoMeasureCommand();
        }
        // Positions 0..syncDayCount give syncDayCount+1 day requests, sent oldest first. For
        // syncDayCount 2 the day positions sent are 2, 1, then 0, and the next call moves to sport
        // data.
        if (syncingDayPosition <= syncDayCount) {
            mManager.syncDetailDataByDayPosition(syncDayCount - syncingDayPosition);
            syncingDayPosition += 1;
        } else {
            // Sport sync starts from the last sync time, converted from ms to seconds.
            mManager.sendSyncSportDataCommand(latestSyncDataTime / 1000);
        }
        Log.e("HomeFragment", "sendSyncSleepDataCommand:start");
        // A sleep-data request goes out on every step, sport step included.
        mManager.sendSyncSleepDataCommand();
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, where the
     * views are touched.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STOP_REFRESH:
                    // 加载数据
                    mPresenter.syncLoadData(refresh_completed_delay == REFRESH_DELAY_TIME ? null : currentDataEntryDao, dbEntryDao, sportEntryDao);
                    break;
                case UPDATE_WEATHER:
                    setUpdateWeather();
                    break;
                case SYNC_DEVICE_DATA:
                    sendSyncDataCommand();
                    break;
            }
        }
    };

    @OnClick({R.id.tv_connect_state, R.id.tv_weather_temp})
    public void onClick(View view) {

        // A tap on the connection label shows a toast when connected and opens the scan screen
        // when not.
        switch (view.getId()) {
            case R.id.tv_connect_state:
                if (AppApplication.getInstance().isConnected) {
                    showMessage(getString(R.string.binded_device));
                } else {
                    startAct(ScanDeviceActivity.class);
                }
                break;
            case R.id.tv_weather_temp:
                Intent intent = new Intent(mContext, WeatherInfoActivity.class);
                Bundle bundle = new Bundle();
                // Any failure reading the activity's weather list is swallowed, and the weather
                // screen opens without that list.
                try {
                    bundle.putSerializable("weatherInfoList", ((MainPresenter) mainActivity.mPresenter).weatherEntries);
                } catch (Exception e) {
                }
                intent.putExtra("bundle", bundle); //将Bundle传递给Intent
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showSingleToast(mContext, msg);
    }

    @Override
    public void onConnectChange(boolean isConnected) {
        // No saved MAC shows the not-connected text. Otherwise the saved name loses its first two
        // characters, so a stored "ABBand" shows as "Band".
        String deviceName = SPUtils.getString(mContext, "DEVICE_NAME_");
        if (TextUtils.isEmpty(SPUtils.getString(mContext, "MAC_ADDRESS"))) {
            tv_connect_state.setText(R.string.unconnect_device);
        } else {
            tv_connect_state.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.without_device_name) :
                    deviceName.substring(2));
        }

        Drawable drawable = null;
        if (isConnected) {
            drawable = getResources().getDrawable(R.drawable.icon_device_connected);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_device_unconnect);
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic minimum size
        // is used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_connect_state.setCompoundDrawables(drawable, null, null, null);
        // Measurement cards show only while a band is connected.
        showMeasureViews(isConnected);
    }

    private void showMeasureViews(boolean isShow) {
        if (isShow) {
            homeHrView.setVisibility(View.VISIBLE);
            homeBoView.setVisibility(View.VISIBLE);
            homeBpView.setVisibility(View.VISIBLE);
        } else {
            homeHrView.setVisibility(View.GONE);
            homeBoView.setVisibility(View.GONE);
            homeBpView.setVisibility(View.GONE);
        }
    }

    /**
     * Called with a 1500 ms delay. If no refresh is running, it starts one through the refresh
     * layout, guarded because the view may be gone by then; if one is running, it just restarts
     * the sync steps.
     */
    @Override
    public void onServicesDiscovered() {
        if (!AppApplication.getInstance().isRefreshing) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        try {
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                        }
                    }
                }
            }, 1500);
        } else {
            syncDayCount = getSyncDayCount();
            handler.sendEmptyMessageDelayed(SYNC_DEVICE_DATA, 1500);
        }
    }

    /**
     * Each call pushes STOP_REFRESH 3000 ms further out; removeMessages keeps a single pending
     * one.
     */
    @Override
    public void onSyncingData() {
        if (!AppApplication.getInstance().isRefreshing) {
            refreshLayout.autoRefresh();
        }
        refresh_completed_delay = REFRESH_DELAY_TIME;
        handler.removeMessages(STOP_REFRESH);
        handler.sendEmptyMessageDelayed(STOP_REFRESH, refresh_completed_delay);
    }

    @Override
    public void updateRealTimeData(CurrentDataEntry currentDataEntry) {
        if (currentDataEntry != null) {
            homeStepView.setData(currentDataEntry);
            homeSleepView.setData(currentDataEntry);
        }
    }

    /**
     * A band reply for one step moves the sync to its next step.
     */
    @Override
    public void syncOneDayDataFinish() {
        sendSyncDataCommand();
    }

    /**
     * Loads the stored data at once instead of waiting for the delayed message.
     */
    @Override
    public void syncSportDataFinish() {
        handler.sendEmptyMessage(STOP_REFRESH);
    }

    @Override
    public void updateMeasureUnit(boolean isMetric) {
        homeStepView.setMeasureUnit(isMetric);
        homeSportView.setMeasureUnit(isMetric);
    }

    /**
     * A temperature of 0 counts as no reading and shows dashes. Fahrenheit is C × 1.8 + 32, so 25
     * becomes 77.0℉.
     */
    @Override
    public void updateTempUnit(boolean isMetric) {
        isTempC = isMetric;
        if (isMetric) {
            if (liveTemp == 0) {
                tv_weather_temp.setText("--°C");
            } else {
                tv_weather_temp.setText(String.format(Locale.ROOT, "%d°C", liveTemp));
            }
        } else {
            if (liveTemp == 0) {
                tv_weather_temp.setText("--℉");
            } else {
                tv_weather_temp.setText(String.format(Locale.ROOT, "%.1f℉", liveTemp * 1.8f + 32));
            }
        }
    }

    @Override
    public void updateTargetStepCount(int target) {
        homeStepView.setTargetStepCount(target);
    }

    @Override
    public void updateTargetSportDistance(float target) {
        homeSportView.setTargetSportDistance(target);
    }

    @Override
    public void updateStepAndSleepData(CurrentDataEntry currentDataEntry) {
        homeStepView.setData(currentDataEntry);
        homeSleepView.setData(currentDataEntry);
    }

    @Override
    public void updateMeasureData(List<DBEntry> dbEntryList) {
        homeHrView.setDatas(dbEntryList);
        homeBpView.setDatas(dbEntryList);
        homeBoView.setDatas(dbEntryList);
        // Refresh ends here, after measurement data arrives, and the shared flag is cleared so
        // later service discovery starts a new refresh.
        if (AppApplication.getInstance().isRefreshing) {
            AppApplication.getInstance().isRefreshing = false;
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateSportData(List<SportEntry> sportEntryList) {
        homeSportView.setDatas(sportEntryList);
    }

    /**
     * The values are stored first and the label is drawn later through the handler, on the
     * handler's thread.
     */
    @Override
    public void updateWeather(int weatherCode, int temp) {
        this.weatherCode = weatherCode;
        this.liveTemp = temp;
        handler.sendEmptyMessage(UPDATE_WEATHER);
    }

    /**
     * Passing null to each card clears what it shows.
     */
    @Override
    public void clearPhoneData() {
        homeStepView.setData(null);
        homeSleepView.setData(null);
        homeHrView.setDatas(null);
        homeBpView.setDatas(null);
        homeBoView.setDatas(null);
        homeSportView.setDatas(null);
    }

    @Override
    public void onDestroy() {
        // Queued refresh, sync and weather messages would reach the unbound views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Unlike updateTempUnit, a temperature of 0 prints as 0°C here. For Fahrenheit, −5 becomes
     * 23.0℉.
     */
    private void setUpdateWeather() {
        if (isTempC) {
            tv_weather_temp.setText(String.format(Locale.ROOT, "%d°C", liveTemp));
        } else {
            tv_weather_temp.setText(String.format(Locale.ROOT, "%.1f℉", liveTemp * 1.8f + 32));
        }
        // The icon depends only on the weather code stored by updateWeather; its bounds are set
        // for the same reason as the connection icon.
        Drawable drawable = WeatherInfoManager.getWeatherIcon(mContext.getApplicationContext(), weatherCode);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_weather_temp.setCompoundDrawables(drawable, null, null, null);
    }

}

/*
 * Shows a month of sleep. A selection in the time picker is turned into a start-of-day timestamp
 * and a day count, and the presenter is asked for entries for the current device. The presenter
 * answers through updateSleepDatas(Map), keyed by day index. That method builds one bar per day
 * from deep, light and awake minutes, and fills the labels with per-day averages and an averaged
 * start time. Messages from the presenter appear as a toast.
 */
package com.priraro.livefit.mvp.ui.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.di.component.DaggerSleepMonthComponent;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.livefit.mvp.presenter.SleepMonthPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class SleepMonthFragment extends BaseMvpFragment<SleepMonthPresenter> implements SleepContract.View {
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_deep_sleep_time)
    TextView tv_deep_sleep_time;
    @BindView(R.id.tv_light_sleep_time)
    TextView tv_light_sleep_time;
    @BindView(R.id.tv_wakeup_time)
    TextView tv_wakeup_time;
    @BindView(R.id.tv_sleep_start_time)
    TextView tv_sleep_start_time;

    @Inject
    SleepOriginalEntryDao sleepOriginalEntryDao;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSleepMonthComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sleep_month, container, false);
    }

    @Override
    public void init() {
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((selectedPosition, selectedTime) -> {
            int index = TimeUtils.getDayIndexOfMonth(selectedTime);
            int maxDay = TimeUtils.getDayCountForMonth(selectedTime);
            // Steps back index − 1 whole days and takes the start of that day. With index 15, that
            // is 14 × 86400000 ms earlier, which lands on day 1 if index counts days from 1.
            long startTime = TimeUtils.getStartTimeStampOfDay(new Date(selectedTime - (index - 1) * 86400000L));
            // True when the selection is less than one day older than now, and also when it lies
            // in the future, since the difference is then negative.
            if (System.currentTimeMillis() - selectedTime < 86400000L) {
                //当前月份，最大天数为当前天数
                maxDay = index;
            }
            mPresenter.getSleepEntries(sleepOriginalEntryDao, AppApplication.getInstance().macAddress, maxDay, startTime);
        });
        // Runs after the listener is registered, so that if the initial selection fires the
        // listener, data for position 0 is loaded.
        timeClickView.setSelectedPosition(0);
    }

    /**
     * Left empty, because month data arrives through the map overload.
     */
    @Override
    public void updateSleepDatas(List<SleepEntry> entries) {

    }

    @Override
    public void updateSleepDatas(Map<Integer, List<SleepEntry>> sleepEntryMap) {
        int wakeupTime = 0, lightSleepTime = 0, deepSleepTime = 0;
        long averageSleepStartTime = 0;
        // Stays null for a null or empty map. The bar chart is then given null, every label shows
        // zero, and the start label shows 00:00.
        Map<Integer, BarChartEntry> barChartEntryMap = null;
        if (sleepEntryMap != null && !sleepEntryMap.isEmpty()) {
            barChartEntryMap = new HashMap<>();
            int allWakeupTime = 0, allLightSleepTime = 0, allDeepSleepTime = 0;
            long allSleepStartTime = 0;
            for (Map.Entry<Integer, List<SleepEntry>> entry : sleepEntryMap.entrySet()) {
                int dayIndex = entry.getKey();
                List<SleepEntry> entries = entry.getValue();
                // A day whose list is null or empty adds no bar and no totals.
                if (entries != null && !entries.isEmpty()) {
                    // Each day's first entry gives that day's start time, so the order of entries
                    // within a day matters.
                    long sleepStartTime = entries.get(0).getTimeInMillis();
                    int localWakeupTime = 0, localLightSleepTime = 0, localDeepSleepTime = 0;
                    for (SleepEntry sleepEntry : entries) {
                        int type = sleepEntry.getSleepType();
                        long sleepTime = sleepEntry.getSleepTime();
                        // 0 = awake, 1 = light sleep, 2 = deep sleep
                        if (type == 0) {
                            localWakeupTime += sleepTime;
                        } else if (type == 1) {
                            localLightSleepTime += sleepTime;
                        } else if (type == 2) {
                            localDeepSleepTime += sleepTime;
                        }
                    }
                    // value1, value2 and value3 hold that day's deep, light and awake minutes, in
                    // that order.
                    BarChartEntry dataset = new BarChartEntry();
                    dataset.setValue1(localDeepSleepTime);
                    dataset.setValue2(localLightSleepTime);
                    dataset.setValue3(localWakeupTime);
                    barChartEntryMap.put(dayIndex, dataset);
                    allWakeupTime += localWakeupTime;
                    allLightSleepTime += localLightSleepTime;
                    allDeepSleepTime += localDeepSleepTime;
                    // Each start is moved back by its day offset; for example, dayIndex 2 moves a
                    // start back by 172800000 ms.
                    allSleepStartTime += sleepStartTime - dayIndex * 86400000L;
                }
            }
            // Uses integer division by the map size, so 900 awake minutes over a 30-day map gives
            // 30 per day and any remainder is dropped.
            wakeupTime = allWakeupTime / sleepEntryMap.size();
            lightSleepTime = allLightSleepTime / sleepEntryMap.size();
            deepSleepTime = allDeepSleepTime / sleepEntryMap.size();
            // The starts were moved back by their day offsets, so a 23:00 start and a 01:00 start
            // on the next night average to 00:00.
            averageSleepStartTime = allSleepStartTime / sleepEntryMap.size();
        }

        barChartView.setDatas(barChartEntryMap);
        // As in the day view, awake minutes are left out of the total; an average of 420 shows as
        // 7 hours and 0 minutes.
        int sleepTimeTotal = deepSleepTime + lightSleepTime;
        tv_hour.setText(String.valueOf(sleepTimeTotal / 60));
        tv_min.setText(String.valueOf(sleepTimeTotal % 60));
        tv_deep_sleep_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), deepSleepTime / 60, deepSleepTime % 60));
        tv_light_sleep_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), lightSleepTime / 60, lightSleepTime % 60));
        tv_wakeup_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), wakeupTime / 60, wakeupTime % 60));
        // An average of exactly 0 is read as no data and shown as 00:00.
        if (averageSleepStartTime != 0) {
            tv_sleep_start_time.setText(TimeUtils.getHHmm(averageSleepStartTime));
        } else {
            tv_sleep_start_time.setText("00:00");
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(getContext(), message);
    }
}

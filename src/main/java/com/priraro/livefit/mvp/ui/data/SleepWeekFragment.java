/*
 * Shows a week of sleep records for the connected device. A time picker selection becomes a
 * first-day timestamp and a day count, and the presenter loads the entries with the injected DAO.
 * The result returns through updateSleepDatas as a map from day offset to entries. That map is
 * folded into per-day bar values for deep, light and wake time, and into daily averages shown in
 * the text views. Butterknife fills the view fields, and Dagger fills the presenter and the DAO.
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
import com.priraro.livefit.di.component.DaggerSleepWeekComponent;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.livefit.mvp.presenter.SleepWeekPresenter;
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

public class SleepWeekFragment extends BaseMvpFragment<SleepWeekPresenter> implements SleepContract.View {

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

    /**
     * Builds the week component from the app component and this view, then injects mPresenter and
     * sleepOriginalEntryDao into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSleepWeekComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sleep_week, container, false);
    }

    @Override
    public void init() {
        barChartView.setupWithTimeClick(timeClickView);
        // On each selection, works out the week that holds selectedTime. For example, if
        // getWeekIndex returns 3 and the selection is more than a day old, dayCount is 7 and the
        // first day is midnight two days before selectedTime. If the selection is within the last
        // day, only 3 days are requested.
        timeClickView.setOnTimeChangeListener((position, selectedTime) -> {
            //选中的日期是本周的第几天
            int todayOfWeek = TimeUtils.getWeekIndex(new Date(selectedTime));
            //选中的时间距现在不足一天时只展示到选中那天，否则展示整周
            int dayCount = System.currentTimeMillis() - selectedTime < 86400000L ? todayOfWeek : 7;
            // 获得需要展示的第一天的时间戳
            long startDayTimeStamp = TimeUtils.getStartTimeStampOfDay(new Date(selectedTime - (todayOfWeek - 1) * 86400000L));
            // The device macAddress held by the application picks whose records the presenter
            // reads.
            mPresenter.getSleepEntries(sleepOriginalEntryDao, AppApplication.getInstance().macAddress, dayCount, startDayTimeStamp);
        });
        // The listener is set before this selection, so if setSelectedPosition notifies it, the
        // first load takes the same path as a user's choice.
        timeClickView.setSelectedPosition(0);
    }

    /**
     * Left empty, because this screen uses only the per-day map overload below.
     */
    @Override
    public void updateSleepDatas(List<SleepEntry> sleepEntries) {
    }

    /**
     * The keys are day offsets from the first shown day. They become bar positions, and they also
     * shift each start time back onto the first day.
     */
    @Override
    public void updateSleepDatas(Map<Integer, List<SleepEntry>> sleepEntryMap) {
        //对图表数据封装
        Map<Integer, BarChartEntry> barChartEntryMap = null;
        //平均每日浅睡，深度睡眠，清醒睡眠时长
        int avgDeepSleepTime = 0;
        int avgLightSleepTime = 0;
        int avgWakeupTime = 0;
        long avgStartTimeStamp = 0;

        int totalDeepSleepTime = 0;
        int totalLightSleepTime = 0;
        int totalWakeupTime = 0;
        long totalStartTimeStamp = 0l;
        // A null or empty map leaves every average at 0 and barChartEntryMap null. The chart then
        // receives null, and the texts show zeros and 00:00.
        if (sleepEntryMap != null && !sleepEntryMap.isEmpty()) {
            barChartEntryMap = new HashMap<>();

            for (Map.Entry<Integer, List<SleepEntry>> entry : sleepEntryMap.entrySet()) {
                int key = entry.getKey();
                List<SleepEntry> sleepEntries = entry.getValue();
                if (sleepEntries == null || sleepEntries.isEmpty()) {
                    continue;
                }
                // The first entry's time stands for when that night's sleep began.
                long startTimeStamp = sleepEntries.get(0).getTimeInMillis();
                int deepSleepTime = 0;
                int lightSleepTime = 0;
                int wakeupTime = 0;
                for (SleepEntry sleepEntry : sleepEntries) {
                    int sleepType = sleepEntry.getSleepType();
                    long sleepTime = sleepEntry.getSleepTime();
                    // Type 0 counts as awake, 1 as light sleep and 2 as deep sleep; any other type
                    // is ignored.
                    if (sleepType == 0) {
                        wakeupTime += sleepTime;
                    } else if (sleepType == 1) {
                        lightSleepTime += sleepTime;
                    } else if (sleepType == 2) {
                        deepSleepTime += sleepTime;
                    }
                }

                // value1 to value3 hold deep, light and wake time, in that order, for the bar at
                // this day's key.
                BarChartEntry barChartEntry = new BarChartEntry();
                barChartEntry.setValue1(deepSleepTime);
                barChartEntry.setValue2(lightSleepTime);
                barChartEntry.setValue3(wakeupTime);
                barChartEntryMap.put(key, barChartEntry);

                totalDeepSleepTime += deepSleepTime;
                totalLightSleepTime += lightSleepTime;
                totalWakeupTime += wakeupTime;
                totalStartTimeStamp += startTimeStamp - key * 86400000L;
            }

            // Each total is divided by the number of keys in the map, using integer division, so
            // 125 over 2 gives 62.
            avgDeepSleepTime = totalDeepSleepTime / sleepEntryMap.size();
            avgLightSleepTime = totalLightSleepTime / sleepEntryMap.size();
            avgWakeupTime = totalWakeupTime / sleepEntryMap.size();
            // Each start is moved back by its day offset first, so the mean is a time of night
            // around the first day and its HH:mm is the average falling-asleep time.
            avgStartTimeStamp = totalStartTimeStamp / sleepEntryMap.size();
        }

        barChartView.setDatas(barChartEntryMap);

        // Wake time is left out of this headline figure, which counts only deep and light sleep.
        int allSleepAvg = avgDeepSleepTime + avgLightSleepTime;

        // The sum is split as minutes, so 455 shows as 7 and 35.
        tv_hour.setText(String.valueOf(allSleepAvg / 60));
        tv_min.setText(String.valueOf(allSleepAvg % 60));

        // Each average is formatted from its hour and minute parts. Locale.ROOT keeps the digits
        // the same whatever the device locale.
        tv_deep_sleep_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), avgDeepSleepTime / 60, avgDeepSleepTime % 60));
        tv_light_sleep_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), avgLightSleepTime / 60, avgLightSleepTime % 60));
        tv_wakeup_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), avgWakeupTime / 60, avgWakeupTime % 60));
        // A start of 0 is treated as no data, so the fixed text is shown instead of formatting a
        // timestamp of 0.
        if (avgStartTimeStamp != 0) {
            tv_sleep_start_time.setText(TimeUtils.getHHmm(avgStartTimeStamp));
        } else {
            tv_sleep_start_time.setText("00:00");
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(getContext(), message);
    }
}

/*
 * Builds a seven-day window ending today, shows its date range, and asks the presenter for step
 * and sleep entries for the stored device address from the first day's midnight. updateStepDatas
 * and updateSleepDatas take maps of entries grouped per day and keyed by day offset. They turn
 * them into a step bar chart, a step total and average, and average sleep, awake and start times.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.di.component.DaggerMyWeeklyComponent;
import com.priraro.livefit.mvp.contract.MyWeeklyContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.mvp.presenter.MyWeeklyPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的周报
 * Steps and sleep of the last seven days, today included: daily step bars with the week's total
 * and daily average, and the average sleep per night.
 */
public class MyWeeklyActivity extends BaseMvpActivity<MyWeeklyPresenter> implements MyWeeklyContract.View {

    /**
     * 周报统计的天数
     */
    private static final int DAY_COUNT = 7;

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_step_statistics)
    TextView tv_step_statistics;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.tv_sleep_statistics)
    TextView tv_sleep_statistics;
    @BindView(R.id.tv_deep_sleep)
    TextView tv_deep_sleep;
    @BindView(R.id.tv_light_sleep)
    TextView tv_light_sleep;
    @BindView(R.id.tv_wakeup)
    TextView tv_wakeup;
    @BindView(R.id.tv_sleep_start_time)
    TextView tv_sleep_start_time;

    @Inject
    StepEntryDao stepEntryDao;
    @Inject
    SleepOriginalEntryDao sleepOriginalEntryDao;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) fills the @Inject DAO fields that init hands to the presenter; those fields
        // are null until it has run.
        DaggerMyWeeklyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_weekly;
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.title_activity_my_weekly));
    }

    @Override
    public void init() {
        // now is read once, so the range label and the start stamp use the same instant.
        long now = System.currentTimeMillis();
        // The first day is six days before today, from its midnight, so today is the seventh.
        long startDayTimeStamp = TimeUtils.getStartTimeStampOfDay(new Date(now - (DAY_COUNT - 1) * 86400000L));
        // The label runs from the first day's midnight to now, both as yyyy/MM/dd.
        tv_date.setText(String.format(Locale.ROOT, "%s - %s",
                TimeUtils.milliseconds2String("yyyy/MM/dd", startDayTimeStamp),
                TimeUtils.milliseconds2String("yyyy/MM/dd", now)));
        String macAddress = AppApplication.getInstance().macAddress;
        // Both queries get the same address, day count and start, so steps and sleep cover the
        // same days.
        mPresenter.getStepEntries(stepEntryDao, macAddress, DAY_COUNT, startDayTimeStamp);
        mPresenter.getSleepEntries(sleepOriginalEntryDao, macAddress, DAY_COUNT, startDayTimeStamp);
    }

    /**
     * Keys are day offsets from the first day (0..6). Days without steps have no key and no bar.
     */
    @Override
    public void updateStepDatas(Map<Integer, List<StepEntry>> stepEntries) {
        int totalStep = 0;
        int avgStep = 0;
        // Stays null when there are no entries, and null is what the chart receives then.
        Map<Integer, BarChartEntry> barDatas = null;
        if (stepEntries != null && !stepEntries.isEmpty()) {
            barDatas = new HashMap<>();
            for (Map.Entry<Integer, List<StepEntry>> entry : stepEntries.entrySet()) {
                List<StepEntry> list = entry.getValue();
                if (list == null || list.isEmpty()) {
                    continue;
                }
                int dayStep = 0;
                // A day's bar is the sum of all its rows, whatever their time of day.
                for (StepEntry stepEntry : list) {
                    dayStep += stepEntry.getStep();
                }
                totalStep += dayStep;
                BarChartEntry barEntry = new BarChartEntry();
                barEntry.setValue1(dayStep);
                barDatas.put(entry.getKey(), barEntry);
            }
            // Averaged over the days that have steps, as on the step week page.
            avgStep = totalStep / stepEntries.size();
        }
        // Keys 0, 3 and 6 with 5000, 7000 and 9000 steps show 21000 in total and a 7000 average;
        // integer division drops any remainder.
        tv_step_statistics.setText(String.format(Locale.ROOT, getString(R.string.my_weekly_step_statistics_d_d), totalStep, avgStep));
        barChartView.setDatas(barDatas);
    }

    /**
     * Sleep times are minutes. The averages run over the nights that have sleep, as on the sleep
     * week page.
     */
    @Override
    public void updateSleepDatas(Map<Integer, List<SleepEntry>> sleepEntryMap) {
        // Averages are whole minutes; each stays 0 when the map is null or empty, so every row
        // then shows zero hours and minutes.
        int avgDeepSleepTime = 0;
        int avgLightSleepTime = 0;
        int avgWakeupTime = 0;
        // Stays 0 without data, which is the value checked before a start time is shown.
        long avgStartTimeStamp = 0;

        if (sleepEntryMap != null && !sleepEntryMap.isEmpty()) {
            int totalDeepSleepTime = 0;
            int totalLightSleepTime = 0;
            int totalWakeupTime = 0;
            long totalStartTimeStamp = 0L;
            // Shifting each night back by its offset puts every start on the first day, so the sum
            // averages clock times: offset 2 starting at 23:00 and offset 4 starting at 23:30
            // average to 23:15 on the first day.
            for (Map.Entry<Integer, List<SleepEntry>> entry : sleepEntryMap.entrySet()) {
                List<SleepEntry> sleepEntries = entry.getValue();
                if (sleepEntries == null || sleepEntries.isEmpty()) {
                    continue;
                }
                // The night starts at its first block, moved back by its day offset.
                totalStartTimeStamp += sleepEntries.get(0).getTimeInMillis() - entry.getKey() * 86400000L;
                for (SleepEntry sleepEntry : sleepEntries) {
                    // Any type other than 0, 1 and 2 is left out of all three totals.
                    int sleepType = sleepEntry.getSleepType();
                    // 0 awake, 1 light, 2 deep
                    if (sleepType == 0) {
                        totalWakeupTime += sleepEntry.getSleepTime();
                    } else if (sleepType == 1) {
                        totalLightSleepTime += sleepEntry.getSleepTime();
                    } else if (sleepType == 2) {
                        totalDeepSleepTime += sleepEntry.getSleepTime();
                    }
                }
            }
            // Two nights with 180 and 150 deep minutes give 330 / 2 = 165.
            avgDeepSleepTime = totalDeepSleepTime / sleepEntryMap.size();
            avgLightSleepTime = totalLightSleepTime / sleepEntryMap.size();
            avgWakeupTime = totalWakeupTime / sleepEntryMap.size();
            avgStartTimeStamp = totalStartTimeStamp / sleepEntryMap.size();
        }

        // Total sleep leaves out awake time.
        int avgSleepTime = avgDeepSleepTime + avgLightSleepTime;
        // An average of 450 minutes shows as 450 / 60 = 7 hours and 450 % 60 = 30 minutes.
        tv_sleep_statistics.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), avgSleepTime / 60, avgSleepTime % 60));
        tv_deep_sleep.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), avgDeepSleepTime / 60, avgDeepSleepTime % 60));
        tv_light_sleep.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), avgLightSleepTime / 60, avgLightSleepTime % 60));
        tv_wakeup.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), avgWakeupTime / 60, avgWakeupTime % 60));
        // An average of 0 means no data.
        if (avgStartTimeStamp != 0) {
            // getHHmm formats the averaged timestamp as an hour and minute of day.
            tv_sleep_start_time.setText(TimeUtils.getHHmm(avgStartTimeStamp));
        } else {
            tv_sleep_start_time.setText("00:00");
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(this, message);
    }
}

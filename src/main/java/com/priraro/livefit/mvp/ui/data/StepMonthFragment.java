/*
 * Shows one month of daily step totals. When the time selector changes, it works out the first day
 * of the month and how many days to load, and the presenter returns entries grouped by day.
 * updateStepDatas makes one bar per day, shows per-day averages of steps, distance and calories,
 * and counts the days that met the host's targetStep. The per-day totals are cached in steps, so
 * updateTargetStepCount can recount qualifying days for a new goal without reloading. The fragment
 * must be attached to a StepActivity.
 */
package com.priraro.livefit.mvp.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.di.component.DaggerStepMonthComponent;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.mvp.presenter.StepMonthPresenter;
import com.priraro.livefit.util.DataUtils;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StepMonthFragment extends BaseMvpFragment<StepMonthPresenter> implements StepContract.View {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.tv_step_value)
    TextView tv_step_value;
    @BindView(R.id.tv_distance_value)
    TextView tv_distance_value;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_cal_value)
    TextView tv_cal_value;
    @BindView(R.id.tv_target_value)
    TextView tv_target_value;

    /**
     * Set in onAttach by casting the host context; the fragment reads its targetStep and isMetric
     * fields.
     */
    private StepActivity stepActivity;

    @Inject
    StepEntryDao stepEntryDao;

    /**
     * Per-day step totals from the last update, in map iteration order. Only days with entries are
     * included, and it stays null until a non-empty map arrives.
     */
    private List<Integer> steps;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStepMonthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        stepActivity = (StepActivity) context;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_month, container, false);
    }

    @Override
    public void init() {

        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((position, time) -> {
            // day - 1 whole days are subtracted from time to reach the first of the month. For
            // example, on the 15th, 14 days are subtracted.
            int day = TimeUtils.getDayIndexOfMonth(time);
            int days = TimeUtils.getDayCountForMonth(time);

            // The trailing L makes the last multiplication long, so an offset of 30 days
            // (2,592,000,000 ms) does not overflow int. The result is then moved to the start of
            // that day.
            long startTime = TimeUtils.getStartTimeStampOfDay(new Date(time - (day - 1) * 24 * 60 * 60 * 1000L));

            // the current month only has data up to today
            int dayCount = days;
            // Only a time within 24 hours of now counts as the current month. In that case
            // dayCount ends at day instead of at the month length.
            if(System.currentTimeMillis() - time < 24 * 60 * 60 * 1000L){
                dayCount = day;
            }

            // Requests dayCount days from startTime. For example, a past 30-day month asks for 30,
            // while the current month on the 12th asks for 12.
            mPresenter.getStepEntries(stepEntryDao, AppApplication.getInstance().macAddress, dayCount, startTime);
        });

        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void updateStepDatas(Map<Integer, List<StepEntry>> stepEntrysMap) {
        // Old totals are cleared first. If the new map is null or empty, steps stays empty, and
        // updateTargetStepCount then changes nothing.
        if(steps != null && !steps.isEmpty()){
            steps.clear();
        }

        int totalStep = 0;
        int totalDistance = 0;
        int totalCal = 0;
        int reachedTarget = 0;
        // Stays null for a null or empty map, and the chart then receives null.
        Map<Integer, BarChartEntry> entryMap = null;

        if (stepEntrysMap != null && !stepEntrysMap.isEmpty()) {

            entryMap = new HashMap<>();
            steps = new ArrayList<>();

            BarChartEntry barChartEntry;
            for (Map.Entry<Integer, List<StepEntry>> entry : stepEntrysMap.entrySet()) {
                int day = entry.getKey();
                List<StepEntry> stepEntries = entry.getValue();

                // Days with a null or empty list get no bar and no entry in steps, but they still
                // count in the divisor below.
                if (stepEntries != null && !stepEntries.isEmpty()) {
                    int step = 0;
                    for (StepEntry stepEntry : stepEntries) {
                        step += stepEntry.getStep();
                        totalDistance += stepEntry.getDistance();
                        totalCal += stepEntry.getCal();
                    }
                    totalStep += step;
                    // A day counts as reached when its total is at least the goal. With a goal of
                    // 8000, days of 8000 and 7999 add 1.
                    if(step >= stepActivity.targetStep){
                        reachedTarget += 1;
                    }

                    steps.add(step);

                    barChartEntry = new BarChartEntry();
                    barChartEntry.setValue1(step);
                    // Keyed by the map's day key, so bars are placed by day rather than by list
                    // position.
                    entryMap.put(day, barChartEntry);
                }
            }

            // Averages divide by the number of map keys using integer division. For example, 3
            // days totalling 25000 steps show 8333.
            totalStep = totalStep / stepEntrysMap.size();
            totalDistance = totalDistance / stepEntrysMap.size();
            totalCal = totalCal / stepEntrysMap.size();
        }

        tv_step_value.setText(String.valueOf(totalStep));
        // Uses the same 1000 or 1609 divisor as the day page, but the value passes through
        // DataUtils.getFloatRoundFloor with 2 instead of a format string.
        tv_distance_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, totalDistance / (stepActivity.isMetric ? 1000f : 1609f))));
        tv_distance_unit.setText(stepActivity.isMetric ? "km" : "miles");
        tv_cal_value.setText(String.valueOf(totalCal));
        // Here the goal figure is a count of qualifying days, not a percentage.
        tv_target_value.setText(String.valueOf(reachedTarget));

        barChartView.setDatas(entryMap);
    }

    @Override
    public void updateStepDatas(List<StepEntry> stepEntries) {

    }

    @Override
    public void updateTargetStepCount(int targetStep) {
        // Recounts the cached per-day totals against the passed goal rather than the activity
        // field. Nothing changes when no days are cached.
        if(steps != null && !steps.isEmpty()) {
            int reachedTarget = 0;
            for (Integer s : steps) {
                if (s >= targetStep) {
                    reachedTarget += 1;
                }
            }

            tv_target_value.setText(String.valueOf(reachedTarget));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(getContext(), message);
    }
}

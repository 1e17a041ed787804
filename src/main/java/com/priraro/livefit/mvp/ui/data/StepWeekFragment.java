/*
 * Shows one week of step records as averaged totals plus a per-day bar chart. init links a
 * TimeClickView to the BarChartView. Each time change asks the presenter to load entries for the
 * chosen week through the injected StepEntryDao. updateStepDatas takes entries grouped by a day
 * key, fills the text views and chart, and keeps the per-day sums in steps. updateTargetStepCount
 * then recounts the days that meet a new target without reloading. The step target and unit
 * setting come from the host StepActivity.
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
import com.priraro.livefit.di.component.DaggerStepWeekComponent;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.mvp.presenter.StepWeekPresenter;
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
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class StepWeekFragment extends BaseMvpFragment<StepWeekPresenter> implements StepContract.View {
    @Inject
    StepEntryDao stepEntryDao;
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
     * Set in onAttach, so the host activity must be a StepActivity or the cast throws. Its
     * targetStep and isMetric are read each time data is shown.
     */
    private StepActivity stepActivity;
    /**
     * Per-day step sums from the last non-empty load, in map iteration order. Only their values
     * matter for updateTargetStepCount, so the order does not.
     */
    private List<Integer> steps;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStepWeekComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        stepActivity = (StepActivity) context;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_week, container, false);
    }

    @Override
    public void init() {
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((position, timeStamp) -> {
            int weekday = TimeUtils.getWeekIndex(new Date(timeStamp));
            // Within the last day only the days so far are loaded, otherwise the whole week
            int days = (System.currentTimeMillis() - timeStamp) < 24 * 3600 * 1000 ? weekday : 7;
            // Weekday is decremented before use, so the start moves back weekday - 1 days from
            // timeStamp. For example, weekday 3 starts the range 2 days earlier, at the start of that
            // day.
            long startOfDay = TimeUtils.getStartTimeStampOfDay(new Date(timeStamp - (--weekday) * 24 * 3600 * 1000));
            // Sends the application's macAddress with the day count and range start worked out
            // above.
            mPresenter.getStepEntries(stepEntryDao, AppApplication.getInstance().macAddress, days, startOfDay);
        });
        // Runs after the listener is registered, so if selecting a position notifies the listener,
        // the first load happens here.
        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void updateStepDatas(Map<Integer, List<StepEntry>> stepEntries) {
        // Clears the old sums. If the new map is empty, steps stays this cleared list, and
        // updateTargetStepCount then leaves the target text unchanged.
        if (steps != null && !steps.isEmpty()) {
            steps.clear();
        }

        int totalStep = 0;
        int totalDistance = 0;
        int totalCal = 0;
        int reachedTarget = 0;
        // Stays null when no entries arrive, so the chart receives null rather than an empty map.
        Map<Integer, BarChartEntry> barDatas = null;
        if (stepEntries != null && !stepEntries.isEmpty()) {
            barDatas = new HashMap<>();
            this.steps = new ArrayList<>();
            for (Map.Entry<Integer, List<StepEntry>> entry : stepEntries.entrySet()) {
                int weekday = entry.getKey();
                List<StepEntry> list = entry.getValue();
                // A day whose list is null or empty adds no bar and no sum, yet it still counts in
                // the divisor below.
                if (list != null && !list.isEmpty()) {
                    int curStep = 0;
                    for (StepEntry stepEntry : list) {
                        curStep += stepEntry.getStep();
                        totalDistance += stepEntry.getDistance();
                        totalCal += stepEntry.getCal();
                    }
                    totalStep += curStep;
                    // A day counts when its sum is at least targetStep, so 8000 steps against a
                    // target of 8000 counts.
                    if (curStep >= stepActivity.targetStep) reachedTarget++;
                    steps.add(curStep);

                    BarChartEntry barEntry = new BarChartEntry();
                    barEntry.setValue1(curStep);
                    barDatas.put(weekday, barEntry);
                }
            }
            // Averages use integer division over every key in the map. For example, keys with sums
            // 3000 and 6000 plus one key with an empty list give 9000 / 3 = 3000 steps.
            totalStep = totalStep / stepEntries.size();
            totalDistance = totalDistance / stepEntries.size();
            totalCal = totalCal / stepEntries.size();
        }
        tv_step_value.setText(String.valueOf(totalStep));
        // Divides the average distance by 1000 for km or 1609 for miles, so 2500 shows as 2.50 km
        // or 1.55 miles. Locale.ROOT keeps the dot as the decimal separator.
        tv_distance_value.setText(String.format(Locale.ROOT, "%.2f", totalDistance / (stepActivity.isMetric ? 1000.0f : 1609.0f)));
        tv_distance_unit.setText(stepActivity.isMetric ? "km" : "miles");
        tv_cal_value.setText(String.valueOf(totalCal));
        tv_target_value.setText(String.valueOf(reachedTarget));

        barChartView.setDatas(barDatas);
    }

    @Override
    public void updateStepDatas(List<StepEntry> list) {

    }

    @Override
    public void updateTargetStepCount(int targetCount) {
        if (steps != null && !steps.isEmpty()) {
            int reachedTarget = 0;
            // Only the reached-day count changes. Averages and the chart stay as the last load
            // left them.
            for (int count : steps) if (count >= targetCount) reachedTarget++;
            tv_target_value.setText(String.valueOf(reachedTarget));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(getContext(), message);
    }
}

/*
 * Shows one day's step history. When the time selector changes, the presenter loads that day's
 * step entries for the current device address. updateStepDatas then sums steps, distance and
 * calories and groups the steps by hour into the bar chart. Goal progress is a percentage of the
 * host's targetStep, and updateTargetStepCount recomputes it from the cached total when given a
 * new goal. The fragment must be attached to a StepActivity, whose isMetric and targetStep fields
 * it reads.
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
import com.priraro.livefit.di.component.DaggerStepDayComponent;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.mvp.presenter.StepDayPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class StepDayFragment extends BaseMvpFragment<StepDayPresenter> implements StepContract.View {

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
     * Set in onAttach by casting the host context; attaching to any other activity throws
     * ClassCastException.
     */
    private StepActivity stepActivity;
    /**
     * Step total of the last loaded day, kept so the goal percentage can be recomputed without
     * reloading.
     */
    private int totalStep = 0;

    @Inject
    StepEntryDao stepEntryDao;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, then injects the presenter
        // and stepEntryDao.
        DaggerStepDayComponent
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
        return inflater.inflate(R.layout.fragment_step_day, container, false);
    }

    @Override
    public void init() {

        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((position, time) -> {
            // The selected time is passed unchanged to the presenter as the day to load.
            mPresenter.getStepEntries(stepEntryDao, AppApplication.getInstance().macAddress, time);
        });

        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void updateStepDatas(Map<Integer, List<StepEntry>> stepEntryMap) {

    }

    @Override
    public void updateStepDatas(List<StepEntry> stepEntries) {
        Timber.d("stepEntries:" + stepEntries);
        // Reset on every update so that totals from a previously shown day never carry over.
        totalStep = 0;
        // Stays null when there are no entries, and the chart then receives null.
        Map<Integer, BarChartEntry> entryMap = null;
        int distance = 0;
        int cal = 0;

        if (stepEntries != null && !stepEntries.isEmpty()) {
            entryMap = new HashMap<>();
            BarChartEntry barChartEntry;

            for (StepEntry stepEntry : stepEntries) {
                // Entries are bucketed by the hour of their timestamp. For example, 300 steps at
                // 9:05 and 200 at 9:40 make one bar at hour 9 with 500.
                int hour = TimeUtils.getHour(stepEntry.getTimeInMillis());
                int step = stepEntry.getStep();
                totalStep += step;
                distance += stepEntry.getDistance();
                cal += stepEntry.getCal();

                if (entryMap.containsKey(hour)) {
                    barChartEntry = entryMap.get(hour);
                    if(barChartEntry != null) {
                        barChartEntry.setValue1(barChartEntry.getValue1() + step);
                        entryMap.put(hour, barChartEntry);
                    }
                } else {
                    barChartEntry = new BarChartEntry();
                    barChartEntry.setValue1(step);
                    entryMap.put(hour, barChartEntry);
                }

            }
        }

        tv_step_value.setText(String.valueOf(totalStep));
        // Metres are divided by 1000 for km or by 1609 for miles and printed with two decimals.
        // Locale.ROOT keeps the separator a dot. For example, 3218 gives 3.22 km or 2.00 miles.
        tv_distance_value.setText(String.format(Locale.ROOT, "%.2f", distance / (stepActivity.isMetric ? 1000f : 1609f)));
        tv_distance_unit.setText(stepActivity.isMetric ? "km" : "miles");
        tv_cal_value.setText(String.valueOf(cal));

        // Truncated integer percentage of the goal. For example, 6500 steps against 8000 gives
        // 650000 / 8000 = 81. targetStep must be nonzero.
        int rate = totalStep * 100 / stepActivity.targetStep;
        tv_target_value.setText(String.valueOf(rate));

        barChartView.setDatas(entryMap);
    }

    @Override
    public void updateTargetStepCount(int targetStep) {
        // Uses the passed goal instead of the activity field. With a zero total the label keeps
        // the 0 already shown by updateStepDatas.
        if (totalStep != 0) {
            int rate = totalStep * 100 / targetStep;
            tv_target_value.setText(String.valueOf(rate));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(mContext, message);
    }
}

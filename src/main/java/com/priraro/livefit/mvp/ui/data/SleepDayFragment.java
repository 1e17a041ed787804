/*
 * Shows one day of sleep. A selection in the time picker asks the presenter for that day's entries
 * for the current device address, and the presenter answers through updateSleepDatas(List). That
 * method sums minutes per sleep type, passes the raw list to the block view, and fills the total,
 * per-type and start-time labels. The map overload belongs to the shared contract and is left
 * empty here.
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
import com.priraro.livefit.di.component.DaggerSleepDayComponent;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.livefit.mvp.presenter.SleepDayPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.SleepBlockView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class SleepDayFragment extends BaseMvpFragment<SleepDayPresenter> implements SleepContract.View {
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.sleepBlockView)
    SleepBlockView sleepBlockView;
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
        // Builds the day component from the app component and this view, then injects mPresenter
        // and sleepOriginalEntryDao. The listener set in init uses both.
        DaggerSleepDayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sleep_day, container, false);
    }

    @Override
    public void init() {
        sleepBlockView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((selectedPosition, selectedTime) ->
                mPresenter.getSleepEntries(sleepOriginalEntryDao, AppApplication.getInstance().macAddress, selectedTime));
        // Runs after the listener is registered, so that if the initial selection fires the
        // listener, data for position 0 is loaded.
        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void updateSleepDatas(List<SleepEntry> entries) {
        // These zeros are the result for null or empty input: every label then shows 0 and the
        // start label falls back to 00:00.
        long sleepStartTime = 0;
        int wakeupTime = 0, lightSleepTime = 0, deepSleepTime = 0;
        if (entries != null && !entries.isEmpty()) {
            // The first entry's timestamp is taken as the start, so the order in which the
            // presenter returns entries decides the start time shown.
            sleepStartTime = entries.get(0).getTimeInMillis();
            for (SleepEntry sleepEntry : entries) {
                Timber.d("sleepEntry:" + sleepEntry.toString());
                // Types other than 0, 1 and 2 are not counted in any total.
                int type = sleepEntry.getSleepType();
                long sleepTime = sleepEntry.getSleepTime();
                // 0 = awake, 1 = light sleep, 2 = deep sleep
                if (type == 0) {
                    wakeupTime += sleepTime;
                } else if (type == 1) {
                    lightSleepTime += sleepTime;
                } else if (type == 2) {
                    deepSleepTime += sleepTime;
                }
            }
        }

        // The list is passed on unchanged, null included.
        sleepBlockView.setDatas(entries);
        // Awake time is left out of the total. With 300 deep and 150 light minutes, the labels
        // show 7 hours and 30 minutes.
        int sleepTimeTotal = deepSleepTime + lightSleepTime;
        tv_hour.setText(String.valueOf(sleepTimeTotal / 60));
        tv_min.setText(String.valueOf(sleepTimeTotal % 60));
        // Each per-type label shows whole hours and leftover minutes using the hour_min_2d
        // pattern; for example, 95 gives 1 and 35.
        tv_deep_sleep_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), deepSleepTime / 60, deepSleepTime % 60));
        tv_light_sleep_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), lightSleepTime / 60, lightSleepTime % 60));
        tv_wakeup_time.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), wakeupTime / 60, wakeupTime % 60));
        // A start time of exactly 0 is treated as no data.
        if (sleepStartTime != 0) {
            tv_sleep_start_time.setText(TimeUtils.getHHmm(sleepStartTime));
        } else {
            tv_sleep_start_time.setText("00:00");
        }
    }

    @Override
    public void updateSleepDatas(Map<Integer, List<SleepEntry>> sleepEntryMap) {

    }

    @Override
    public void showMessage(String message) {

    }
}

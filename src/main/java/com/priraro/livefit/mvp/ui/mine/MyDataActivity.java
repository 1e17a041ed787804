/*
 * Loads every stored step and sport row once in onCreate and turns them into lifetime totals for
 * the screen's text views. Step rows give summed steps, distance and calories, plus the count of
 * dates whose summed steps are above zero. Sport rows give a count and summed distance and
 * duration. Both distances use the unit chosen by the stored metric preference.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.util.DataUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

import java.util.List;
import java.util.Locale;

/**
 * 我的数据
 * Totals over everything stored on the phone: the band's daily totals (days with steps, steps,
 * distance, calories) and the sport records (count, distance, duration).
 */
public class MyDataActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tv_days_value)
    TextView tv_days_value;
    @BindView(R.id.tv_step_value)
    TextView tv_step_value;
    @BindView(R.id.tv_distance_value)
    TextView tv_distance_value;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_cal_value)
    TextView tv_cal_value;
    @BindView(R.id.tv_sport_count_value)
    TextView tv_sport_count_value;
    @BindView(R.id.tv_sport_distance_value)
    TextView tv_sport_distance_value;
    @BindView(R.id.tv_sport_distance_unit)
    TextView tv_sport_distance_unit;
    @BindView(R.id.tv_duration_value)
    TextView tv_duration_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        initData();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.title_activity_my_data));
    }

    private void initData() {
        // Units are metric unless the preference has been stored as false.
        boolean isMetric = SPUtils.getBoolean(this, "is_metric", true);
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();

        // The band's step history, its rows totalled per date as the weekly report does.
        long totalStep = 0;
        // The totals are longs, so sums over the whole stored history have far more room than an
        // int.
        long totalDistance = 0;
        long totalCal = 0;
        // loadAll reads the whole table into memory at once, on the thread running onCreate.
        List<StepEntry> stepEntries = daoSession.getStepEntryDao().loadAll();
        for (StepEntry entry : stepEntries) {
            totalStep += entry.getStep();
            totalDistance += entry.getDistance();
            totalCal += entry.getCal();
        }
        int dayCount = 0;
        // getDaySteps totals the rows per date; a date whose total is 0 is not counted, so dates
        // with 0, 4200 and 9000 steps give 2 days.
        for (int step : DataManager.getDaySteps(stepEntries).values()) {
            if (step > 0) {
                dayCount++;
            }
        }

        // Sport records from the band and from the phone's GPS sport alike.
        int sportCount = 0;
        long sportDistance = 0;
        long sportDuration = 0;
        List<SportEntry> sportEntries = daoSession.getSportEntryDao().loadAll();
        for (SportEntry entry : sportEntries) {
            sportCount++;
            sportDistance += entry.getDistance();
            sportDuration += entry.getSportDuration();
        }

        // The unit labels are fixed English text, not string resources.
        String unit = isMetric ? "km" : "miles";
        tv_days_value.setText(String.valueOf(dayCount));
        tv_step_value.setText(String.valueOf(totalStep));
        // Metres are divided by 1000 for km or 1609 for miles.
        tv_distance_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, totalDistance / (isMetric ? 1000f : 1609f))));
        tv_distance_unit.setText(unit);
        tv_cal_value.setText(String.valueOf(totalCal));
        tv_sport_count_value.setText(String.valueOf(sportCount));
        // Same conversion as the step distance: 12345 m becomes 12.345 km, or about 7.67 miles,
        // before getFloatRoundFloor takes it to two decimals.
        tv_sport_distance_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, sportDistance / (isMetric ? 1000f : 1609f))));
        tv_sport_distance_unit.setText(unit);
        // Durations are stored in seconds and shown as hours and minutes.
        tv_duration_value.setText(String.format(Locale.ROOT, getString(R.string.hour_min_2d), sportDuration / 3600, sportDuration % 3600 / 60));
    }
}

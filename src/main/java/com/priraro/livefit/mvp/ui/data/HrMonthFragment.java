/*
 * Shows a month of heart rate readings as a bar chart, with one bar per key holding that key's
 * highest and lowest reading. Beside it are average, resting, minimum, maximum and most recent
 * values. A time picker drives the screen: its listener turns the picked timestamp into the start
 * of the month's first day and a day count. It hands these, with the DAO and the application's
 * macAddress, to the presenter. The map form of updateHrDatas then builds the bars and the five
 * numbers from lists of readings keyed by integer.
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
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.component.DaggerHrMonthComponent;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.presenter.HrMonthPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HrMonthFragment extends BaseMvpFragment<HrMonthPresenter> implements HrDataContract.View {
    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.tv_avg_hr_value)
    TextView tv_avg_hr_value;
    @BindView(R.id.tv_rest_hr_value)
    TextView tv_rest_hr_value;
    @BindView(R.id.tv_min_hr_value)
    TextView tv_min_hr_value;
    @BindView(R.id.tv_max_hr_value)
    TextView tv_max_hr_value;
    @BindView(R.id.tv_recent_hr_value)
    TextView tv_recent_hr_value;
    /**
     * Not read here; it is passed to the presenter with each query.
     */
    @Inject
    DBEntryDao dbEntryDao;

    /**
     * Injects mPresenter and dbEntryDao, which the time listener in init needs; both stay null
     * until this runs.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHrMonthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hr_month, container, false);
    }

    @Override
    public void init() {
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((position, timeStamp) -> {
            int dayIndexOfMonth = TimeUtils.getDayIndexOfMonth(timeStamp);
            int daysOfCurMonth = TimeUtils.getDayCountForMonth(timeStamp);
            // Goes back to the first day of timeStamp's month: the 15th goes back 14 days, then to
            // that day's start. The int part, at most 30 * 86400, fits; the 1000L makes the
            // product long.
            long startTime = TimeUtils.getStartTimeStampOfDay(new Date(timeStamp - (dayIndexOfMonth - 1) * 24 * 60 * 60 * 1000L));
            // Position 0 asks for days up to timeStamp's day; other positions ask for the whole month.
            int days = position == 0 ? dayIndexOfMonth : daysOfCurMonth;
            // The query asks for days days beginning at startTime. For example, a timestamp on the
            // 15th at position 0 asks for 15 days from the 1st.
            mPresenter.getHrEntries(dbEntryDao, AppApplication.getInstance().macAddress, days, startTime);
        });
        // The selection comes after the listener is in place, so a change it reports reaches the
        // presenter.
        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void showMessage(String message) {

    }




    @Override
    public void updateHrDatas(List<DBEntry> dbEntries) {

    }

    /**
     * A null or empty map leaves all five values at 0 and gives the chart a null map. Integer
     * division truncates both averages.
     */
    @Override
    public void updateHrDatas(Map<Integer, List<DBEntry>> datas) {
        Map<Integer, BarChartEntry> map = null;
        int avgValue = 0;
        int restValue = 0;
        int minValue = 0;
        int maxValue = 0;
        int recentValue = 0;
        if (datas != null && !datas.isEmpty()) {
            map = new HashMap<>();
            int hrSum = 0;
            int minHr = 0;
            int maxHr = 0;
            int restHr = 0;
            int restCount = 0;
            int recentHr = 0;
            int datasCount = 0;
            for (Map.Entry<Integer, List<DBEntry>> entry : datas.entrySet()) {
                int key = entry.getKey();
                List<DBEntry> dbEntries = entry.getValue();
                // A key whose list is null or empty gets no bar and adds nothing to the counts or
                // limits.
                if (dbEntries != null && !dbEntries.isEmpty()) {
                    // The average is over all readings, not an average of daily averages: lists
                    // [60, 80] and [90] sum to 230 over 3, which shows as 76.
                    datasCount += dbEntries.size();
                    int minHrPerDay = 0;
                    int maxHrPerDay = 0;
                    for (DBEntry dbEntry : dbEntries) {
                        int heartRate = dbEntry.getHeartRate();
                        hrSum += heartRate;

                        int type = dbEntry.getHeartRateType();
                        if (type == 1) {
                            restHr += heartRate;
                            restCount++;
                        }
                        // A daily minimum of 0 means none is set yet, so the day's first reading
                        // seeds it.
                        if (minHrPerDay > heartRate || minHrPerDay == 0) {
                            minHrPerDay = heartRate;
                        }
                        if (maxHrPerDay < heartRate) {
                            maxHrPerDay = heartRate;
                        }
                        // Each positive reading overwrites the one before, so the value shown is
                        // the last positive reading in the map's iteration order.
                        if (heartRate > 0) {
                            recentHr = heartRate;
                        }
                    }
                    // value1 holds the key's maximum and value2 its minimum.
                    BarChartEntry barChartEntry = new BarChartEntry();
                    barChartEntry.setValue1(maxHrPerDay);
                    barChartEntry.setValue2(minHrPerDay);

                    map.put(key, barChartEntry);

                    // The overall limits come from the daily ones, and 0 again marks an unset
                    // minimum: daily minima 58 and 61 give 58.
                    if (minHr > minHrPerDay || minHr == 0) {
                        minHr = minHrPerDay;
                    }

                    if (maxHr < maxHrPerDay) {
                        maxHr = maxHrPerDay;
                    }
                }

            }

            avgValue = datasCount != 0 ? hrSum / datasCount : 0;
            // Only readings of type 1 count toward the resting average; with none of them it shows
            // 0.
            restValue = restCount != 0 ? (restHr / restCount) : 0;
            minValue = minHr;
            maxValue = maxHr;
            recentValue = recentHr;
        }


        tv_avg_hr_value.setText(String.valueOf(avgValue));
        tv_rest_hr_value.setText(String.valueOf(restValue));
        tv_min_hr_value.setText(String.valueOf(minValue));
        tv_max_hr_value.setText(String.valueOf(maxValue));
        tv_recent_hr_value.setText(String.valueOf(recentValue));
        barChartView.setDatas(map);
    }
}

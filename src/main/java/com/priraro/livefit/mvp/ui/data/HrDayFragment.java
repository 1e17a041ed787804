/*
 * Shows one day of heart rate readings as a line chart, with average, resting, minimum, maximum
 * and most recent values beside it. A time picker drives the screen. init registers a listener
 * that passes the picked timestamp, the DAO and the application's macAddress to the presenter. The
 * list form of updateHrDatas turns a list of readings into per-hour chart points and the five
 * numbers. Dependency setup must come before init, because the listener uses the injected
 * presenter and DAO.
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
import com.priraro.livefit.di.component.DaggerHrDayComponent;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.presenter.HrDayPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.ChartMarkerView;
import com.priraro.livefit.widget.view.LineChartView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.livefit.widget.view.XAxisValueFormatter;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class HrDayFragment extends BaseMvpFragment<HrDayPresenter> implements HrDataContract.View {


    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.lineChartView)
    LineChartView lineChartView;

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
     * Not read here; it is handed to the presenter on each time change.
     */
    @Inject
    DBEntryDao dbEntryDao;

    /**
     * Builds the component from the app component with this fragment as the view, then injects
     * mPresenter and dbEntryDao; both stay null until this runs.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHrDayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hr_day, container, false);
    }

    @Override
    public void init() {
        lineChartView.setXValueFormatter(new XAxisValueFormatter(3));
        lineChartView.setValueMarker(new ChartMarkerView(mContext,R.layout.chart_marker_view));
        lineChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((position, timeStamp) -> {
            mPresenter.getHrEntries(dbEntryDao, AppApplication.getInstance().macAddress,timeStamp);
        });
        // Selecting position 0 comes after the listener is registered, so a change this selection
        // reports is not missed.
        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void showMessage(String message) {

    }




    @Override
    public void updateHrDatas(Map<Integer, List<DBEntry>> datas) {

    }

    /**
     * When the list is null or empty, all five values show 0 and the chart gets a null map.
     * Integer division truncates both averages.
     */
    @Override
    public void updateHrDatas(List<DBEntry> dbEntries) {
        Map<Integer, Integer> map = null;
        int avgValue = 0;
        int restValue = 0;
        int minValue = 0;
        int maxValue = 0;
        int recentValue = 0;
        if (dbEntries != null && !dbEntries.isEmpty()) {
            map = new HashMap<>();
            int hrSum = 0;
            int minHr = 0;
            int maxHr = 0;
            int recentHr = 0;
            int restHr = 0;
            int restCount = 0;
            for (DBEntry dbEntry : dbEntries) {
                Timber.i("dbEntry:" + dbEntry.toString());
                int hour = TimeUtils.getHour(dbEntry.getTimeInMillis());
                int heartRate = dbEntry.getHeartRate();
                hrSum += heartRate;
                int type = dbEntry.getHeartRateType();
                // Only readings of type 1 count toward the resting average; with none of them the
                // resting value shows 0.
                if (type == 1) {
                    restHr += heartRate;
                    restCount++;
                }
                // A minimum of 0 means none is set yet, so the first reading seeds it: readings
                // 72, 65, 90 give 65.
                if (minHr > heartRate || minHr == 0) {
                    minHr = heartRate;
                }
                if (maxHr < heartRate) {
                    maxHr = heartRate;
                }
                // The list comes newest first: the first positive reading is the latest.
                if (heartRate > 0 && recentHr == 0) {
                    recentHr = heartRate;
                }
                // Only the first reading met for each hour becomes that hour's chart point; later
                // readings in the list for the same hour are skipped.
                if (!map.containsKey(hour)) {
                    map.put(hour, heartRate);
                }
            }

            // Every entry counts in the divisor: 70, 80 and 91 sum to 241, and 241 / 3 shows 80.
            avgValue = hrSum / dbEntries.size();
            restValue = restCount != 0 ? (restHr / restCount) : 0;
            minValue = minHr;
            maxValue = maxHr;
            recentValue = recentHr;
        }

        lineChartView.setDatas(map, null);
        tv_avg_hr_value.setText(String.valueOf(avgValue));
        tv_rest_hr_value.setText(String.valueOf(restValue));
        tv_min_hr_value.setText(String.valueOf(minValue));
        tv_max_hr_value.setText(String.valueOf(maxValue));
        tv_recent_hr_value.setText(String.valueOf(recentValue));
    }
}

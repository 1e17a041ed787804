/*
 * Shows one month of blood-oxygen readings: the average, the lowest and highest reading, and a bar
 * per day holding that day's average. When the time picker changes, the listener works out the
 * first day of the chosen month and how many days to load, and asks the presenter for that range.
 * The presenter replies with a map from day to entries through updateBoDatas. The totals keep
 * running sums across days, so the headline average weighs every reading equally.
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
import com.priraro.livefit.di.component.DaggerBoMonthComponent;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.presenter.BoMonthPresenter;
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

/**
 * 血氧月数据
 */
public class BoMonthFragment extends BaseMvpFragment<BoMonthPresenter> implements BoDataContract.View {

    @Inject
    DBEntryDao dbEntryDao;

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.barChartView)
    BarChartView barChartView;
    @BindView(R.id.tv_bo_value)
    TextView tv_bo_value;
    @BindView(R.id.tv_min_bo_value)
    TextView tv_min_bo_value;
    @BindView(R.id.tv_max_bo_value)
    TextView tv_max_bo_value;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBoMonthComponent.builder().appComponent(appComponent)
                .view(this).build().inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bo_month, parent, false);
    }

    @Override
    public void init() {
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((position, timeStamp) -> {
            // Subtracting one less than the day index moves the 15th back 14 days to the same
            // clock time on the 1st; that stamp is then cut to the start of its day below.
            int day = TimeUtils.getDayIndexOfMonth(timeStamp);
            int dayCount = TimeUtils.getDayCountForMonth(timeStamp);
            long startTimeStamp = timeStamp - (day - 1) * 24 * 60 * 60 * 1000L;
            int limit = day;
            // If the timestamp is less than a day old, only the days up to the selected day are
            // requested; otherwise the whole month is, for example 30 days for a 30-day month.
            if(System.currentTimeMillis() - timeStamp >= 24 * 60 * 60 * 1000L){
                limit = dayCount;
            }
            mPresenter.getBoEntries(dbEntryDao, AppApplication.getInstance().macAddress,
                    limit, TimeUtils.getStartTimeStampOfDay(new Date(startTimeStamp)));
        });
        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void updateBoDatas(Map<Integer, List<DBEntry>> map) {
        int avg = 0;
        int max = 0;
        int min = 0;
        int totalCount = 0;
        int totalBoValue = 0;
        Map<Integer, BarChartEntry> valueMap = null;
        if (map != null && !map.isEmpty()) {
            valueMap = new HashMap<>();
            for (Map.Entry<Integer, List<DBEntry>> entry : map.entrySet()) {
                int day = entry.getKey();
                List<DBEntry> datas = entry.getValue();
                // Days with no entries get no bar and do not count toward the totals.
                if(datas == null || datas.isEmpty()){
                    continue;
                }
                int dayMax = 0;
                int dayMin = 0;
                int dayTotal = 0;
                for (DBEntry dbEntry : datas) {
                    int value = dbEntry.getBloodOxygen();
                    dayTotal += value;
                    // Zero marks an unset minimum, as with the overall min below.
                    if (dayMin > value || dayMin == 0) {
                        dayMin = value;
                    }
                    if (dayMax < value) {
                        dayMax = value;
                    }
                }
                if (min > dayMin || min == 0) {
                    min = dayMin;
                }
                if (max < dayMax) {
                    max = dayMax;
                }
                totalBoValue += dayTotal;
                totalCount += datas.size();
                BarChartEntry barChartEntry = new BarChartEntry();
                // Integer division: readings 96, 97 and 99 sum to 292 and give a bar of 97.
                barChartEntry.setValue1(dayTotal / datas.size());
                valueMap.put(day, barChartEntry);
            }
        }
        if(totalCount != 0){
            // The average is over all readings, not over daily averages: two readings of 96 on one
            // day and one of 99 on another give 291 / 3 = 97.
            avg = totalBoValue / totalCount;
        }
        tv_bo_value.setText(String.valueOf(avg));
        tv_min_bo_value.setText(String.valueOf(min));
        tv_max_bo_value.setText(String.valueOf(max));
        // An empty or null map leaves all texts at 0 and passes a null map to the chart.
        barChartView.setDatas(valueMap);
    }

    @Override
    public void updateBoDatas(List<DBEntry> list) {

    }

    @Override
    public void showMessage(String message) {

    }
}

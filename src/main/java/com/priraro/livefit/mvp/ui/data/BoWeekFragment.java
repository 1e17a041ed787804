/*
 * Shows one week of blood-oxygen readings as a bar per day, plus the week's average, lowest and
 * highest value. The Dagger component built in setupFragmentComponent supplies the presenter and
 * dbEntryDao. init then wires the time picker so that each chosen week sends a query for that span
 * to the presenter. The results come back through updateBoDatas(Map), which aggregates them and
 * fills the chart and the three text views.
 */
package com.priraro.livefit.mvp.ui.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.component.DaggerBoWeekComponent;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.presenter.BoWeekPresenter;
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
 * 显示血氧一周
 */
public class BoWeekFragment extends BaseMvpFragment<BoWeekPresenter> implements BoDataContract.View {
    //region common
    @Inject
    DBEntryDao dbEntryDao;

    /**
     * Builds the Dagger component from the app-wide component and this view, then injects into
     * this fragment, so mPresenter and dbEntryDao are set before init uses them.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBoWeekComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bo_week, container, false);
    }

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
    public void init() {
        barChartView.setupWithTimeClick(timeClickView);
        // The listener is registered before position 0 is selected below, so a change event from
        // that selection can load the first week.
        timeClickView.setOnTimeChangeListener((position, time) -> {
            // dayCount is the number of days to load. When the chosen time is less than one day
            // (86400000 ms) before now, only weekIndexSelect days are requested, so a week in
            // progress stops at the current day; any older week loads all 7.
            int weekIndexSelect = TimeUtils.getWeekIndex(new Date(time));
            int dayCount = System.currentTimeMillis() - time < 86400000L ? weekIndexSelect : 7;

            // Steps back weekIndexSelect - 1 whole days from the chosen time and takes the start
            // of that day; for example, with weekIndexSelect 3 the span starts at the beginning of
            // the day two days earlier.
            long startTimeStampOfDay = TimeUtils.getStartTimeStampOfDay(new Date(time - (weekIndexSelect - 1) * 86400000L));
            mPresenter.getBoEntries(dbEntryDao, AppApplication.getInstance().macAddress, dayCount, startTimeStampOfDay);
        });
        //更新数据
        timeClickView.setSelectedPosition(0);
    }
    //endregion

    @Override
    public void updateBoDatas(List<DBEntry> datas) {

    }

    /**
     * Aggregates per-day lists keyed by an integer day key. A null or empty map leaves all three
     * values at 0 and gives the chart null. If every list is null or empty, the values also stay 0
     * and the chart gets an empty map.
     */
    @Override
    public void updateBoDatas(Map<Integer, List<DBEntry>> map) {
        int bo_value = 0;//平均
        int min_bo_value = 0;//最小
        int max_bo_value = 0;//最大
        Map<Integer, BarChartEntry> barChartPair = null;
        if (map != null && !map.isEmpty()) {
            int totalbo = 0;int avcount = 0;
            barChartPair = new HashMap<>();
            //按天生成柱数据
            for (Map.Entry<Integer, List<DBEntry>> entry : map.entrySet()) {
                List<DBEntry> eachDayData = entry.getValue();
                if (eachDayData != null && !eachDayData.isEmpty()) {

                    // 0 doubles as the "no value yet" marker for both the daily and the weekly
                    // minimum, so the first reading always replaces it.
                    int minBoOfEachDay = 0;
                    int totalBoOfEachDay = 0;
                    int maxBoOfEachDay = 0;
                    for (DBEntry dbEntry : eachDayData) {
                        int bo = dbEntry.getBloodOxygen();
                        //每日累加
                        totalBoOfEachDay += bo;
                        //最低
                        if (minBoOfEachDay > bo || minBoOfEachDay == 0) {
                            minBoOfEachDay = bo;
                        }
                        //最大
                        if (maxBoOfEachDay < bo) {
                            maxBoOfEachDay = bo;
                        }
                    }
                    //一周最低
                    if (min_bo_value > minBoOfEachDay || min_bo_value == 0) {
                        min_bo_value = minBoOfEachDay;
                    }
                    //一周最大
                    if (max_bo_value < maxBoOfEachDay) {
                        max_bo_value = maxBoOfEachDay;
                    }
                    //一周累加
                    totalbo += totalBoOfEachDay;
                    // The week average is weighted by reading count, not averaged over the daily
                    // bars: one day with 90, 90 and another with 99 give totalbo 279 over avcount
                    // 3, so 93, while the bars show 90 and 99.
                    avcount += eachDayData.size();
                    //平均每天数据
                    BarChartEntry barChartEntry = new BarChartEntry();
                    // Integer division truncates the daily mean: readings 97, 98, 98 sum to 293,
                    // so the bar value is 97.
                    barChartEntry.setValue1(totalBoOfEachDay / eachDayData.size());
                    barChartPair.put(entry.getKey(), barChartEntry);
                }
            }
            // avcount is zero only when every list was null or empty, and then the average stays
            // 0.
            bo_value = avcount != 0 ? totalbo / avcount : 0;
        }

        tv_bo_value.setText(String.valueOf(bo_value));
        tv_min_bo_value.setText(String.valueOf(min_bo_value));
        tv_max_bo_value.setText(String.valueOf(max_bo_value));
        // barChartPair holds only days that had readings; days without data get no key.
        barChartView.setDatas(barChartPair);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}

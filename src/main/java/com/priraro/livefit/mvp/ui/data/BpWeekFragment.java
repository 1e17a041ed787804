/*
 * Shows a week of blood-pressure readings as a bar chart with one bar per weekday, plus labels for
 * the average, lowest and highest systolic/diastolic values. Dagger injection supplies the
 * presenter and the DBEntryDao. init turns each week picked on the time picker into a presenter
 * query built from the device address, a day count and the week's first millisecond. The map
 * overload of updateBpDatas then folds the weekday-keyed readings into summary labels and chart
 * entries.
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
import com.priraro.livefit.di.component.DaggerBpWeekComponent;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.presenter.BpWeekPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class BpWeekFragment extends BaseMvpFragment<BpWeekPresenter> implements BpDataContract.View {

    /**
     * This DAO is not queried here; it is handed to the presenter with each request.
     */
    @Inject
    DBEntryDao dbEntryDao;

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;

    @BindView(R.id.barChartView)
    BarChartView barChartView;

    @BindView(R.id.tv_avg_bp_value)
    TextView tv_avg_bp_value;

    @BindView(R.id.tv_min_bp_value)
    TextView tv_min_bp_value;

    @BindView(R.id.tv_max_bp_value)
    TextView tv_max_bp_value;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects the presenter and dbEntryDao, both of which init depends on.
        DaggerBpWeekComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_bp_week, viewGroup, false);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void init() {
        // Ties the chart to the picker before any selection is made.
        barChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((position,timeStamp)->{
            Date selectedDate = new Date(timeStamp);
            // weekDayIndex is a 1-based position in the week. It sets how many days back the first
            // day lies and, for the current week, how many days are queried.
            int weekDayIndex = TimeUtils.getWeekIndex(selectedDate);
            int weekDayCount = 7;
            long elapsedMillis = System.currentTimeMillis()-timeStamp;
            // for the current week only the days up to today are queried
            if(elapsedMillis<86400000L){
                weekDayCount = weekDayIndex;
            }
            // When weekDayIndex is 3, two days of 86400000 ms are subtracted, and the start of
            // that day becomes the query start.
            Date firstDay = new Date(timeStamp-(weekDayIndex-1)*86400000L);
            long firstDayTimeStamp = TimeUtils.getStartTimeStampOfDay(firstDay);
            mPresenter.getBpEntries(dbEntryDao,
                    AppApplication.getInstance().macAddress,weekDayCount,firstDayTimeStamp);
        });
        // Comes after the listener is set, so the initial selection can reach the query code.
        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void updateBpDatas(List<DBEntry> bpEntryList) {

    }

    @Override
    public void updateBpDatas(Map<Integer, List<DBEntry>> bpDatas) {
        // With no data, every figure stays 0 and each label reads "0/0".
        int avgSystolic = 0;
        int avgDiastolic = 0;
        int minSystolic = 0;
        int minDiastolic = 0;
        int maxSystolic = 0;
        int maxDiastolic = 0;
        Map<Integer,BarChartEntry> entries = null;
        if(bpDatas!=null&&!bpDatas.isEmpty()) {
            entries = new HashMap<>();
            int systolicSum = 0;
            int diastolicSum = 0;
            int count = 0;
            for(Map.Entry<Integer, List<DBEntry>> dayEntry:bpDatas.entrySet()){
                int weekIndex = dayEntry.getKey();
                List<DBEntry> bpList = dayEntry.getValue();
                // Empty weekdays add nothing to count and produce no bar.
                if(bpList == null||bpList.isEmpty())
                    continue;
                count+=bpList.size();
                int maxDaySystolic = 0,maxDayDiastolic=0;
                int minDaySystolic = 0,minDayDiastolic=0;
                for(DBEntry bpEntry:bpList){
                    int systolic = bpEntry.getSystolic();
                    int diastolic = bpEntry.getDiastolic();
                    systolicSum+=systolic;
                    diastolicSum+=diastolic;
                    // Zero means "not yet set", so the first reading of each day becomes the
                    // minimum; the week-wide minimums use the same rule.
                    if(minDaySystolic>systolic||minDaySystolic==0){
                        minDaySystolic = systolic;
                    }
                    if(maxDaySystolic<systolic){
                        maxDaySystolic = systolic;
                    }
                    if(minDayDiastolic>diastolic||minDayDiastolic==0){
                        minDayDiastolic = diastolic;
                    }
                    if(maxDayDiastolic<diastolic){
                        maxDayDiastolic = diastolic;
                    }
                }
                if(minSystolic>minDaySystolic||minSystolic==0){
                    minSystolic = minDaySystolic;
                }
                if(minDiastolic>minDayDiastolic||minDiastolic==0){
                    minDiastolic = minDayDiastolic;
                }
                if(maxSystolic<maxDaySystolic){
                    maxSystolic = maxDaySystolic;
                }
                if(maxDiastolic<maxDayDiastolic){
                    maxDiastolic = maxDayDiastolic;
                }
                BarChartEntry barChartEntry = new BarChartEntry();
                // The bar values are, in order, the day's maximum systolic, minimum systolic,
                // maximum diastolic and minimum diastolic.
                barChartEntry.setValue1(maxDaySystolic);
                barChartEntry.setValue2(minDaySystolic);
                barChartEntry.setValue3(maxDayDiastolic);
                barChartEntry.setValue4(minDayDiastolic);
                entries.put(weekIndex,barChartEntry);
            }
            if(count!=0) {
                // Averages cover all readings in the week, with truncating integer division: a sum
                // of 250 over 3 readings gives 83.
                avgSystolic = systolicSum / count;
                avgDiastolic = diastolicSum / count;
            }
        }
        // Locale.ROOT keeps the digits ASCII on every device locale.
        tv_avg_bp_value.setText(String.format(Locale.ROOT,
                "%d/%d",avgSystolic,avgDiastolic));
        tv_min_bp_value.setText(String.format(Locale.ROOT,
                "%d/%d",minSystolic,minDiastolic));
        tv_max_bp_value.setText(String.format(Locale.ROOT,
                "%d/%d",maxSystolic,maxDiastolic));
        // This is null when bpDatas was null or empty.
        barChartView.setDatas(entries);
    }
}

/*
 * Shows one day of blood-oxygen readings: the first value in the list, the day's minimum and
 * maximum, and a bar chart by hour. Changing the time in the time picker asks the injected
 * presenter to load entries for the current device address and that timestamp. The presenter
 * answers through the list form of updateBoDatas, which fills the texts and the chart.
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
import com.priraro.livefit.di.component.DaggerBoDayComponent;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.presenter.BoDayPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 血氧日数据
 */
public class BoDayFragment extends BaseMvpFragment<BoDayPresenter> implements BoDataContract.View {

    /**
     * Filled by the Dagger component built in setupFragmentComponent and handed to the presenter
     * on each load.
     */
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
        DaggerBoDayComponent.builder().appComponent(appComponent)
                .view(this).build().inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bo_day, parent, false);
    }

    @Override
    public void init() {
        barChartView.setupWithTimeClick(timeClickView);
        // Each change reads macAddress from the application at call time, so the device current at
        // that moment is used.
        timeClickView.setOnTimeChangeListener((position, timeStamp) -> {
            mPresenter.getBoEntries(dbEntryDao,AppApplication.getInstance().macAddress,timeStamp);
        });
        timeClickView.setSelectedPosition(0);
    }

    @Override
    public void updateBoDatas(List<DBEntry> list) {
        int max = 0;
        int min = 0;
        // The headline value is the first entry of the list, in whatever order the presenter
        // returns it.
        int bo_value = list == null || list.isEmpty() ? 0 : list.get(0).getBloodOxygen();
        Map<Integer,BarChartEntry> valueMap = null;
        if(list != null && !list.isEmpty()){
            valueMap = new HashMap<>();
            for(DBEntry entry : list){
                int h = TimeUtils.getHour(entry.getTimeInMillis());
                int v = entry.getBloodOxygen();
                // Zero stands for a minimum not yet set, so the first reading always becomes the
                // minimum; readings 97, 95, 98 give min 95 and max 98.
                if(min > v || min == 0){
                    min = v;
                }
                if(max < v){
                    max = v;
                }
                // Only the first entry seen for each hour is charted; entries at 10:05 with 96 and
                // 10:40 with 98 give a bar of 96 for hour 10.
                if(!valueMap.containsKey(h)){
                    BarChartEntry barChartEntry = new BarChartEntry();
                    barChartEntry.setValue1(v);
                    valueMap.put(h,barChartEntry);
                }
            }
        }
        // With no entries all three texts show 0 and the chart gets a null map.
        tv_bo_value.setText(String.valueOf(bo_value));
        tv_min_bo_value.setText(String.valueOf(min));
        tv_max_bo_value.setText(String.valueOf(max));
        barChartView.setDatas(valueMap);
    }

    @Override
    public void updateBoDatas(Map<Integer, List<DBEntry>> map) {

    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter appear as a toast.
        ToastUtils.showSingleToast(mContext,message);
    }
}

/*
 * Shows one day of blood-pressure readings as a line-chart point per hour, plus the day's average,
 * lowest and highest systolic/diastolic pairs. After injection in setupFragmentComponent, init
 * passes each time chosen on the picker to the presenter. The presenter returns that day's entries
 * through updateBpDatas(List), which computes every figure in one pass and writes the chart and
 * three text views. The RecyclerView is only given a layout manager here.
 */
package com.priraro.livefit.mvp.ui.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.component.DaggerBpDayComponent;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.presenter.BpDayPresenter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.BpLineChartView;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * 显示一天
 */
public class BpDayFragment extends BaseMvpFragment<BpDayPresenter> implements BpDataContract.View {
    //region common
    @Inject
    DBEntryDao dbEntryDao;

    /**
     * Builds the day component with the app component and this view, and injects mPresenter and
     * dbEntryDao.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBpDayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bp_day, container, false);
    }

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.lineChartView)
    BpLineChartView lineChartView;
    @BindView(R.id.tv_bp_value)
    TextView tv_bp_value;
    @BindView(R.id.tv_min_bp_value)
    TextView tv_min_bp_value;
    @BindView(R.id.tv_max_bp_value)
    TextView tv_max_bp_value;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    public void init() {
        lineChartView.setupWithTimeClick(timeClickView);
        timeClickView.setOnTimeChangeListener((position, time) -> {
            // The chosen time is passed on unchanged, together with the device address from the
            // application object, for the presenter to load that day.
            mPresenter.getBpEntries(dbEntryDao, AppApplication.getInstance().macAddress, time);
        });
        //更新数据
        timeClickView.setSelectedPosition(0);
        initAdapter();
    }

    private void initAdapter() {
        // setHasFixedSize tells RecyclerView that its own size does not change with adapter
        // content, letting it skip relayout when items change.
        recycler.setHasFixedSize(true);
        //布局管理
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    //endregion

    @Override
    public void updateBpDatas(List<DBEntry> datas) {
        // All six figures start at 0 and show as 0/0 when datas is null or empty; in that case the
        // chart gets null.
        int high_bp_value = 0;//平均高压
        int low_bp_value = 0;//平均低压
        int min_high_value = 0;//最小高压
        int min_low_value = 0;//最小低压
        int max_high_value = 0;//最大高压
        int max_low_value = 0;//最大低压
        Map<Integer, BarChartEntry> barChartPair = null;
        if (datas != null && !datas.isEmpty()) {

            barChartPair = new HashMap<>();
            //按小时生成柱数据
            int hour = 0;
            int totalHigh = 0, totalLow = 0;
            for (DBEntry dbEntry : datas) {
                // Systolic is the high value and diastolic the low one. Each minimum and maximum
                // is tracked separately, so a shown pair can mix readings: 120/85 and 130/78 give
                // a minimum of 120/78.
                hour = TimeUtils.getHour(dbEntry.getTimeInMillis());
                //平均高压
                int highValue = dbEntry.getSystolic();
                int lowValue = dbEntry.getDiastolic();
                totalHigh += highValue;
                totalLow += lowValue;
                //最低高压
                if (min_high_value > highValue || min_high_value == 0) {
                    // 0 marks an unset minimum, so the first reading always sets it.
                    min_high_value = highValue;
                }
                //最大高压
                if (max_high_value < highValue) {
                    max_high_value = highValue;
                }
                //最低低压
                if (min_low_value > lowValue || min_low_value == 0) {
                    min_low_value = lowValue;
                }
                //最大低压
                if (max_low_value < lowValue) {
                    max_low_value = lowValue;
                }
                // Only the first reading of each hour, in list order, becomes that hour's chart
                // point; later ones count toward the averages and extremes but not the chart. With
                // 9:10 at 120/80 and 9:40 at 130/85, hour 9 shows 120/80 while the average is
                // 125/82.
                if (!barChartPair.containsKey(hour)) {
                    BarChartEntry barChartEntry = new BarChartEntry();
                    barChartEntry.setValue1(highValue);
                    barChartEntry.setValue2(lowValue);
                    barChartPair.put(hour, barChartEntry);
                }
            }
            // Integer division truncates: lows 80 and 85 sum to 165, and 165 / 2 is 82.
            high_bp_value = totalHigh / datas.size();
            low_bp_value = totalLow / datas.size();
        }


        lineChartView.setDatas(barChartPair);
        // Locale.ROOT keeps the digits and slash in a fixed format whatever the device language.
        tv_bp_value.setText(String.format(Locale.ROOT, "%d/%d", high_bp_value, low_bp_value));
        tv_min_bp_value.setText(String.format(Locale.ROOT, "%d/%d", min_high_value, min_low_value));
        tv_max_bp_value.setText(String.format(Locale.ROOT, "%d/%d", max_high_value, max_low_value));
    }

    @Override
    public void updateBpDatas(Map<Integer, List<DBEntry>> datas) {
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}

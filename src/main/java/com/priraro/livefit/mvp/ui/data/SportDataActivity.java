/*
 * Shows sport records of the connected device for a day, week or month, chosen with a segment
 * control and a time picker. The segment choice is stored in dataType and sets the picker's time
 * type. Each picker selection then asks the presenter for the entries at one time, or for a run of
 * days from a first-day timestamp. Results come back through one of two updateSportDatas
 * overloads. These total count, distance, calories and duration into the text views and hand the
 * list to the adapter. isMetric decides both the distance divisor and the unit text.
 */
package com.priraro.livefit.mvp.ui.data;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.di.component.DaggerSportDataComponent;
import com.priraro.livefit.mvp.contract.SportDataContract;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.presenter.SportDataPresenter;
import com.priraro.livefit.mvp.ui.adapter.SportListAdapter;
import com.priraro.livefit.util.DataUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.SegmentControl;
import com.priraro.livefit.widget.view.TimeClickView;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.widget.dialog.CustomPopWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SportDataActivity extends BaseMvpActivity<SportDataPresenter> implements SportDataContract.View {

    @BindView(R.id.timeClickView)
    TimeClickView timeClickView;
    @BindView(R.id.segmentControl)
    SegmentControl segmentControl;
    @BindView(R.id.tv_sport_count_value)
    TextView tv_sport_count_value;
    @BindView(R.id.tv_distance_value)
    TextView tv_distance_value;

    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_cal_value)
    TextView tv_cal_value;
    @BindView(R.id.tv_duration_value)
    TextView tv_duration_value;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @Inject
    SportEntryDao sportEntryDao;

    private int dataType;//0表示按天，1表示按周，2表示按月
    /**
     * Read from preferences in init, with true as the default.
     */
    private boolean isMetric;
    private SportListAdapter adapter;

    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_sport_data;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter and sportEntryDao into this activity through the sport data
        // component.
        DaggerSportDataComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        isMetric = SPUtils.getBoolean(this, "is_metric", true);
        // Runs after isMetric is read, because the adapter receives the unit choice when it is
        // built.
        initAdapter();

        // The chosen segment index is stored in dataType, which the time listener reads on every
        // selection to choose day, week or month loading.
        segmentControl.setOnSegmentControlClickListener(dataType -> {
            this.dataType = dataType;
            timeClickView.setTimeType(this, dataType);
        });
        // Both listeners are attached before their initial selections. If these setters notify
        // listeners, the first segment and the first position reach them.
        segmentControl.setSelectedIndex(0);

        timeClickView.setOnTimeChangeListener((position, time) -> {
            if (dataType == 0) {
                // Day mode asks only for the entries at the selected time.
                mPresenter.getSportEntries(sportEntryDao, AppApplication.getInstance().macAddress, time);
            } else if (dataType == 1) {
                //选中的日期是本周的第几天
                int todayOfWeek = TimeUtils.getWeekIndex(new Date(time));
                //选中的时间距现在不足一天时只展示到选中那天，否则展示整周
                int dayCount = System.currentTimeMillis() - time < 86400000L ? todayOfWeek : 7;
                // 获得需要展示的第一天的时间戳
                long startDayTimeStamp = TimeUtils.getStartTimeStampOfDay(new Date(time - (todayOfWeek - 1) * 86400000L));
                // Week mode uses the same rule as the sleep week screen. With a week index of 4
                // chosen more than a day ago, it loads 7 days starting at midnight three days
                // earlier.
                mPresenter.getSportEntries(sportEntryDao, AppApplication.getInstance().macAddress, dayCount, startDayTimeStamp);
            } else {
                //选中这个月的第几天，(例如4号，18号)
                int selectDay = TimeUtils.getDayIndexOfMonth(time);
                //这个月总共有多少天
                int dayCountForMonth = TimeUtils.getDayCountForMonth(time);
                //第一天的时间戳
                long startDayTimeStamp = TimeUtils.getStartTimeStampOfDay(new Date(time - (selectDay - 1) * 86400000L));
                //选中的时间距现在不足一天时只展示到选中那天，否则展示整月
                int dayCount = System.currentTimeMillis() - time < 86400000L ? selectDay : dayCountForMonth;
                // Month mode example: a selection on the 18th of a 30-day month starts at midnight
                // 17 days earlier. It requests 30 days, or 18 if the selection is within the last
                // day.
                mPresenter.getSportEntries(sportEntryDao, AppApplication.getInstance().macAddress, dayCount, startDayTimeStamp);
            }
        });
        timeClickView.setSelectedPosition(0);
        // The unit text follows isMetric, matching the divisor used when the distance is shown.
        tv_distance_unit.setText(isMetric ? "km" : "miles");
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SportListAdapter(isMetric);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SportListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // Only the back icon is routed here, and it closes the activity.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void updateSportDatas(List<SportEntry> sportEntries) {
        // Every counter starts at 0, so a null or empty list shows zeros, and the same list is
        // still passed to the adapter.
        int sport_count = 0;
        int total_distance = 0;
        int total_cal = 0;
        int total_duration = 0;

        if (sportEntries != null && !sportEntries.isEmpty()) {
            sport_count = sportEntries.size();
            for (SportEntry sportEntry : sportEntries) {
                total_distance += sportEntry.getDistance();
                total_cal += sportEntry.getCal();
                total_duration += sportEntry.getSportDuration();
            }
        }

        tv_sport_count_value.setText(String.valueOf(sport_count));
        // Distance is divided by 1000 for kilometres or by 1609 for miles, which treats it as
        // metres. For 5000 that gives 5.0 or about 3.1, and this value then goes to
        // getFloatRoundFloor with 2.
        tv_distance_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, total_distance / (isMetric ? 1000f : 1609f))));
        tv_cal_value.setText(String.valueOf(total_cal));
        // Integer division by 60 drops the remainder, so 150 shows as 2.
        tv_duration_value.setText(String.valueOf(total_duration / 60));
        adapter.setDatas(sportEntries);
    }

    /**
     * Receives entries grouped by day for week and month mode. It flattens them into one list for
     * the adapter and sums the totals over every non-empty day.
     */
    @Override
    public void updateSportDatas(Map<Integer, List<SportEntry>> sportEntryMap) {
        List<SportEntry> totalSportEntryList = null;
        int sport_count = 0;
        int total_distance = 0;
        int total_cal = 0;
        int total_duration = 0;

        //1.处理数据，汇总运动次数、距离、卡路里、时长
        if (sportEntryMap != null && !sportEntryMap.isEmpty()) {
            // Stays null when the map is null or empty, and that null is then handed to the
            // adapter.
            totalSportEntryList = new ArrayList<>();

            for (Map.Entry<Integer, List<SportEntry>> entry : sportEntryMap.entrySet()) {
                List<SportEntry> sportEntryList = entry.getValue();
                if (sportEntryList == null || sportEntryList.isEmpty()) {
                    continue;
                }

                // Each later-visited day is placed ahead of the earlier ones, while each day keeps
                // its own order, so days visited as 1, 2, 3 end up as 3, 2, 1.
                totalSportEntryList.addAll(0, sportEntryList);//每个天数的运动数据按照倒叙插入list
                sport_count += sportEntryList.size();

                for (SportEntry sportEntry : sportEntryList) {
                    Log.d("dev", "sportEntry:" + sportEntry.toString());
                    total_distance += sportEntry.getDistance();
                    total_cal += sportEntry.getCal();
                    total_duration += sportEntry.getSportDuration();
                }
            }
        }

        tv_sport_count_value.setText(String.valueOf(sport_count));
        tv_distance_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, total_distance / (isMetric ? 1000f : 1609f))));
        tv_cal_value.setText(String.valueOf(total_cal));
        tv_duration_value.setText(String.valueOf(total_duration / 60));
        adapter.setDatas(totalSportEntryList);
    }

    /**
     * Inflates the sport list layout with no parent and prepares its recycler. It then shows the
     * layout as a focusable, outside-touchable popup below tv_sport_name, full width and as tall
     * as its content.
     */
    private void showSelectSportPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_sport_list, null);
        RecyclerView sportListRecycler = popView.findViewById(R.id.recycler);
        sportListRecycler.setHasFixedSize(true);
        sportListRecycler.setLayoutManager(new LinearLayoutManager(this));

        new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> {
                })
                .create()
                .showAsDropDown(tv_sport_name);
    }
}

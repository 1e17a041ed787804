/*
 * Shows recent heart-rate readings on a home card and opens HrDataActivity on tap. Construction
 * inflates the layout and binds three views. setDatas turns one list into the update time, the
 * shown value and the chart points in a single pass, with no state kept between calls.
 */
package com.priraro.livefit.widget.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.ui.data.HrDataActivity;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.LineChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHrView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.lineChart)
    LineChartView lineChart;

    private Context context;

    public HomeHrView(Context context) {
        this(context, null);
    }

    public HomeHrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflated without a parent so ButterKnife can find the views in it before it becomes the
        // card's only child.
        View view = View.inflate(context, R.layout.home_item_hr_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        setOnClickListener(this);
    }

    public void setDatas(List<DBEntry> list) {
        Map<Integer, Integer> datas = null;

        DBEntry lastEntry = null;
        if (list==null || list.isEmpty()) {

        } else {
            datas = new HashMap<>();
            List<DBEntry> temp = new ArrayList<>();
            for (DBEntry entry: list) {
                // Takes at most the first 12 entries whose rate is not 0, preserving list order.
                if (entry.getHeartRate() != 0 && temp.size() < 12) {
                    temp.add(entry);
                }
            }

            if (temp.isEmpty()) {

            } else {
                // The first kept entry gives the time and value text; reversing makes it the
                // rightmost point. Example: 15 non-zero entries keep indices 0 to 11, plotted so
                // index 11 is key 0 and index 0 is key 11.
                lastEntry = temp.get(0);
                Collections.reverse(temp);
                for (int i=0; i<temp.size(); i++) {
                    datas.put(i, temp.get(i).getHeartRate());
                }
            }
        }
        if (lastEntry == null) {
            tv_time.setText("");
            tv_value.setText("--");
        } else {
            tv_time.setText(TimeUtils.milliseconds2String(context.getString(R.string.time_update), lastEntry.getTimeInMillis()));
            tv_value.setText(String.valueOf(lastEntry.getHeartRate()));
        }

        // The chart receives null for a null or empty list, or an empty map when all rates were 0.
        // Limit lines at 50 and 100 are drawn only when something was plotted.
        lineChart.setDatas(datas, null);
        if (datas != null && !datas.isEmpty()) {
            lineChart.addLimitLine(50);
            lineChart.addLimitLine(100);
        }
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(context, HrDataActivity.class);
        context.startActivity(i);
    }
}

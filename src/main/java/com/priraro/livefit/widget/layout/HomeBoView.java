/*
 * Shows the home-screen blood oxygen card: the latest reading, its update time, and a line chart
 * of recent readings. The card is inflated from home_item_bo_view, and ButterKnife binds the three
 * child views. setDatas fills the card from a list of stored entries, and a tap anywhere on the
 * card opens BoDataActivity.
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
import com.priraro.livefit.mvp.ui.data.BoDataActivity;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.LineChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home card of today's blood oxygen, built like HomeHrView.
 */
public class HomeBoView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.lineChart)
    LineChartView lineChart;

    private Context context;

    public HomeBoView(Context context) {
        this(context, null);
    }

    public HomeBoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.home_item_bo_view, null);
        // The inflated view is the bind source because it holds the ids, so the fields are set
        // before the constructor returns.
        ButterKnife.bind(this, view);
        addView(view);
        setOnClickListener(this);
    }

    /**
     * Keeps at most the first 12 entries with blood oxygen above zero (the list comes newest
     * first). The labels show the first one kept; the chart plots the kept ones oldest first.
     * With nothing kept the time is cleared and the value shows "--".
     */
    public void setDatas(List<DBEntry> list) {
        Map<Integer, Integer> datas = null;

        DBEntry lastEntry = null;
        if (list != null && !list.isEmpty()) {
            datas = new HashMap<>();
            List<DBEntry> temp = new ArrayList<>();
            for (DBEntry entry : list) {
                // Entries with zero or negative values are skipped. After 12 are kept, no more are
                // added, but the loop still walks the whole list.
                if (entry.getBloodOxygen() > 0 && temp.size() < 12) {
                    temp.add(entry);
                }
            }

            if (!temp.isEmpty()) {
                lastEntry = temp.get(0);
                // Example: input newest first [98, 0, 97, 96] keeps [98, 97, 96], so the labels
                // show 98. After the reversal the chart gets {0: 96, 1: 97, 2: 98}.
                Collections.reverse(temp);
                for (int i = 0; i < temp.size(); i++) {
                    datas.put(i, temp.get(i).getBloodOxygen());
                }
            }
        }
        if (lastEntry == null) {
            tv_time.setText("");
            tv_value.setText("--");
        } else {
            tv_time.setText(TimeUtils.milliseconds2String(context.getString(R.string.time_update), lastEntry.getTimeInMillis()));
            tv_value.setText(String.valueOf(lastEntry.getBloodOxygen()));
        }

        // datas is null when the list is null or empty. It is an empty map when entries exist but
        // none has a positive value.
        lineChart.setDatas(datas, null);
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(context, BoDataActivity.class);
        context.startActivity(i);
    }
}

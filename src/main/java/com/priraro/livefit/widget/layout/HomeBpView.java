/*
 * Shows a home card with the newest valid blood pressure reading and a small line chart of recent
 * readings, and opens BpDataActivity when tapped. The constructor inflates home_item_bp_view,
 * binds tv_time, tv_value and lineChart through ButterKnife, then adds the inflated view as a
 * child. setDatas writes to all three bound fields, so it relies on that binding having run. It
 * turns the list into a map keyed 0..n-1, which BpLineChartView, when it is not tied to a picker,
 * spreads across its width.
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
import com.priraro.livefit.mvp.model.entity.BarChartEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.ui.data.BpDataActivity;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.BpLineChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Home card of today's blood pressure, built like HomeHrView.
 */
public class HomeBpView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.lineChart)
    BpLineChartView lineChart;

    private Context context;

    public HomeBpView(Context context) {
        this(context, null);
    }

    public HomeBpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The view is inflated with no parent and then bound before addView; this works because
        // bind searches inside the inflated view itself.
        View view = View.inflate(context, R.layout.home_item_bp_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        setOnClickListener(this);
    }

    /**
     * Keeps at most the first 12 entries with both pressures above zero (the list comes newest
     * first). The labels show the first one kept as "systolic/diastolic"; the chart plots the kept
     * ones oldest first. With nothing kept the time is cleared and the value shows "--".
     */
    public void setDatas(List<DBEntry> list) {
        // This stays null for a null or empty list, and the chart then gets null. If no entry
        // passes the filter, the chart gets an empty map instead; both show its no-data note.
        Map<Integer, BarChartEntry> datas = null;

        DBEntry lastEntry = null;
        if (list != null && !list.isEmpty()) {
            datas = new HashMap<>();
            List<DBEntry> temp = new ArrayList<>();
            for (DBEntry entry : list) {
                // The size check sits inside the condition, so the loop walks the whole list but
                // adds nothing after twelve. Invalid entries are not counted. With 15 readings
                // where the third has diastolic 0, readings 1, 2 and 4 to 13 are kept.
                if (entry.getSystolic() > 0 && entry.getDiastolic() > 0 && temp.size() < 12) {
                    temp.add(entry);
                }
            }

            if (!temp.isEmpty()) {
                // This is taken before the reverse, so it is the first kept entry, the newest for
                // a newest-first list.
                lastEntry = temp.get(0);
                Collections.reverse(temp);
                for (int i = 0; i < temp.size(); i++) {
                    BarChartEntry barChartEntry = new BarChartEntry();
                    barChartEntry.setValue1(temp.get(i).getSystolic());
                    barChartEntry.setValue2(temp.get(i).getDiastolic());
                    // After the reverse, key 0 is the oldest kept reading. With 12 kept, key 11 is
                    // the newest and is drawn at the right edge.
                    datas.put(i, barChartEntry);
                }
            }
        }
        if (lastEntry == null) {
            tv_time.setText("");
            tv_value.setText("--");
        } else {
            tv_time.setText(TimeUtils.milliseconds2String(context.getString(R.string.time_update), lastEntry.getTimeInMillis()));
            // Locale.ROOT keeps plain ASCII digits on any device locale, for example "120/80".
            tv_value.setText(String.format(Locale.ROOT, "%d/%d", lastEntry.getSystolic(), lastEntry.getDiastolic()));
        }

        lineChart.setDatas(datas);
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(context, BpDataActivity.class);
        context.startActivity(i);
    }
}

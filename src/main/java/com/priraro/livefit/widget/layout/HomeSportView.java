/*
 * Shows total sport distance on a home card with a progress bar toward a distance goal, and opens
 * SportDataActivity when tapped. The goal and the unit choice are read from SPUtils at
 * construction. setDatas sums the list into totalDistance, which setTargetSportDistance and
 * setMeasureUnit reuse to redraw without new data.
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
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.ui.data.SportDataActivity;
import com.priraro.livefit.util.DataUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.HorizontalProgressBar;

import java.util.List;

public class HomeSportView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.progressBar)
    HorizontalProgressBar progressBar;

    private Context context;

    /**
     * The goal is in thousands of distance units, default 5; progress always divides by it times
     * 1000, whatever the unit setting.
     */
    private float targetSportDistance;
    /**
     * Sum of the distances in the last list; reset to 0 at each setDatas call.
     */
    private int totalDistance = 0;
    private boolean isMetric;

    public HomeSportView(Context context) {
        this(context, null);
    }

    public HomeSportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.home_item_sport_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        setOnClickListener(this);

        targetSportDistance = SPUtils.getFloat(context, "TARGET_SPORT_DISTANCE", 5f);
        isMetric = SPUtils.getBoolean(context, "is_metric", true);
        tv_unit.setText(isMetric ? "km" : "miles");
    }

    public void setDatas(List<SportEntry> list) {
        totalDistance = 0;
        long lastTime = 0;
        if (list == null || list.isEmpty()) {

        } else {
            // The first entry's time is the update time. A lastTime of 0, from a null or empty
            // list or from a first entry stamped 0, shows the placeholders.
            lastTime = list.get(0).getTimeInMillis();
            for (SportEntry entry: list) {
                totalDistance += entry.getDistance();
            }
        }

        if (lastTime == 0) {
            tv_time.setText(null);
            tv_value.setText("--");
            progressBar.setVisibility(INVISIBLE);
        } else {
            tv_time.setText(TimeUtils.milliseconds2String(getContext().getString(R.string.time_update), lastTime));
            // The displayed value divides by 1000 in metric and by 1609 otherwise, then goes
            // through DataUtils.getFloatRoundFloor with 2.
            tv_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, totalDistance / (isMetric ? 1000f : 1609f))));

            progressBar.setVisibility(VISIBLE);
            // Example: totalDistance 2500 with a goal of 5 gives 250000 / 5000 = 50.
            int progress = (int) (totalDistance * 100 / (targetSportDistance * 1000));
            progressBar.setProgress(progress);
        }
    }

    public void setTargetSportDistance(float targetSportDistance) {
        this.targetSportDistance = targetSportDistance;
        // Only the bar is recomputed; its visibility and the texts are left as setDatas set them.
        int progress = (int) (totalDistance * 100 / (targetSportDistance * 1000));
        progressBar.setProgress(progress);
    }

    public void setMeasureUnit(boolean isMetric) {
        this.isMetric = isMetric;
        tv_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, totalDistance / (isMetric ? 1000f : 1609f))));
        tv_unit.setText(isMetric ? "km" : "miles");
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(context, SportDataActivity.class);
        context.startActivity(i);
    }
}

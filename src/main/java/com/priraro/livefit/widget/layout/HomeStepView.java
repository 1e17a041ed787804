/*
 * Shows the step count, distance and calories of a CurrentDataEntry on a home card, with a
 * progress wheel and percent label toward a step goal, and opens StepActivity when tapped. The
 * goal and unit choice come from SPUtils at construction. setData stores steps and distance so
 * that setTargetStepCount and setMeasureUnit can redraw their parts without a new entry.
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
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.ui.data.StepActivity;
import com.priraro.livefit.util.DataUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.view.ProgressWheel;

import java.util.Locale;

public class HomeStepView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.tv_step_value)
    TextView tv_step_value;
    @BindView(R.id.tv_distance_value)
    TextView tv_distance_value;
    @BindView(R.id.tv_cal_value)
    TextView tv_cal_value;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_percent)
    TextView tv_percent;

    private Context context;

    /**
     * Step goal, default 8000; every progress value is an integer division by it.
     */
    private int targetStepCount;
    private int totalStep = 0;
    private int totalDistance = 0;
    private boolean isMetric;

    public HomeStepView(Context context) {
        this(context, null);
    }

    public HomeStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.home_item_step_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        setOnClickListener(this);

        targetStepCount = SPUtils.getInt(context, "TARGET_STEP_COUNT", 8000);
        isMetric = SPUtils.getBoolean(context, "is_metric", true);
    }

    public void setData(CurrentDataEntry entry) {
        totalStep = 0;
        totalDistance = 0;
        int cal = 0;
        // A null entry leaves all three values at 0, so the card shows 0 rather than a
        // placeholder.
        if (entry != null) {
            totalStep = entry.getStep();
            totalDistance = entry.getDistance();
            cal = entry.getCal();
        }

        tv_step_value.setText(String.valueOf(totalStep));
        tv_cal_value.setText(String.valueOf(cal));
        // Distance is divided by 1000 in metric and by 1609 otherwise before
        // DataUtils.getFloatRoundFloor with 2.
        tv_distance_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, totalDistance / (isMetric ? 1000f : 1609f))));
        tv_distance_unit.setText(isMetric ? "km" : "miles");
        // Integer percent, truncated: 6000 steps against 8000 gives 600000 / 8000 = 75, shown as
        // "75%"; it can exceed 100.
        int progress = totalStep * 100/ targetStepCount;
        // Locale.ROOT keeps the digits ASCII whatever the device locale.
        tv_percent.setText(String.format(Locale.ROOT,"%d%%", progress));
        progressWheel.setProgress(progress);
    }

    public void setTargetStepCount(int targetStepCount) {
        this.targetStepCount = targetStepCount;
        int progress = totalStep * 100/ targetStepCount;
        tv_percent.setText(String.format(Locale.ROOT,"%d%%", progress));
        progressWheel.setProgress(progress);
    }

    public void setMeasureUnit(boolean isMetric) {
        this.isMetric = isMetric;
        // Reuses the stored totalDistance; steps, calories and progress are untouched.
        tv_distance_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, totalDistance / (isMetric ? 1000f : 1609f))));
        tv_distance_unit.setText(isMetric ? "km" : "miles");
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(context, StepActivity.class);
        context.startActivity(i);
    }
}

/*
 * Binds StepDayFragment's time selector, bar chart and five text fields to views found by id under
 * a given root, and clears the same seven fields on unbind. There is only the two-argument
 * constructor, so the caller must supply the fragment's inflated view as source. A second unbind
 * on one instance throws.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;

public class StepDayFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private StepDayFragment target;

    @UiThread
    public StepDayFragment_ViewBinding(StepDayFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under source or the view has
        // another type. All seven ids must therefore exist in fragment_step_day.
        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
        target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextView.class);
        target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
        target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
        target.tv_cal_value = Utils.findRequiredViewAsType(source, R.id.tv_cal_value, "field 'tv_cal_value'", TextView.class);
        target.tv_target_value = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tv_target_value'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepDayFragment target = this.target;
        // Reading and clearing target first makes a second call fail before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeClickView = null;
        target.barChartView = null;
        target.tv_step_value = null;
        target.tv_distance_value = null;
        target.tv_distance_unit = null;
        target.tv_cal_value = null;
        target.tv_target_value = null;
    }
}

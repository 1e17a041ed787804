/*
 * Binds HomeStepView's progress wheel and five text fields to views found in a source, and nulls
 * all six on unbind. ButterKnife.bind(target, source) reaches this class by name; the one-argument
 * constructor searches the card itself, so every id must lie under the view passed in.
 */
package com.priraro.livefit.widget.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.ProgressWheel;

public class HomeStepView_ViewBinding implements Unbinder {
    private HomeStepView target;

    public HomeStepView_ViewBinding(HomeStepView target) {
        this(target, target);
    }

    public HomeStepView_ViewBinding(HomeStepView target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent or the found view is not the declared type, so a
        // layout missing any of the six fails binding at once.
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextView.class);
        target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
        target.tv_cal_value = Utils.findRequiredViewAsType(source, R.id.tv_cal_value, "field 'tv_cal_value'", TextView.class);
        target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeStepView target = this.target;
        // Guards against a second unbind: the target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressWheel = null;
        target.tv_step_value = null;
        target.tv_distance_value = null;
        target.tv_cal_value = null;
        target.tv_distance_unit = null;
        target.tv_percent = null;
    }
}

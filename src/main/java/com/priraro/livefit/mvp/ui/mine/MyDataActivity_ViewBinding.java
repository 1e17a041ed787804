/*
 * Fills the activity's top bar and nine text view fields from its window and clears them again in
 * unbind. Each lookup casts the found view to the field's type, and the quoted field name goes
 * into the message of the exception for a missing or mistyped view.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

/**
 * Binds the top bar and the value texts of MyDataActivity. Each id must be in the activity's
 * layout, or the constructor throws.
 */
public class MyDataActivity_ViewBinding implements Unbinder {
    private MyDataActivity target;

    public MyDataActivity_ViewBinding(MyDataActivity target) {
        // Uses the decor view, so it must run after setContentView, once the window holds the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A caller can pass a different root view instead, as long as it holds all ten ids.
     */
    public MyDataActivity_ViewBinding(MyDataActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.tv_days_value = Utils.findRequiredViewAsType(source, R.id.tv_days_value, "field 'tv_days_value'", TextView.class);
        target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextView.class);
        target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
        target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
        target.tv_cal_value = Utils.findRequiredViewAsType(source, R.id.tv_cal_value, "field 'tv_cal_value'", TextView.class);
        target.tv_sport_count_value = Utils.findRequiredViewAsType(source, R.id.tv_sport_count_value, "field 'tv_sport_count_value'", TextView.class);
        target.tv_sport_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_sport_distance_value, "field 'tv_sport_distance_value'", TextView.class);
        target.tv_sport_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_sport_distance_unit, "field 'tv_sport_distance_unit'", TextView.class);
        target.tv_duration_value = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tv_duration_value'", TextView.class);
    }

    @Override
    public void unbind() {
        MyDataActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so a second call
        // fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch these fields, since each of them is null.
        target.commonTopBar = null;
        target.tv_days_value = null;
        target.tv_step_value = null;
        target.tv_distance_value = null;
        target.tv_distance_unit = null;
        target.tv_cal_value = null;
        target.tv_sport_count_value = null;
        target.tv_sport_distance_value = null;
        target.tv_sport_distance_unit = null;
        target.tv_duration_value = null;
    }
}

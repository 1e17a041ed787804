/*
 * A Butter Knife binding that finds the month fragment's picker, chart and three summary labels in
 * the inflated view and assigns them to its fields. unbind clears those fields again.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;

public class BpMonthFragment_ViewBinding implements Unbinder {
  private BpMonthFragment target;

  public BpMonthFragment_ViewBinding(BpMonthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view has the wrong type, and the
    // error message names the field.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.tv_avg_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_avg_bp_value, "field 'tv_avg_bp_value'", TextView.class);
    target.tv_min_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_min_bp_value, "field 'tv_min_bp_value'", TextView.class);
    target.tv_max_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_max_bp_value, "field 'tv_max_bp_value'", TextView.class);
  }

  @Override
  public void unbind() {
    BpMonthFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment holds no references to the views it was bound to.
    target.timeClickView = null;
    target.barChartView = null;
    target.tv_avg_bp_value = null;
    target.tv_min_bp_value = null;
    target.tv_max_bp_value = null;
  }
}

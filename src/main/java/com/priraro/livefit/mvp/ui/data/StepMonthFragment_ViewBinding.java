/*
 * Binds the seven widgets of a StepMonthFragment from its inflated layout and later releases them.
 * The constructor looks up each view by id under the source view and writes it straight into the
 * fragment's package-private fields, so the fragment must not touch those fields before binding.
 * unbind is meant to run once, after binding. It drops its own target reference before nulling the
 * fields, so a later call fails instead of running again.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;

public class StepMonthFragment_ViewBinding implements Unbinder {
  private StepMonthFragment target;

  /**
   * Each lookup throws if the id is absent or the view has another type, and the message names the
   * field, so the layout must hold all seven ids.
   */
  public StepMonthFragment_ViewBinding(StepMonthFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextView.class);
    target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    target.tv_cal_value = Utils.findRequiredViewAsType(source, R.id.tv_cal_value, "field 'tv_cal_value'", TextView.class);
    target.tv_target_value = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tv_target_value'", TextView.class);
  }

  @Override
  public void unbind() {
    StepMonthFragment target = this.target;
    // A null target means unbind already ran, so a repeated call is an error rather than a silent
    // no-op.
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

/*
 * Binds HrDayFragment's view fields to views found by id in an inflated layout, and clears them
 * again. The constructor looks up the time picker, the line chart and the five text fields. unbind
 * nulls them and drops the target, so it may run only once per binding.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.LineChartView;
import com.priraro.livefit.widget.view.TimeClickView;

public class HrDayFragment_ViewBinding implements Unbinder {
  private HrDayFragment target;

  public HrDayFragment_ViewBinding(HrDayFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the layout or the view has
    // another type.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    target.tv_avg_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_avg_hr_value, "field 'tv_avg_hr_value'", TextView.class);
    target.tv_rest_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_rest_hr_value, "field 'tv_rest_hr_value'", TextView.class);
    target.tv_min_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_min_hr_value, "field 'tv_min_hr_value'", TextView.class);
    target.tv_max_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_max_hr_value, "field 'tv_max_hr_value'", TextView.class);
    target.tv_recent_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_recent_hr_value, "field 'tv_recent_hr_value'", TextView.class);
  }

  @Override
  public void unbind() {
    HrDayFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.timeClickView = null;
    target.lineChartView = null;
    target.tv_avg_hr_value = null;
    target.tv_rest_hr_value = null;
    target.tv_min_hr_value = null;
    target.tv_max_hr_value = null;
    target.tv_recent_hr_value = null;
  }
}

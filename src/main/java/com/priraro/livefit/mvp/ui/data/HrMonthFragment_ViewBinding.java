/*
 * Connects HrMonthFragment's view fields to views looked up by id in an inflated layout, and
 * disconnects them. The constructor finds the time picker, the bar chart and the five text fields.
 * unbind nulls those fields and forgets the target, so each binding can be unbound only once.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;

public class HrMonthFragment_ViewBinding implements Unbinder {
  private HrMonthFragment target;

  public HrMonthFragment_ViewBinding(HrMonthFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // a different type.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.tv_avg_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_avg_hr_value, "field 'tv_avg_hr_value'", TextView.class);
    target.tv_rest_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_rest_hr_value, "field 'tv_rest_hr_value'", TextView.class);
    target.tv_min_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_min_hr_value, "field 'tv_min_hr_value'", TextView.class);
    target.tv_max_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_max_hr_value, "field 'tv_max_hr_value'", TextView.class);
    target.tv_recent_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_recent_hr_value, "field 'tv_recent_hr_value'", TextView.class);
  }

  @Override
  public void unbind() {
    HrMonthFragment target = this.target;
    // Calling unbind again throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from referencing views after the unbind.
    target.timeClickView = null;
    target.barChartView = null;
    target.tv_avg_hr_value = null;
    target.tv_rest_hr_value = null;
    target.tv_min_hr_value = null;
    target.tv_max_hr_value = null;
    target.tv_recent_hr_value = null;
  }
}

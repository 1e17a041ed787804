/*
 * Looks up each view of the inflated fragment layout by id, assigns it to the matching
 * BoWeekFragment field, and clears those fields again on unbind.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;

public class BoWeekFragment_ViewBinding implements Unbinder {
  private BoWeekFragment target;

  public BoWeekFragment_ViewBinding(BoWeekFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or the view has another type,
    // and names the field in the message, so a layout that drops one of these ids fails here.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.tv_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_bo_value, "field 'tv_bo_value'", TextView.class);
    target.tv_min_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_min_bo_value, "field 'tv_min_bo_value'", TextView.class);
    target.tv_max_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_max_bo_value, "field 'tv_max_bo_value'", TextView.class);
  }

  @Override
  public void unbind() {
    BoWeekFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice;
    // nulling the fields lets the fragment drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.barChartView = null;
    target.tv_bo_value = null;
    target.tv_min_bo_value = null;
    target.tv_max_bo_value = null;
  }
}

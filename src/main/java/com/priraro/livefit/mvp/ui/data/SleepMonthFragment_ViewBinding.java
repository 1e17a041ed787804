/*
 * Connects the views of a sleep-month screen to the fields of a SleepMonthFragment with
 * Butterknife, and later disconnects them. The constructor fills every view field from the given
 * root view, and unbind nulls the same fields again. unbind must follow construction and may run
 * only once.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.BarChartView;
import com.priraro.livefit.widget.view.TimeClickView;

public class SleepMonthFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the views are bound; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private SleepMonthFragment target;

  public SleepMonthFragment_ViewBinding(SleepMonthFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing or
    // mistyped view throws, and the quoted text names the field in that error.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_deep_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time, "field 'tv_deep_sleep_time'", TextView.class);
    target.tv_light_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_time, "field 'tv_light_sleep_time'", TextView.class);
    target.tv_wakeup_time = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_time, "field 'tv_wakeup_time'", TextView.class);
    target.tv_sleep_start_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_start_time, "field 'tv_sleep_start_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind reaches the exception above and
    // does not touch the fragment again.
    this.target = null;

    target.timeClickView = null;
    target.barChartView = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_deep_sleep_time = null;
    target.tv_light_sleep_time = null;
    target.tv_wakeup_time = null;
    target.tv_sleep_start_time = null;
  }
}

/*
 * Binds the month fragment's time picker, bar chart and three value texts to its fields by id, and
 * clears them on unbind.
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

public class BoMonthFragment_ViewBinding implements Unbinder {
  private BoMonthFragment target;

  /**
   * Uses the same ids as the day fragment's binding, so both layouts must declare them.
   */
  @UiThread
  public BoMonthFragment_ViewBinding(BoMonthFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id is present under source and that the view is of the
    // stated class.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.tv_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_bo_value, "field 'tv_bo_value'", TextView.class);
    target.tv_min_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_min_bo_value, "field 'tv_min_bo_value'", TextView.class);
    target.tv_max_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_max_bo_value, "field 'tv_max_bo_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoMonthFragment target = this.target;
    // A repeated unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.barChartView = null;
    target.tv_bo_value = null;
    target.tv_min_bo_value = null;
    // After this the fragment holds no view references set by this binding.
    target.tv_max_bo_value = null;
  }
}

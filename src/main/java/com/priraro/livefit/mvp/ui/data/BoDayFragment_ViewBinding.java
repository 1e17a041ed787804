/*
 * Looks up the day fragment's time picker, bar chart and three value texts by id inside the given
 * root view and assigns them to its fields; unbind nulls all five and detaches the target.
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

public class BoDayFragment_ViewBinding implements Unbinder {
  private BoDayFragment target;

  /**
   * The ids must all exist under source, or findRequiredViewAsType throws naming the missing
   * field.
   */
  @UiThread
  public BoDayFragment_ViewBinding(BoDayFragment target, View source) {
    this.target = target;

    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
    target.tv_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_bo_value, "field 'tv_bo_value'", TextView.class);
    target.tv_min_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_min_bo_value, "field 'tv_min_bo_value'", TextView.class);
    target.tv_max_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_max_bo_value, "field 'tv_max_bo_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoDayFragment target = this.target;
    // Calling unbind a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.timeClickView = null;
    target.barChartView = null;
    target.tv_bo_value = null;
    target.tv_min_bo_value = null;
    target.tv_max_bo_value = null;
  }
}

/*
 * Looks up the six views of the inflated day layout by id, assigns them to BpDayFragment's fields,
 * and nulls them on unbind.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.BpLineChartView;
import com.priraro.livefit.widget.view.TimeClickView;

public class BpDayFragment_ViewBinding implements Unbinder {
  private BpDayFragment target;

  public BpDayFragment_ViewBinding(BpDayFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is of another class, with
    // the field name in the message, so all six ids must exist in the layout.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", BpLineChartView.class);
    target.tv_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_bp_value, "field 'tv_bp_value'", TextView.class);
    target.tv_min_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_min_bp_value, "field 'tv_min_bp_value'", TextView.class);
    target.tv_max_bp_value = Utils.findRequiredViewAsType(source, R.id.tv_max_bp_value, "field 'tv_max_bp_value'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BpDayFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw; nulling the fields releases
    // the fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.lineChartView = null;
    target.tv_bp_value = null;
    target.tv_min_bp_value = null;
    target.tv_max_bp_value = null;
    target.recycler = null;
  }
}

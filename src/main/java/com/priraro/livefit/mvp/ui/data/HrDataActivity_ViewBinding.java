/*
 * A Butter Knife binding for the heart-rate activity's top bar and segment control. unbind clears
 * both fields and refuses a second call.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.SegmentControl;

public class HrDataActivity_ViewBinding implements Unbinder {
  private HrDataActivity target;

  public HrDataActivity_ViewBinding(HrDataActivity target) {
    // The search starts from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HrDataActivity_ViewBinding(HrDataActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentControl.class);
  }

  @Override
  public void unbind() {
    HrDataActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.segmentControl = null;
  }
}

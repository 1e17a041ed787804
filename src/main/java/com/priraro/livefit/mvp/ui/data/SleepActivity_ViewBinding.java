/*
 * Binds SleepActivity's top bar and segment control from a root view and nulls them on unbind. A
 * null target marks the binding as already cleared, so unbinding twice throws.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.SegmentControl;

public class SleepActivity_ViewBinding implements Unbinder {
  private SleepActivity target;

  /**
   * With no explicit root, the search starts at the activity window's decor view, which contains
   * the content set by setContentView.
   */
  public SleepActivity_ViewBinding(SleepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepActivity_ViewBinding(SleepActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentControl.class);
  }

  @Override
  public void unbind() {
    SleepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.segmentControl = null;
  }
}

/*
 * Connects BoDataActivity's top bar and segment control fields to their views by id, and clears
 * them on unbind.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.SegmentControl;

public class BoDataActivity_ViewBinding implements Unbinder {
  private BoDataActivity target;

  @UiThread
  public BoDataActivity_ViewBinding(BoDataActivity target) {
    // With only the activity given, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoDataActivity_ViewBinding(BoDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentControl.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoDataActivity target = this.target;
    // Unbinding twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.segmentControl = null;
  }
}

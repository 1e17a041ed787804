/*
 * Binds the top bar and segment control of BpDataActivity by id and clears them on unbind.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.SegmentControl;

public class BpDataActivity_ViewBinding implements Unbinder {
  private BpDataActivity target;

  public BpDataActivity_ViewBinding(BpDataActivity target) {
    // With no explicit root, the lookup searches the window's decor view, which holds the whole
    // content view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public BpDataActivity_ViewBinding(BpDataActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentControl.class);
  }

  @Override
  public void unbind() {
    BpDataActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.segmentControl = null;
  }
}

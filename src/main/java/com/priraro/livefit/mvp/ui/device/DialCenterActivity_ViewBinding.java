/*
 * Finds DialCenterActivity's top bar and tab layout by id, assigns them to its fields, and clears
 * them again in unbind. The one-argument constructor searches the activity's whole window, so it
 * can only find the views once setContentView has inflated the layout.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

/**
 * Binds the top bar and the tab layout of DialCenterActivity. Both ids must be in the activity's
 * layout, or the constructor throws.
 */
public class DialCenterActivity_ViewBinding implements Unbinder {
  private DialCenterActivity target;

  /**
   * The decor view is the root of the window, so a search from it covers every view the activity's
   * content layout added.
   */
  public DialCenterActivity_ViewBinding(DialCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialCenterActivity_ViewBinding(DialCenterActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DialCenterActivity target = this.target;
    // The first unbind sets target to null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tabLayout = null;
  }
}

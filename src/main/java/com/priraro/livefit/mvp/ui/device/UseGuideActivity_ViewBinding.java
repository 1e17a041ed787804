/*
 * Binds UseGuideActivity's top bar from a root view and clears it again on unbind. The
 * one-argument constructor searches the activity's whole decor view.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

public class UseGuideActivity_ViewBinding implements Unbinder {
  private UseGuideActivity target;

  public UseGuideActivity_ViewBinding(UseGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseGuideActivity_ViewBinding(UseGuideActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
  }

  @Override
  public void unbind() {
    UseGuideActivity target = this.target;
    // target is nulled just below, so a second unbind throws rather than passing silently over a
    // screen that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
  }
}

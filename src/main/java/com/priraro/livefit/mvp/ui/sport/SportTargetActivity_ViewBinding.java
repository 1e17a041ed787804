/*
 * Looks up the activity's views into its fields and releases them on unbind, so the activity holds
 * no views after unbinding.
 */
package com.priraro.livefit.mvp.ui.sport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

/**
 * Binds the top bar and the distance wheel of SportTargetActivity. Both ids must be in the
 * activity's layout, or the constructor throws.
 */
public class SportTargetActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is how a repeated unbind is detected.
   */
  private SportTargetActivity target;

  public SportTargetActivity_ViewBinding(SportTargetActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SportTargetActivity_ViewBinding(SportTargetActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.wv_distance = Utils.findRequiredViewAsType(source, R.id.wv_distance, "field 'wv_distance'", WheelView.class);
  }

  @Override
  public void unbind() {
    SportTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.wv_distance = null;
  }
}

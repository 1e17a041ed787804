/*
 * Looks up FirmwareUpdateActivity's top bar, progress wheel and three text views in the window.
 * Clicks on tv_update and on iv_back go to the activity's onClick, which checks the view id. Every
 * lookup is required, so a layout without one of these ids makes construction throw. unbind clears
 * the fields and listeners and may run only once.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.ProgressWheel;

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity target;

  private View view7f0800dd;

  private View view7f080239;

  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
    // The decor view is the root here, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpdateActivity_ViewBinding(final FirmwareUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_update_state = Utils.findRequiredViewAsType(source, R.id.tv_update_state, "field 'tv_update_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    view7f080239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is bound only for its click and has no field, so unbind only removes its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpdateActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.progressWheel = null;
    target.tv_version = null;
    target.tv_update_state = null;
    target.tv_update = null;

    // Taking the listeners off the views drops their hold on the activity through the anonymous
    // listeners.
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
  }
}

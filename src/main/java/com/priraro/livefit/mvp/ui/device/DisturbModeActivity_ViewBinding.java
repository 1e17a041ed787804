/*
 * Looks up DisturbModeActivity's top bar and its three setting rows in the window's view tree and
 * stores them in the activity's fields. Clicks on each of the three rows go to the activity's
 * single onClick, which tells them apart by view. The binding must be built after the activity's
 * content view is set, because every lookup is required and throws when its id is missing. unbind
 * then undoes it, and it may run only once.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

public class DisturbModeActivity_ViewBinding implements Unbinder {
  private DisturbModeActivity target;

  /**
   * Each clicked row is kept here only so unbind can take its listener off again.
   */
  private View view7f080186;

  private View view7f08017a;

  private View view7f080175;

  public DisturbModeActivity_ViewBinding(DisturbModeActivity target) {
    // The decor view is the root of the whole window, so the search covers the content view and
    // the top bar alike.
    this(target, target.getWindow().getDecorView());
  }

  public DisturbModeActivity_ViewBinding(final DisturbModeActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // A required lookup throws when the id is absent, and the message names the field and the
    // method, so a layout change fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ir_disturb_mode, "field 'ir_disturb_mode' and method 'onClick'");
    target.ir_disturb_mode = Utils.castView(view, R.id.ir_disturb_mode, "field 'ir_disturb_mode'", ItemRelativeLayout.class);
    view7f080186 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_start_time, "field 'ir_start_time' and method 'onClick'");
    target.ir_start_time = Utils.castView(view, R.id.ir_start_time, "field 'ir_start_time'", ItemRelativeLayout.class);
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_end_time, "field 'ir_end_time' and method 'onClick'");
    target.ir_end_time = Utils.castView(view, R.id.ir_end_time, "field 'ir_end_time'", ItemRelativeLayout.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisturbModeActivity target = this.target;
    // A binding can be cleared only once; a second call throws instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_disturb_mode = null;
    target.ir_start_time = null;
    target.ir_end_time = null;

    // Removing the listeners drops the rows' references to the anonymous listeners, which hold the
    // activity.
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
  }
}

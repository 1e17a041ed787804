/*
 * Connects SedentaryReminderActivity's annotated fields to the views of its layout through
 * ButterKnife. Clicks on the switch, start time, end time and interval rows all go to the
 * activity's single onClick. Each row is found by id, checked and cast to ItemRelativeLayout,
 * stored in the activity, and also kept in a private field so unbind can remove its listener. The
 * top bar is bound with no listener, so unbind only nulls it.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

public class SedentaryReminderActivity_ViewBinding implements Unbinder {
  private SedentaryReminderActivity target;

  private View view7f090134;

  private View view7f090138;

  private View view7f090125;

  private View view7f09012b;

  /**
   * Searches from the window's decor view, so setContentView must already have run; a missing id
   * makes the required lookup fail.
   */
  public SedentaryReminderActivity_ViewBinding(SedentaryReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SedentaryReminderActivity_ViewBinding(final SedentaryReminderActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    view = Utils.findRequiredView(source, R.id.ir_sedentary_reminder, "field 'ir_sedentary_reminder' and method 'onClick'");
    target.ir_sedentary_reminder = Utils.castView(view, R.id.ir_sedentary_reminder, "field 'ir_sedentary_reminder'", ItemRelativeLayout.class);
    view7f090134 = view;
    // The debouncing wrapper filters repeat taps before they reach onClick, and onClick picks its
    // action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_start_time, "field 'ir_start_time' and method 'onClick'");
    target.ir_start_time = Utils.castView(view, R.id.ir_start_time, "field 'ir_start_time'", ItemRelativeLayout.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_end_time, "field 'ir_end_time' and method 'onClick'");
    target.ir_end_time = Utils.castView(view, R.id.ir_end_time, "field 'ir_end_time'", ItemRelativeLayout.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_interval_time, "field 'ir_interval_time' and method 'onClick'");
    target.ir_interval_time = Utils.castView(view, R.id.ir_interval_time, "field 'ir_interval_time'", ItemRelativeLayout.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SedentaryReminderActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_sedentary_reminder = null;
    target.ir_start_time = null;
    target.ir_end_time = null;
    target.ir_interval_time = null;

    // Removes each listener and view reference, so the views no longer hold the activity through
    // the captured target.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
  }
}

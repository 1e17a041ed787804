/*
 * Connects AutoMeasureHrSettingActivity's top bar and four setting rows to its fields, and sends
 * taps on each row to its single onClick, which tells them apart by view id. unbind clears the
 * fields and detaches the four listeners, and can run only once.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

public class AutoMeasureHrSettingActivity_ViewBinding implements Unbinder {
  private AutoMeasureHrSettingActivity target;

  /**
   * view7f09012a, view7f090138, view7f090125 and view7f09012b hold the four clickable rows in the
   * order they are bound, so unbind can remove each listener.
   */
  private View view7f09012a;

  private View view7f090138;

  private View view7f090125;

  private View view7f09012b;

  public AutoMeasureHrSettingActivity_ViewBinding(AutoMeasureHrSettingActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AutoMeasureHrSettingActivity_ViewBinding(final AutoMeasureHrSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // Each required lookup fails if the id is absent from the layout, and castView checks that the
    // row is an ItemRelativeLayout.
    view = Utils.findRequiredView(source, R.id.ir_hr_auto_measure, "field 'ir_hr_auto_measure' and method 'onClick'");
    target.ir_hr_auto_measure = Utils.castView(view, R.id.ir_hr_auto_measure, "field 'ir_hr_auto_measure'", ItemRelativeLayout.class);
    view7f09012a = view;
    // Taps pass through a debouncing listener, which drops taps arriving in quick succession
    // before calling onClick.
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
    // All four rows share one onClick, which switches on the id of the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoMeasureHrSettingActivity target = this.target;
    // Calling unbind twice throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_hr_auto_measure = null;
    target.ir_start_time = null;
    target.ir_end_time = null;
    target.ir_interval_time = null;

    // Removing the listeners stops the rows from calling into the activity after unbinding.
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
  }
}

/*
 * Connects ScreenSettingActivity's fields to views in its layout through ButterKnife and sends
 * clicks on three setting rows to the activity's onClick. The constructor finds each view by id
 * under the source view and fails if one is missing. It stores the view in the activity field and
 * keeps a private reference so unbind can later detach the listener. unbind may run only once; it
 * nulls the activity's view fields and clears every listener set here.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

public class ScreenSettingActivity_ViewBinding implements Unbinder {
  private ScreenSettingActivity target;

  private View view7f090133;

  private View view7f090132;

  private View view7f090140;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * before this runs.
   */
  public ScreenSettingActivity_ViewBinding(ScreenSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenSettingActivity_ViewBinding(final ScreenSettingActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    view = Utils.findRequiredView(source, R.id.ir_screen_light_grade, "field 'ir_screen_light_grade' and method 'onClick'");
    target.ir_screen_light_grade = Utils.castView(view, R.id.ir_screen_light_grade, "field 'ir_screen_light_grade'", ItemRelativeLayout.class);
    view7f090133 = view;
    // All three rows share one onClick, which has to tell them apart by view id; the debouncing
    // wrapper hands each accepted click on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_screen_light_duration, "field 'ir_screen_light_duration' and method 'onClick'");
    target.ir_screen_light_duration = Utils.castView(view, R.id.ir_screen_light_duration, "field 'ir_screen_light_duration'", ItemRelativeLayout.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_uphand_light_screen, "field 'ir_uphand_light_screen' and method 'onClick'");
    target.ir_uphand_light_screen = Utils.castView(view, R.id.ir_uphand_light_screen, "field 'ir_uphand_light_screen'", ItemRelativeLayout.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenSettingActivity target = this.target;
    // A second unbind finds target already null and fails here rather than clearing the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_screen_light_grade = null;
    target.ir_screen_light_duration = null;
    target.ir_uphand_light_screen = null;

    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
  }
}

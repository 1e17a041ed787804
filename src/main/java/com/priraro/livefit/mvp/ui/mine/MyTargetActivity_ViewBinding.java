/*
 * Binds the top bar and both goal rows, and gives each row a debouncing listener that forwards to
 * the activity's onClick, which tells the rows apart by view id. The row views are also kept in
 * fields of this class, so unbind can detach the listeners after nulling the activity's fields.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

/**
 * Binds the top bar and the two goal rows of MyTargetActivity, and sends clicks on the rows to its
 * onClick.
 */
public class MyTargetActivity_ViewBinding implements Unbinder {
  private MyTargetActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and remove its
   * listener.
   */
  private View irTargetStepView;

  private View irTargetSportDistanceView;

  public MyTargetActivity_ViewBinding(MyTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTargetActivity_ViewBinding(final MyTargetActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    view = Utils.findRequiredView(source, R.id.ir_target_step, "field 'ir_target_step' and method 'onClick'");
    target.ir_target_step = Utils.castView(view, R.id.ir_target_step, "field 'ir_target_step'", ItemRelativeLayout.class);
    irTargetStepView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // post, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_target_sport_distance, "field 'ir_target_sport_distance' and method 'onClick'");
    target.ir_target_sport_distance = Utils.castView(view, R.id.ir_target_sport_distance, "field 'ir_target_sport_distance'", ItemRelativeLayout.class);
    irTargetSportDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_target_step = null;
    target.ir_target_sport_distance = null;

    // Removing the listeners lets go of the anonymous classes that hold the activity.
    irTargetStepView.setOnClickListener(null);
    irTargetStepView = null;
    irTargetSportDistanceView.setOnClickListener(null);
    irTargetSportDistanceView = null;
  }
}

/*
 * Connects a MineFragment to its inflated layout. The constructor looks up two display views by id
 * and assigns them to the fragment's fields. It then finds ten clickable views and gives each a
 * debounced click listener that forwards to the fragment's single onClick method. Each clickable
 * view is also kept in a field of its own so that unbind can later detach its listener. unbind
 * clears both the fragment's view fields and those listeners, and can succeed only once per
 * instance.
 */
package com.priraro.livefit.mvp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of these view fields keeps a view that received a click listener, so unbind can remove
   * exactly those listeners without looking the views up again.
   */
  private View view7f0903cc;

  private View view7f090386;

  private View view7f0903ba;

  private View view7f0903d7;

  private View view7f09012e;

  private View view7f090141;

  private View view7f09013a;

  private View view7f09011d;

  private View view7f090135;

  private View view7f090116;

  /**
   * source must be the root view containing every listed id. The quoted description passed to each
   * lookup is used in the exception message if that id is not found.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup also casts the found view, so a view of a different class under this id
    // fails here rather than later in the fragment.
    target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // One local is reused for every clickable view; only the per-view fields keep the references.
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onClick'");
    view7f0903cc = view;
    // All ten listeners call the same onClick, so the fragment must tell the sources apart by the
    // clicked view's id. The debouncing listener ignores further clicks until the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medal, "method 'onClick'");
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_target, "method 'onClick'");
    view7f0903ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weekly, "method 'onClick'");
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_my_data, "method 'onClick'");
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_use_help, "method 'onClick'");
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_suggest_feedback, "method 'onClick'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_check_update, "method 'onClick'");
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_setting, "method 'onClick'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_about, "method 'onClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared below.
    MineFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head_portrait = null;
    target.tv_username = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps the fragment reachable.
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}

/*
 * Binds the week-list row holder to its layout: the constructor finds the week label and check
 * icon inside the row view by id and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

public class WeekListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WeekListAdapter.MyViewHolder target;

  @UiThread
  public WeekListAdapter$MyViewHolder_ViewBinding(WeekListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekListAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding is cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_week = null;
    target.iv_check = null;
  }
}

/*
 * Connects an alarm row's time text, repeat text and switch image to the holder's fields when
 * constructed; unbind sets them back to null.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

public class ClockListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClockListAdapter.MyViewHolder target;

  public ClockListAdapter$MyViewHolder_ViewBinding(ClockListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the row or the view is not of
    // the requested class.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_repeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClockListAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_repeat = null;
    target.iv_switch = null;
  }
}

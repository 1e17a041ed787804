/*
 * Binds the three views of an app list row to the holder's fields and clears them again. The
 * constructor looks up each view by id in the row, and unbind detaches the holder.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

public class AppListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AppListAdapter.MyViewHolder target;

  public AppListAdapter$MyViewHolder_ViewBinding(AppListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it uses
    // the quoted field description in the message.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppListAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_name = null;
    target.iv_switch = null;
  }
}

/*
 * Fills the five text views of a sport row holder from the inflated row, and on unbind sets them
 * all back to null. The constructor binds once. unbind may run only once, after which the holder's
 * fields are null.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

/**
 * Assigns the sport row's views by id. A missing view or one of the wrong type makes binding fail.
 */
public class SportListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SportListAdapter.MyViewHolder target;

  public SportListAdapter$MyViewHolder_ViewBinding(SportListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted name only labels the error raised when the id is missing or the view is not a
    // TextView.
    target.tv_sport_type = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tv_sport_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
  }

  @Override
  public void unbind() {
    SportListAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sport_type = null;
    target.tv_time = null;
    target.tv_distance = null;
    target.tv_duration = null;
    target.tv_cal = null;
  }
}

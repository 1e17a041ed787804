/*
 * Fills a forecast row holder's date, weather icon and temperature range views from the inflated
 * row, and on unbind sets all three back to null. The constructor binds once. unbind may run only
 * once, after which the holder's fields are null.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

/**
 * Assigns the forecast row's views by id. A missing view or one of the wrong type makes binding
 * fail.
 */
public class WeatherListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WeatherListAdapter.MyViewHolder target;

  public WeatherListAdapter$MyViewHolder_ViewBinding(WeatherListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The icon must be an ImageView. Any other view type at this id makes binding fail.
    target.iv_weather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'iv_weather'", ImageView.class);
    target.tv_temp_range = Utils.findRequiredViewAsType(source, R.id.tv_temp_range, "field 'tv_temp_range'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherListAdapter.MyViewHolder target = this.target;
    // Throws on a repeated call, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.iv_weather = null;
    target.tv_temp_range = null;
  }
}

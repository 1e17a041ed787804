/*
 * Binds the weather screen's top bar, five text views and list by looking each one up by id and
 * storing it in the activity's matching field. The single-argument constructor searches the
 * activity's own window, and the two-argument one searches any given root view. unbind clears the
 * fields once. It drops its target reference first, so a second call throws instead of running
 * again.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

public class WeatherInfoActivity_ViewBinding implements Unbinder {
  private WeatherInfoActivity target;

  public WeatherInfoActivity_ViewBinding(WeatherInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeatherInfoActivity_ViewBinding(WeatherInfoActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has the wrong type, and the message names the field,
    // so activity_weather_info must contain all seven ids.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_weather_unit = Utils.findRequiredViewAsType(source, R.id.tv_weather_unit, "field 'tv_weather_unit'", TextView.class);
    target.tv_weather_temp = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
    target.tv_temp_range = Utils.findRequiredViewAsType(source, R.id.tv_temp_range, "field 'tv_temp_range'", TextView.class);
    target.tv_air_quality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'tv_air_quality'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeatherInfoActivity target = this.target;
    // A null target shows that bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tv_address = null;
    target.tv_weather_unit = null;
    target.tv_weather_temp = null;
    target.tv_temp_range = null;
    target.tv_air_quality = null;
    target.recyclerView = null;
  }
}

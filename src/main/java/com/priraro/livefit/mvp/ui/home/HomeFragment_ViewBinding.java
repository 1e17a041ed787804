/*
 * Binds HomeFragment's views from its inflated layout. It looks up two text views, the refresh
 * layout and six dashboard panels by id, casts each to its expected type and stores it in the
 * fragment's fields. The two text views also forward their clicks to the fragment's onClick.
 * unbind reverses this exactly once, clearing the fields and detaching the click listeners.
 */
package com.priraro.livefit.mvp.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.HomeBoView;
import com.priraro.livefit.widget.layout.HomeBpView;
import com.priraro.livefit.widget.layout.HomeHrView;
import com.priraro.livefit.widget.layout.HomeSleepView;
import com.priraro.livefit.widget.layout.HomeSportView;
import com.priraro.livefit.widget.layout.HomeStepView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the fragment's own
   * field is cleared separately.
   */
  private View tvConnectStateView;

  private View tvWeatherTempView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description, when the layout lacks this id, so a
    // renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_connect_state, "field 'tv_connect_state' and method 'onClick'");
    target.tv_connect_state = Utils.castView(view, R.id.tv_connect_state, "field 'tv_connect_state'", TextView.class);
    tvConnectStateView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled.
    // It passes the clicked view through, so one onClick can tell the two text views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weather_temp, "field 'tv_weather_temp' and method 'onClick'");
    target.tv_weather_temp = Utils.castView(view, R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
    tvWeatherTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeStepView = Utils.findRequiredViewAsType(source, R.id.homeStepView, "field 'homeStepView'", HomeStepView.class);
    target.homeSportView = Utils.findRequiredViewAsType(source, R.id.homeSportView, "field 'homeSportView'", HomeSportView.class);
    target.homeSleepView = Utils.findRequiredViewAsType(source, R.id.homeSleepView, "field 'homeSleepView'", HomeSleepView.class);
    target.homeHrView = Utils.findRequiredViewAsType(source, R.id.homeHrView, "field 'homeHrView'", HomeHrView.class);
    target.homeBpView = Utils.findRequiredViewAsType(source, R.id.homeBpView, "field 'homeBpView'", HomeBpView.class);
    target.homeBoView = Utils.findRequiredViewAsType(source, R.id.homeBoView, "field 'homeBoView'", HomeBoView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_connect_state = null;
    target.tv_weather_temp = null;
    target.refreshLayout = null;
    target.homeStepView = null;
    target.homeSportView = null;
    target.homeSleepView = null;
    target.homeHrView = null;
    target.homeBpView = null;
    target.homeBoView = null;

    // Removing the listeners releases the anonymous classes, which hold the fragment, from views
    // that may outlive it.
    tvConnectStateView.setOnClickListener(null);
    tvConnectStateView = null;
    tvWeatherTempView.setOnClickListener(null);
    tvWeatherTempView = null;
  }
}

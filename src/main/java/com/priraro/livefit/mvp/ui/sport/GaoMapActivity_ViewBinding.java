/*
 * Connects GaoMapActivity's fields to views in its layout and routes clicks on seven views to its
 * onClick. The constructor looks up every view, fails if a required one is missing or has the
 * wrong type, and attaches a debounced listener to each clickable view. unbind reverses this by
 * clearing the activity's fields and detaching those listeners, and it may run only once.
 */
package com.priraro.livefit.mvp.ui.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

public class GaoMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private GaoMapActivity target;

  /**
   * view7f090185 and the six view fields after it keep the clickable views so unbind can remove
   * their listeners. They are filled in the constructor and nulled in unbind.
   */
  private View view7f090185;

  private View view7f090184;

  private View view7f090183;

  private View view7f090176;

  private View view7f090181;

  private View view7f090175;

  private View view7f09016d;

  public GaoMapActivity_ViewBinding(GaoMapActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GaoMapActivity_ViewBinding(final GaoMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the view is absent or has the
    // wrong type, so the layout and the fields must stay in step.
    target.cl_map = Utils.findRequiredViewAsType(source, R.id.cl_map, "field 'cl_map'", ConstraintLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.cl_control = Utils.findRequiredViewAsType(source, R.id.cl_control, "field 'cl_control'", ConstraintLayout.class);
    target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
    target.tv_distance_name = Utils.findRequiredViewAsType(source, R.id.tv_distance_name, "field 'tv_distance_name'", TextView.class);
    target.tv_cal_2 = Utils.findRequiredViewAsType(source, R.id.tv_cal_2, "field 'tv_cal_2'", TextView.class);
    target.tv_duration_2 = Utils.findRequiredViewAsType(source, R.id.tv_duration_2, "field 'tv_duration_2'", TextView.class);
    target.tv_speed_2 = Utils.findRequiredViewAsType(source, R.id.tv_speed_2, "field 'tv_speed_2'", TextView.class);
    // Each clickable view with a field goes through the same steps: find it, cast it into the
    // field, keep it for unbind, and attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.iv_sport_stop, "field 'iv_sport_stop' and method 'onClick'");
    target.iv_sport_stop = Utils.castView(view, R.id.iv_sport_stop, "field 'iv_sport_stop'", ImageView.class);
    view7f090185 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sport_start, "field 'iv_sport_start' and method 'onClick'");
    target.iv_sport_start = Utils.castView(view, R.id.iv_sport_start, "field 'iv_sport_start'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sport_pause, "field 'iv_sport_pause' and method 'onClick'");
    target.iv_sport_pause = Utils.castView(view, R.id.iv_sport_pause, "field 'iv_sport_pause'", ImageView.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'iv_lock' and method 'onClick'");
    target.iv_lock = Utils.castView(view, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_map, "field 'iv_show_map' and method 'onClick'");
    target.iv_show_map = Utils.castView(view, R.id.iv_show_map, "field 'iv_show_map'", ImageView.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_location and iv_close only take clicks. No activity field is set for them, only the
    // listener and the kept view.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GaoMapActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.cl_map = null;
    target.mapView = null;
    target.tv_cal = null;
    target.tv_duration = null;
    target.tv_speed = null;
    target.commonTopBar = null;
    target.cl_control = null;
    target.tv_distance_value = null;
    target.tv_distance_name = null;
    target.tv_cal_2 = null;
    target.tv_duration_2 = null;
    target.tv_speed_2 = null;
    target.iv_sport_stop = null;
    target.iv_sport_start = null;
    target.iv_sport_pause = null;
    target.iv_lock = null;
    target.iv_show_map = null;

    // Removing the listeners means the views no longer hold the forwarding objects that reference
    // the activity.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
  }
}

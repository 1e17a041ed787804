/*
 * Binds ScanDeviceActivity's views and routes clicks on the state icon, the location link and the
 * back icon to its onClick. The three clickable views are kept in fields so that unbind can detach
 * their listeners after it clears the activity's view fields. unbind may run only once.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  private ScanDeviceActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View ivStateView;

  private View tvOpenLocationServiceView;

  private View ivBackView;

  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanDeviceActivity_ViewBinding(final ScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_state, "field 'iv_state' and method 'onClick'");
    target.iv_state = Utils.castView(view, R.id.iv_state, "field 'iv_state'", ImageView.class);
    ivStateView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_circle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_location_service, "field 'tv_open_location_service' and method 'onClick'");
    target.tv_open_location_service = Utils.castView(view, R.id.tv_open_location_service, "field 'tv_open_location_service'", TextView.class);
    tvOpenLocationServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back icon has no field in the activity, only this listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.iv_state = null;
    target.iv_circle = null;
    target.recyclerView = null;
    target.tv_open_location_service = null;

    // Removing the listeners drops the views' references back to the activity held by these
    // listener objects.
    ivStateView.setOnClickListener(null);
    ivStateView = null;
    tvOpenLocationServiceView.setOnClickListener(null);
    tvOpenLocationServiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Fills a device row holder's name, address, signal and spinner views from the inflated row, and
 * on unbind sets all four back to null. Binding happens once, in the constructor. unbind may run
 * only once.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

/**
 * Assigns the device row's views by id. A missing view or one of the wrong type makes binding
 * fail.
 */
public class ScanDeviceListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScanDeviceListAdapter.MyViewHolder target;

  public ScanDeviceListAdapter$MyViewHolder_ViewBinding(ScanDeviceListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    target.tv_rssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tv_rssi'", TextView.class);
    // The spinner must be a ProgressBar. Any other view type makes this lookup fail.
    target.pb_connecting = Utils.findRequiredViewAsType(source, R.id.pb_connecting, "field 'pb_connecting'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ScanDeviceListAdapter.MyViewHolder target = this.target;
    // A repeated call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_mac = null;
    target.tv_rssi = null;
    target.pb_connecting = null;
  }
}

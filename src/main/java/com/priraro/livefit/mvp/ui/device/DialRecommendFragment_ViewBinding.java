/*
 * Assigns DialRecommendFragment's dial grid and install button from source, and wires the button
 * to the fragment's onClick through a debouncing listener. unbind nulls both fields and removes
 * the listener. A second unbind throws.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

/**
 * Binds the dial list and the install button of DialRecommendFragment, and sends clicks on the
 * button to its onClick.
 */
public class DialRecommendFragment_ViewBinding implements Unbinder {
  private DialRecommendFragment target;

  /**
   * Kept so that unbind can still remove the listener after the fragment's tv_install field has
   * been nulled.
   */
  private View tvInstallView;

  public DialRecommendFragment_ViewBinding(final DialRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Throws if source has no tv_install, and the message names the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_install, "field 'tv_install' and method 'onClick'");
    target.tv_install = Utils.castView(view, R.id.tv_install, "field 'tv_install'", TextView.class);
    tvInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_install = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    tvInstallView.setOnClickListener(null);
    tvInstallView = null;
  }
}

/*
 * Connects AddContactActivity's fields to the views in its layout and routes taps on the send
 * button to its onClick, then undoes both in unbind.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  /**
   * Kept so unbind can detach the send button's click listener.
   */
  private View view7f0903a8;

  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_to_device, "field 'tv_send_to_device' and method 'onClick'");
    target.tv_send_to_device = Utils.castView(view, R.id.tv_send_to_device, "field 'tv_send_to_device'", TextView.class);
    view7f0903a8 = view;
    // The debouncing listener drops taps arriving in quick succession before calling the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind fails instead of clearing twice; the target is nulled first, so any later
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.swipeRecyclerView = null;
    target.tv_send_to_device = null;

    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
  }
}

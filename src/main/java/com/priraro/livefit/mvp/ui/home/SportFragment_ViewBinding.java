/*
 * Binds SportFragment's tab bar, pager and two text views into its fields. It routes clicks on
 * three image views to the fragment's onClick through debounced listeners. Those three views are
 * kept so that unbind can remove the listeners. unbind also nulls the fragment's bound fields and
 * works only once; a second call throws IllegalStateException.
 */
package com.priraro.livefit.mvp.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.priraro.livefit.R;

public class SportFragment_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null.
   */
  private SportFragment target;

  private View view7f09018a;

  private View view7f090184;

  private View view7f090180;

  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is absent from source or has the wrong view class, so
    // construction fails before any listener is attached.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_sport_name = Utils.findRequiredViewAsType(source, R.id.tv_sport_name, "field 'tv_sport_name'", TextView.class);
    target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
    // All three listeners call the same onClick, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_target, "method 'onClick'");
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sport_start, "method 'onClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_sport_name = null;
    target.tv_distance_value = null;

    // Clearing each listener removes its reference to the fragment before the field itself is
    // dropped.
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
  }
}

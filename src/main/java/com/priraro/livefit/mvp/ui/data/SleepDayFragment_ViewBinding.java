/*
 * Binds SleepDayFragment's picker, block view and six labels to views under a given root, and
 * nulls them later. The constructor resolves each id and casts the view. unbind clears target
 * first, then every field, so the fragment holds no views once its view is gone.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.SleepBlockView;
import com.priraro.livefit.widget.view.TimeClickView;

public class SleepDayFragment_ViewBinding implements Unbinder {
  private SleepDayFragment target;

  public SleepDayFragment_ViewBinding(SleepDayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class, with
    // the field name in the message.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.sleepBlockView = Utils.findRequiredViewAsType(source, R.id.sleepBlockView, "field 'sleepBlockView'", SleepBlockView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_deep_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time, "field 'tv_deep_sleep_time'", TextView.class);
    target.tv_light_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_time, "field 'tv_light_sleep_time'", TextView.class);
    target.tv_wakeup_time = Utils.findRequiredViewAsType(source, R.id.tv_wakeup_time, "field 'tv_wakeup_time'", TextView.class);
    target.tv_sleep_start_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_start_time, "field 'tv_sleep_start_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepDayFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.sleepBlockView = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_deep_sleep_time = null;
    target.tv_light_sleep_time = null;
    target.tv_wakeup_time = null;
    target.tv_sleep_start_time = null;
  }
}

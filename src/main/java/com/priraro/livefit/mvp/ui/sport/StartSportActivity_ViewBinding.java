/*
 * Fills tv_count_down from the activity's view tree and nulls it on unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.priraro.livefit.mvp.ui.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

/**
 * Binds the countdown text of StartSportActivity. The id must be in the activity's layout, or the
 * constructor throws.
 */
public class StartSportActivity_ViewBinding implements Unbinder {
  private StartSportActivity target;

  public StartSportActivity_ViewBinding(StartSportActivity target) {
    // Uses the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StartSportActivity_ViewBinding(StartSportActivity target, View source) {
    this.target = target;

    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
  }

  @Override
  public void unbind() {
    StartSportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of touching the activity
    // again.
    this.target = null;

    target.tv_count_down = null;
  }
}

/*
 * Binds HomeSleepView's progress bar and three text fields to views found in a source, and nulls
 * them on unbind. ButterKnife.bind(target, source) reaches this class by name; the one-argument
 * constructor searches the card itself.
 */
package com.priraro.livefit.widget.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.HorizontalProgressBar;

public class HomeSleepView_ViewBinding implements Unbinder {
    private HomeSleepView target;

    public HomeSleepView_ViewBinding(HomeSleepView target) {
        this(target, target);
    }

    public HomeSleepView_ViewBinding(HomeSleepView target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent or the view has a different type, so the layout
        // must provide all four.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", HorizontalProgressBar.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_hour_value = Utils.findRequiredViewAsType(source, R.id.tv_hour_value, "field 'tv_hour_value'", TextView.class);
        target.tv_min_value = Utils.findRequiredViewAsType(source, R.id.tv_min_value, "field 'tv_min_value'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeSleepView target = this.target;
        // Calling unbind twice throws, because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tv_time = null;
        target.tv_hour_value = null;
        target.tv_min_value = null;
    }
}

/*
 * Binds HomeSportView's time, value and unit text fields and its progress bar to views found in a
 * source, and nulls them again on unbind. ButterKnife.bind(target, source) reaches this class by
 * name; the one-argument constructor searches the card itself.
 */
package com.priraro.livefit.widget.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.HorizontalProgressBar;

public class HomeSportView_ViewBinding implements Unbinder {
    private HomeSportView target;

    public HomeSportView_ViewBinding(HomeSportView target) {
        this(target, target);
    }

    public HomeSportView_ViewBinding(HomeSportView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another type.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", HorizontalProgressBar.class);
    }

    @Override
    public void unbind() {
        HomeSportView target = this.target;
        // A second unbind throws, since the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_value = null;
        target.tv_unit = null;
        target.progressBar = null;
    }
}

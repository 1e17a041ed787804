/*
 * Looks up HomeBoView's chart, time text and value text by id and stores them in its fields, then
 * nulls those fields on unbind. The binding holds the target only until unbind, which may run
 * once.
 */
package com.priraro.livefit.widget.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.LineChartView;

/**
 * Fills the three annotated fields of HomeBoView. findRequiredViewAsType fails if an id is missing
 * or has the wrong type.
 */
public class HomeBoView_ViewBinding implements Unbinder {
    private HomeBoView target;

    public HomeBoView_ViewBinding(HomeBoView target) {
        // The target serves as its own view source, so all three ids must sit inside HomeBoView's
        // own hierarchy.
        this(target, target);
    }

    public HomeBoView_ViewBinding(HomeBoView target, View source) {
        this.target = target;

        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeBoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so a second unbind hits the throw
        // above.
        this.target = null;

        target.lineChart = null;
        target.tv_time = null;
        target.tv_value = null;
    }
}

/*
 * Binds nine views from a MyWeeklyActivity's layout to its fields with ButterKnife and clears them
 * again. The one-argument constructor searches under the window's decor view, so it only works
 * once the content view has been set. Each lookup throws if the id is missing or the view has
 * another type. unbind nulls every field and throws if it is called a second time.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.BarChartView;

public class MyWeeklyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; null marks the bindings as already cleared.
     */
    private MyWeeklyActivity target;

    public MyWeeklyActivity_ViewBinding(MyWeeklyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWeeklyActivity_ViewBinding(MyWeeklyActivity target, View source) {
        this.target = target;

        // The quoted description appears only in the exception message when the view is missing or
        // has the wrong type.
        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_step_statistics = Utils.findRequiredViewAsType(source, R.id.tv_step_statistics, "field 'tv_step_statistics'", TextView.class);
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
        target.tv_sleep_statistics = Utils.findRequiredViewAsType(source, R.id.tv_sleep_statistics, "field 'tv_sleep_statistics'", TextView.class);
        target.tv_deep_sleep = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep, "field 'tv_deep_sleep'", TextView.class);
        target.tv_light_sleep = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep, "field 'tv_light_sleep'", TextView.class);
        target.tv_wakeup = Utils.findRequiredViewAsType(source, R.id.tv_wakeup, "field 'tv_wakeup'", TextView.class);
        target.tv_sleep_start_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_start_time, "field 'tv_sleep_start_time'", TextView.class);
    }

    @Override
    public void unbind() {
        MyWeeklyActivity target = this.target;
        // A second unbind fails with an exception instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.commonTopBar = null;
        target.tv_date = null;
        target.tv_step_statistics = null;
        target.barChartView = null;
        target.tv_sleep_statistics = null;
        target.tv_deep_sleep = null;
        target.tv_light_sleep = null;
        target.tv_wakeup = null;
        target.tv_sleep_start_time = null;
    }
}

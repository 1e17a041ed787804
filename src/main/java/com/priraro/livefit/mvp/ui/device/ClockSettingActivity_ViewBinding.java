/*
 * Connects ClockSettingActivity's top bar, its two wheels and its cycle row to the views in its
 * layout by id. It searches under the given source view, or under the window's decor view. Clicks
 * on the cycle row pass through a debouncing listener to target.onClick, and the row is kept in
 * view7f090120 so unbind can detach that listener. unbind nulls the four fields and the held view;
 * it works once and throws IllegalStateException when the bindings are already cleared.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

public class ClockSettingActivity_ViewBinding implements Unbinder {
    private ClockSettingActivity target;

    private View view7f090120;

    public ClockSettingActivity_ViewBinding(ClockSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClockSettingActivity_ViewBinding(final ClockSettingActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.wv_hour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wv_hour'", WheelView.class);
        target.wv_min = Utils.findRequiredViewAsType(source, R.id.wv_min, "field 'wv_min'", WheelView.class);
        View view;
        // The description string names both the field and the click method, and is used in the
        // error raised if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ir_cycle, "field 'ir_cycle' and method 'onClick'");
        target.ir_cycle = Utils.castView(view, R.id.ir_cycle, "field 'ir_cycle'", ItemRelativeLayout.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClockSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.wv_hour = null;
        target.wv_min = null;
        target.ir_cycle = null;

        view7f090120.setOnClickListener(null);
        view7f090120 = null;
    }
}

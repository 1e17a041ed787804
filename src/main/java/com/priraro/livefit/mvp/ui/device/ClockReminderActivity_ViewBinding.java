/*
 * Connects ClockReminderActivity's bound fields and its add-button click to the views in its
 * layout, and undoes that in unbind. The constructor finds each required view by id under the
 * source view, or under the window's decor view when no source is given. It keeps the add button
 * in view7f090165 so unbind can remove its listener, and routes that button's clicks through a
 * debouncing listener to target.onClick. unbind clears the three fields and works once; a second
 * call throws IllegalStateException.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ClockReminderActivity_ViewBinding implements Unbinder {
    private ClockReminderActivity target;

    private View view7f090165;

    public ClockReminderActivity_ViewBinding(ClockReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClockReminderActivity_ViewBinding(final ClockReminderActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        View view;
        // The description string names both the field and the click method, and is used in the
        // error raised if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_add_clock, "field 'iv_add_clock' and method 'onClick'");
        target.iv_add_clock = Utils.castView(view, R.id.iv_add_clock, "field 'iv_add_clock'", ImageView.class);
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        ClockReminderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.iv_add_clock = null;
        target.swipeRecyclerView = null;

        view7f090165.setOnClickListener(null);
        view7f090165 = null;
    }
}

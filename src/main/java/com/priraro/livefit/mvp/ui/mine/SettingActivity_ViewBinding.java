/*
 * Connects a SettingActivity to its layout. It binds the top bar and two rows to fields, and
 * routes clicks on four rows to the activity's single onClick. Clicks pass through ButterKnife's
 * debouncing listener, which drops a click that comes too soon after another. The row views are
 * kept in their own fields so unbind can detach the listeners. unbind nulls those references and
 * the activity's fields, and may run only once.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Kept so unbind can detach the click listener; the clear-cache and unit-setting rows have no
     * field on the activity, so these are their only references here.
     */
    private View irMapEngineView;
    private View irWhitelistView;
    private View irClearCacheView;
    private View irUnitSettingView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        // Reused for each of the four rows in turn.
        View view;
        // The description names both the field and the method, so the exception for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.ir_map_engine, "field 'ir_map_engine' and method 'onClick'");
        // castView throws if the view found is not an ItemRelativeLayout.
        target.ir_map_engine = Utils.castView(view, R.id.ir_map_engine, "field 'ir_map_engine'", ItemRelativeLayout.class);
        irMapEngineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row calls the same onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_whitelist, "field 'ir_whitelist' and method 'onClick'");
        target.ir_whitelist = Utils.castView(view, R.id.ir_whitelist, "field 'ir_whitelist'", ItemRelativeLayout.class);
        irWhitelistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row is only clicked, never stored on the activity, so it is not cast to a type.
        view = Utils.findRequiredView(source, R.id.ir_clear_cache, "method 'onClick'");
        irClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_unit_setting, "method 'onClick'");
        irUnitSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.ir_map_engine = null;
        target.ir_whitelist = null;

        // Removing each listener stops clicks from reaching the activity after unbind, even while
        // the views still exist.
        irMapEngineView.setOnClickListener(null);
        irMapEngineView = null;
        irWhitelistView.setOnClickListener(null);
        irWhitelistView = null;
        irClearCacheView.setOnClickListener(null);
        irClearCacheView = null;
        irUnitSettingView.setOnClickListener(null);
        irUnitSettingView = null;
    }
}

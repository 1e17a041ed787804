/*
 * Binds a UnitSettingActivity's top bar and both radio groups by id, throwing if any is missing or
 * has the wrong type, and nulls them on unbind, which may run only once.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

public class UnitSettingActivity_ViewBinding implements Unbinder {
    private UnitSettingActivity target;

    /**
     * Searches under the decor view, so setContentView must already have run.
     */
    public UnitSettingActivity_ViewBinding(UnitSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnitSettingActivity_ViewBinding(UnitSettingActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.rg_measure_unit = Utils.findRequiredViewAsType(source, R.id.rg_measure_unit, "field 'rg_measure_unit'", RadioGroup.class);
        target.rg_temp_unit = Utils.findRequiredViewAsType(source, R.id.rg_temp_unit, "field 'rg_temp_unit'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        UnitSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.rg_measure_unit = null;
        target.rg_temp_unit = null;
    }
}

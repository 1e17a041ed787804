/*
 * Binds StepActivity's top bar and segment control fields to views found by id, and clears both
 * fields again on unbind; a second unbind on the same instance throws.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.SegmentControl;

public class StepActivity_ViewBinding implements Unbinder {
    private StepActivity target;

    @UiThread
    public StepActivity_ViewBinding(StepActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StepActivity_ViewBinding(StepActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type raises an exception that names the field.
        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentControl.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepActivity target = this.target;
        // Clearing target first makes any repeated unbind fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.segmentControl = null;
    }
}

/*
 * Connects a SportDataActivity to its layout. The constructor looks up nine views by id, casts
 * each to its declared type and stores it in the activity's fields, then routes clicks on the back
 * button through a debouncing listener to the activity's onClick. unbind reverses this by nulling
 * the same fields and detaching the click listener. unbind works once per binding instance: it
 * clears target, so a second call throws.
 */
package com.priraro.livefit.mvp.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.SegmentControl;
import com.priraro.livefit.widget.view.TimeClickView;

public class SportDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private SportDataActivity target;

    /**
     * Kept so that unbind can remove the click listener installed on the back button view.
     */
    private View view7f090169;

    @UiThread
    public SportDataActivity_ViewBinding(SportDataActivity target) {
        // Searches from the window's decor view, so lookups cover the whole activity layout; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SportDataActivity_ViewBinding(final SportDataActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws an exception naming the field when the id is absent
        // or the view has a different type, so a layout mismatch shows up here rather than as a
        // later null.
        target.tv_sport_name = Utils.findRequiredViewAsType(source, R.id.tv_sport_name, "field 'tv_sport_name'", TextView.class);
        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentControl.class);
        target.tv_sport_count_value = Utils.findRequiredViewAsType(source, R.id.tv_sport_count_value, "field 'tv_sport_count_value'", TextView.class);
        target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
        target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
        target.tv_cal_value = Utils.findRequiredViewAsType(source, R.id.tv_cal_value, "field 'tv_cal_value'", TextView.class);
        target.tv_duration_value = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tv_duration_value'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090169 = view;
        // DebouncingOnClickListener keeps repeated taps in quick succession from each reaching
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SportDataActivity target = this.target;
        // target is read and cleared before anything else, so a second unbind finds null and fails
        // before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sport_name = null;
        target.timeClickView = null;
        target.segmentControl = null;
        target.tv_sport_count_value = null;
        target.tv_distance_value = null;
        target.tv_distance_unit = null;
        target.tv_cal_value = null;
        target.tv_duration_value = null;
        target.recyclerView = null;

        // Detaching the listener drops its reference to the activity, so the back button no longer
        // calls into it.
        view7f090169.setOnClickListener(null);
        view7f090169 = null;
    }
}

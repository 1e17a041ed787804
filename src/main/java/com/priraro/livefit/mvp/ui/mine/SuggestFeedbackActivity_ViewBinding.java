package com.priraro.livefit.mvp.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

/**
 * Binds only the top bar. The layout must contain common_topbar, or the constructor throws.
 */
public class SuggestFeedbackActivity_ViewBinding implements Unbinder {
    private SuggestFeedbackActivity target;

    public SuggestFeedbackActivity_ViewBinding(SuggestFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuggestFeedbackActivity_ViewBinding(SuggestFeedbackActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    }

    @Override
    public void unbind() {
        SuggestFeedbackActivity target = this.target;
        // Calling unbind() twice throws. The target is dropped before the field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
    }
}

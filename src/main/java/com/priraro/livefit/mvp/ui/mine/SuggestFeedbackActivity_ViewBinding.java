/*
 * Assigns each view to the activity's field by id and nulls the fields again on unbind. By default
 * it searches the window's decor view; another root can be passed instead.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

/**
 * Binds the top bar and the two text fields. The layout must contain them, or the constructor throws.
 */
public class SuggestFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; unbind throws once it has been cleared.
     */
    private SuggestFeedbackActivity target;

    /**
     * Searches the decor view, so the content view must be set before this runs.
     */
    public SuggestFeedbackActivity_ViewBinding(SuggestFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuggestFeedbackActivity_ViewBinding(SuggestFeedbackActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    }

    @Override
    public void unbind() {
        SuggestFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.et_content = null;
        target.et_contact = null;
    }
}

/*
 * Binds a PrivacyPolicyActivity's top bar and web view by id and nulls them on unbind. The
 * one-argument form searches the window's decor view, so the content view must already be set, and
 * a missing or wrongly typed view throws.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // Clearing twice is an error: a null target shows that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.webView = null;
    }
}

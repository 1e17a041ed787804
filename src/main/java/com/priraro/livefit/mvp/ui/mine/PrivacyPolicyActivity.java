package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

/**
 * 用户协议 / 隐私政策
 * Shows one of the two local pages: the user agreement for the extra "type" 1, the privacy policy
 * otherwise.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    private static final String USER_AGREEMENT_URL = "file:///android_asset/user_agreement.html";
    private static final String PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html";

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.webView)
    WebView webView;

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView, which calls initTopbar, and the title depends on it.
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_privacy_policy);
        webView.loadUrl(type == 1 ? USER_AGREEMENT_URL : PRIVACY_POLICY_URL);
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(type == 1 ? R.string.title_user_agreement : R.string.title_privacy_policy));
    }
}

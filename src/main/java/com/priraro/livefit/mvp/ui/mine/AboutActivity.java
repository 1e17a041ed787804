/*
 * Shows the installed app's version below the screen's top bar, which initTopbar puts into
 * navigate mode and gives the about title.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.util.AppUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

/**
 * 关于
 * The app's name and version. The name is set in the layout.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // AppUtils supplies the version name and a V is put in front of it, so 1.2.0 reads V1.2.0.
        tv_version.setText(String.format("V%s", AppUtils.getAppVersionName(this)));
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.title_activity_about));
    }
}

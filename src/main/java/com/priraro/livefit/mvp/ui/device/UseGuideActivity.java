/*
 * Shows the user guide screen from the activity_use_guide layout, with only a titled top bar that
 * navigates up. Its init and dependency setup do nothing.
 */
package com.priraro.livefit.mvp.ui.device;

import android.os.Bundle;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

public class UseGuideActivity extends BaseMvpActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_use_guide;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTopbar() {
        // The title is a literal string rather than a string resource, so it does not follow the
        // app's locale.
        commonTopBar.setTvTitle("使用指南");
        commonTopBar.setUpNavigateMode();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}

package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

/**
 * Feedback screen. Its title and the label of the right-hand button are set in initTopbar.
 */
public class SuggestFeedbackActivity extends BaseMvpActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_suggest_feedback;
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle("意见反馈");
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void init() {

    }
}

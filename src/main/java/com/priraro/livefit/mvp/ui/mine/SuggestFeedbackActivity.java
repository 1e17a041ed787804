/*
 * Has no presenter or injection setup; all the work is in the click listener that initTopbar
 * attaches. That listener reads both fields when tapped and hands them to ApiHelper, with an
 * observer that reports the reply.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.BaseResponse;
import com.priraro.livefit.network.ApiHelper;
import com.priraro.livefit.network.MyObserver;
import com.priraro.livefit.network.ObserverOnNextListener;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

/**
 * Feedback screen. Its title and the label of the right-hand button are set in initTopbar; the
 * button sends the text and the contact to the app's server, shows its answer and closes on success.
 */
public class SuggestFeedbackActivity extends BaseMvpActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_contact)
    EditText et_contact;

    /**
     * Left empty: nothing is injected into this screen.
     */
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
                // Both fields are read at tap time, not when the listener is built, so the latest
                // text is sent; empty fields go as empty strings.
                ApiHelper.suggest_feedback(SuggestFeedbackActivity.this, new MyObserver<>(new ObserverOnNextListener<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The server's message is shown for every reply, but only code 200 closes
                        // the screen, so on any other code the typed text stays for another try.
                        ToastUtils.showSingleToast(SuggestFeedbackActivity.this, baseResponse.getMsg());
                        if (baseResponse.getCode() == 200) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, not only a lost connection, shows the network-unavailable
                        // message.
                        ToastUtils.showSingleToast(SuggestFeedbackActivity.this, getString(R.string.network_unavailable));
                    }
                }), et_content.getText().toString(), et_contact.getText().toString());
            }
        });
    }

    /**
     * Nothing to set up beyond the views and the top bar.
     */
    @Override
    public void init() {

    }
}

/*
 * A registration screen in the MVP pattern. setupActivityComponent builds the Dagger component
 * from the app component and this view, then injects this activity. getContentView names the
 * layout. A tap on tv_register reads the five fields as they stand and passes them to the
 * presenter. Whatever text comes back through showMessage appears as a toast.
 */
package com.priraro.livefit.mvp.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.priraro.livefit.R;
import com.priraro.livefit.di.component.DaggerRegisterComponent;
import com.priraro.livefit.mvp.contract.RegisterContract;
import com.priraro.livefit.mvp.presenter.RegisterPresenter;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

/**
 * 注册
 * Takes the user's name, area code, phone number, email and password and hands them to the
 * presenter's register.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_area_code)
    EditText et_area_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_password)
    EditText et_password;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.title_activity_register));
    }

    @Override
    public void init() {
    }

    @OnClick({R.id.tv_register})
    public void onClick(View v) {
        // The id check keeps any other id added to the OnClick list from starting a registration.
        if (v.getId() == R.id.tv_register) {
            // No checks are done here, so empty fields go on as empty strings. The order is name,
            // area code, phone, email, password, and it must match the parameters of register.
            mPresenter.register(et_username.getText().toString(),
                    et_area_code.getText().toString(),
                    et_phone.getText().toString(),
                    et_email.getText().toString(),
                    et_password.getText().toString());
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(this, message);
    }
}

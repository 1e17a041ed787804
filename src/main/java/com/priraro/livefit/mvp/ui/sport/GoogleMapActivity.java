/*
 * Reuses GaoMapActivity's layout without adding any behaviour. init and setupActivityComponent are
 * empty, so nothing is bound, injected or started.
 */
package com.priraro.livefit.mvp.ui.sport;

import android.os.Bundle;

import com.priraro.livefit.R;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

public class GoogleMapActivity extends BaseMvpActivity {

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_gao_map;
    }

    @Override
    public void init() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}

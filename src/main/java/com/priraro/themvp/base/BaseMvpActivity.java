package com.priraro.themvp.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Base of the MVP activities. onCreate injects (setupActivityComponent), sets the layout from
 * getContentView (which binds the views and calls initTopbar), then calls init.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * Set by the component in setupActivityComponent; stays null for activities whose
     * setupActivityComponent injects nothing.
     */
    @Inject
    public P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        setContentView(getContentView(savedInstanceState));
        init();
    }

    /**
     * 提供 AppComponent, 注入依赖
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * 布局 id
     */
    public abstract int getContentView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化, runs after injection and view binding
     */
    public abstract void init();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}

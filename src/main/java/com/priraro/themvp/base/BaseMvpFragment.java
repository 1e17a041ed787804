package com.priraro.themvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments. The first onCreateView injects (setupFragmentComponent), creates the
 * view from getContentView, binds it with ButterKnife and calls init; the view is kept, so init
 * runs once per instance even when the view is attached again. The presenter and the binding are
 * released in onDestroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    /**
     * Set by the component in setupFragmentComponent; stays null for fragments whose
     * setupFragmentComponent injects nothing.
     */
    @Inject
    protected P mPresenter;

    /**
     * The host activity, set in onAttach.
     */
    protected Context mContext;

    private View mContentView;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            setupFragmentComponent(((App) requireActivity().getApplication()).getAppComponent());
            mContentView = getContentView(inflater, container, savedInstanceState);
            mUnbinder = ButterKnife.bind(this, mContentView);
            init();
        }
        return mContentView;
    }

    /**
     * 提供 AppComponent, 注入依赖
     */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    /**
     * 创建布局
     */
    public abstract View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);

    /**
     * 初始化, runs after injection and view binding
     */
    public abstract void init();

    protected void startAct(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

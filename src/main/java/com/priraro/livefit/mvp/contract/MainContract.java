/*
 * The View only exposes its AppCompatActivity, and the Model declares no methods.
 */
package com.priraro.livefit.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.priraro.themvp.mvp.IView;

/**
 * 主页
 */
public interface MainContract {

    interface View extends IView {
        AppCompatActivity getActivity();
    }

    interface Model {
    }
}

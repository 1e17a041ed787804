package com.priraro.themvp.mvp;

import androidx.lifecycle.LifecycleObserver;

/**
 * Base of the models. A model is a LifecycleObserver, so BasePresenter registers it on the view's
 * lifecycle and its {@code @OnLifecycleEvent} methods are called.
 */
public class BaseModel implements LifecycleObserver {

    public BaseModel() {
    }
}

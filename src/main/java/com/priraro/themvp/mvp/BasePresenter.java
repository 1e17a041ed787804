package com.priraro.themvp.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the presenters. The constructor registers the presenter (and its model, when that is a
 * LifecycleObserver) on the view's lifecycle, so their {@code @OnLifecycleEvent} methods follow
 * the view, and registers the presenter on EventBus when {@link #useEventBus()} is true.
 * <p>
 * {@link #onDestroy()} is called by the view (BaseMvpActivity / BaseMvpFragment) from its own
 * onDestroy, once; it is not bound to a lifecycle event.
 *
 * @param <M> model, may be null when the presenter is built with the view only
 * @param <V> view
 */
public class BasePresenter<M, V extends IView> implements LifecycleObserver {

    protected M mModel;

    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter(V rootView) {
        this(null, rootView);
    }

    private void onStart() {
        Lifecycle lifecycle = mRootView.getLifecycle();
        lifecycle.addObserver(this);
        if (mModel instanceof LifecycleObserver) {
            lifecycle.addObserver((LifecycleObserver) mModel);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否使用 EventBus, 默认为 false. A presenter returning true must declare at least one
     * {@code @Subscribe} method, otherwise EventBus refuses the registration.
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * Releases what the constructor registered.
     */
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}

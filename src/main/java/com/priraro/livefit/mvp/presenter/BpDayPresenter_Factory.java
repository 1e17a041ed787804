/*
 * Dagger Factory for BpDayPresenter that holds providers for the blood pressure model and view.
 * Each get resolves both providers again and builds a new presenter, while newInstance builds one
 * from objects the caller supplies.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.BpDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BpDayPresenter_Factory implements Factory<BpDayPresenter> {
    /**
     * Providers are stored instead of values, so the model and view are fetched only when get
     * runs.
     */
    private final Provider<BpDataContract.Model> modelProvider;

    private final Provider<BpDataContract.View> viewProvider;

    public BpDayPresenter_Factory(
            Provider<BpDataContract.Model> modelProvider,
            Provider<BpDataContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BpDayPresenter get() {
        // Model first, then view; an exception from either provider stops construction.
        return newInstance(modelProvider.get(), viewProvider.get());
    }

    /**
     * Stores the providers only; it does not call them.
     */
    public static BpDayPresenter_Factory create(
            Provider<BpDataContract.Model> modelProvider,
            Provider<BpDataContract.View> viewProvider) {
        return new BpDayPresenter_Factory(modelProvider, viewProvider);
    }

    /**
     * Direct construction that skips the providers.
     */
    public static BpDayPresenter newInstance(BpDataContract.Model model, BpDataContract.View rootView) {
        return new BpDayPresenter(model, rootView);
    }
}

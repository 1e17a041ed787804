/*
 * Dagger Factory for BpMonthPresenter that holds providers for the blood pressure model and view.
 * Every get asks both providers again and builds a new presenter, while newInstance builds one
 * from objects already in hand.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.BpDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BpMonthPresenter_Factory implements Factory<BpMonthPresenter> {
    /**
     * Keeping providers delays resolving the model and view until get is called.
     */
    private final Provider<BpDataContract.Model> modelProvider;

    private final Provider<BpDataContract.View> viewProvider;

    public BpMonthPresenter_Factory(
            Provider<BpDataContract.Model> modelProvider,
            Provider<BpDataContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BpMonthPresenter get() {
        // The model is resolved before the view; if either provider fails, no presenter is built.
        return newInstance(modelProvider.get(), viewProvider.get());
    }

    /**
     * Stores the providers without calling them.
     */
    public static BpMonthPresenter_Factory create(
            Provider<BpDataContract.Model> modelProvider,
            Provider<BpDataContract.View> viewProvider) {
        return new BpMonthPresenter_Factory(modelProvider, viewProvider);
    }

    /**
     * Builds the presenter from given objects, skipping the providers.
     */
    public static BpMonthPresenter newInstance(
            BpDataContract.Model model, BpDataContract.View rootView) {
        return new BpMonthPresenter(model, rootView);
    }
}

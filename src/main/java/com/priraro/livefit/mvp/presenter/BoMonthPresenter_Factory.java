/*
 * Dagger Factory for BoMonthPresenter that holds providers for the blood oxygen model and view.
 * Each get pulls fresh values from both providers and builds a new presenter, while newInstance
 * builds one from objects the caller already has.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.BoDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoMonthPresenter_Factory implements Factory<BoMonthPresenter> {
    /**
     * Keeping providers delays fetching the model and view until get is called.
     */
    private final Provider<BoDataContract.Model> modelProvider;

    private final Provider<BoDataContract.View> viewProvider;

    public BoMonthPresenter_Factory(
            Provider<BoDataContract.Model> modelProvider,
            Provider<BoDataContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BoMonthPresenter get() {
        // The model is resolved before the view; a failure in either provider leaves no presenter
        // built.
        return newInstance(modelProvider.get(), viewProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved at this point.
     */
    public static BoMonthPresenter_Factory create(
            Provider<BoDataContract.Model> modelProvider,
            Provider<BoDataContract.View> viewProvider) {
        return new BoMonthPresenter_Factory(modelProvider, viewProvider);
    }

    /**
     * Direct construction path that skips the providers entirely.
     */
    public static BoMonthPresenter newInstance(
            BoDataContract.Model model, BoDataContract.View rootView) {
        return new BoMonthPresenter(model, rootView);
    }
}

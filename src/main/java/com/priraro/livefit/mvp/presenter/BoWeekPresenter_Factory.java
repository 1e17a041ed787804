/*
 * Dagger Factory for BoWeekPresenter that holds providers for the blood oxygen model and view.
 * Every get asks both providers again and builds a new presenter, while newInstance builds one
 * from ready-made arguments.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.BoDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoWeekPresenter_Factory implements Factory<BoWeekPresenter> {
    /**
     * Providers are stored so resolving the model and view waits until get.
     */
    private final Provider<BoDataContract.Model> modelProvider;

    private final Provider<BoDataContract.View> viewProvider;

    public BoWeekPresenter_Factory(
            Provider<BoDataContract.Model> modelProvider,
            Provider<BoDataContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BoWeekPresenter get() {
        // Resolves the model first and then the view; if either throws, no presenter is returned.
        return newInstance(modelProvider.get(), viewProvider.get());
    }

    /**
     * Stores the providers without calling them.
     */
    public static BoWeekPresenter_Factory create(
            Provider<BoDataContract.Model> modelProvider,
            Provider<BoDataContract.View> viewProvider) {
        return new BoWeekPresenter_Factory(modelProvider, viewProvider);
    }

    /**
     * Builds the presenter straight from the given objects, bypassing the providers.
     */
    public static BoWeekPresenter newInstance(BoDataContract.Model model, BoDataContract.View rootView) {
        return new BoWeekPresenter(model, rootView);
    }
}

/*
 * Dagger Factory for BoDayPresenter that holds providers for the blood oxygen model and view. It
 * asks both providers for a value on every get, so each call builds a new presenter, while
 * newInstance lets callers pass ready-made arguments.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.BoDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoDayPresenter_Factory implements Factory<BoDayPresenter> {
    /**
     * Providers are kept rather than resolved values, so the model and view are fetched only when
     * get is called.
     */
    private final Provider<BoDataContract.Model> modelProvider;

    private final Provider<BoDataContract.View> viewProvider;

    public BoDayPresenter_Factory(
            Provider<BoDataContract.Model> modelProvider,
            Provider<BoDataContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BoDayPresenter get() {
        // Resolves the model before the view, then builds a new presenter; if either provider
        // throws, no presenter is made.
        return newInstance(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point used to wire the factory; it stores the providers without calling them.
     */
    public static BoDayPresenter_Factory create(
            Provider<BoDataContract.Model> modelProvider,
            Provider<BoDataContract.View> viewProvider) {
        return new BoDayPresenter_Factory(modelProvider, viewProvider);
    }

    /**
     * Builds a presenter directly from given objects, skipping the providers.
     */
    public static BoDayPresenter newInstance(BoDataContract.Model model, BoDataContract.View rootView) {
        return new BoDayPresenter(model, rootView);
    }
}

/*
 * Dagger Factory for BpWeekPresenter that holds providers for the blood pressure model and view.
 * Each get asks both providers again and builds a new presenter, while newInstance builds one from
 * ready-made arguments.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.BpDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BpWeekPresenter_Factory implements Factory<BpWeekPresenter> {
    /**
     * Providers are stored so the model and view are fetched only on get.
     */
    private final Provider<BpDataContract.Model> modelProvider;

    private final Provider<BpDataContract.View> viewProvider;

    public BpWeekPresenter_Factory(
            Provider<BpDataContract.Model> modelProvider,
            Provider<BpDataContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BpWeekPresenter get() {
        // Model first, then view; an exception from either means no presenter is returned.
        return newInstance(modelProvider.get(), viewProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved here.
     */
    public static BpWeekPresenter_Factory create(
            Provider<BpDataContract.Model> modelProvider,
            Provider<BpDataContract.View> viewProvider) {
        return new BpWeekPresenter_Factory(modelProvider, viewProvider);
    }

    /**
     * Direct construction path that bypasses the providers.
     */
    public static BpWeekPresenter newInstance(BpDataContract.Model model, BpDataContract.View rootView) {
        return new BpWeekPresenter(model, rootView);
    }
}

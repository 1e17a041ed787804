/*
 * Dagger factory for SleepDayPresenter, holding providers for the shared sleep model and view
 * contracts. Each get call resolves the model, then the view, and returns a new presenter, with
 * nothing cached. create only wraps the providers, and newInstance builds a presenter from values
 * the caller already has.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.SleepContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepDayPresenter_Factory implements Factory<SleepDayPresenter> {
  private final Provider<SleepContract.Model> modelProvider;

  private final Provider<SleepContract.View> viewProvider;

  public SleepDayPresenter_Factory(Provider<SleepContract.Model> modelProvider,
      Provider<SleepContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SleepDayPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static SleepDayPresenter_Factory create(Provider<SleepContract.Model> modelProvider,
      Provider<SleepContract.View> viewProvider) {
    return new SleepDayPresenter_Factory(modelProvider, viewProvider);
  }

  public static SleepDayPresenter newInstance(SleepContract.Model model, SleepContract.View view) {
    return new SleepDayPresenter(model, view);
  }
}

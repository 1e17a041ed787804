/*
 * Dagger factory for SleepMonthPresenter built from a sleep model provider and a sleep view
 * provider. get resolves the model first, then the view, on every call and returns a fresh
 * presenter. create wraps the providers, while newInstance skips them and takes resolved values.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.SleepContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepMonthPresenter_Factory implements Factory<SleepMonthPresenter> {
  private final Provider<SleepContract.Model> modelProvider;

  private final Provider<SleepContract.View> viewProvider;

  public SleepMonthPresenter_Factory(Provider<SleepContract.Model> modelProvider,
      Provider<SleepContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SleepMonthPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static SleepMonthPresenter_Factory create(Provider<SleepContract.Model> modelProvider,
      Provider<SleepContract.View> viewProvider) {
    return new SleepMonthPresenter_Factory(modelProvider, viewProvider);
  }

  public static SleepMonthPresenter newInstance(SleepContract.Model model,
      SleepContract.View view) {
    return new SleepMonthPresenter(model, view);
  }
}

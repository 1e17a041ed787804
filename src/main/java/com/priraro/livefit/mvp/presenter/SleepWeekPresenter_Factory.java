/*
 * Dagger factory for SleepWeekPresenter holding a sleep model provider and a sleep view provider.
 * Every get call draws from both, model first, and returns a new presenter instead of a cached
 * one. create wraps the providers, and newInstance builds from already resolved values.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.SleepContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepWeekPresenter_Factory implements Factory<SleepWeekPresenter> {
  private final Provider<SleepContract.Model> modelProvider;

  private final Provider<SleepContract.View> viewProvider;

  public SleepWeekPresenter_Factory(Provider<SleepContract.Model> modelProvider,
      Provider<SleepContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SleepWeekPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static SleepWeekPresenter_Factory create(Provider<SleepContract.Model> modelProvider,
      Provider<SleepContract.View> viewProvider) {
    return new SleepWeekPresenter_Factory(modelProvider, viewProvider);
  }

  public static SleepWeekPresenter newInstance(SleepContract.Model model,
      SleepContract.View view) {
    return new SleepWeekPresenter(model, view);
  }
}

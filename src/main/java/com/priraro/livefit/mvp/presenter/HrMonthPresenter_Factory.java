/*
 * Produces HrMonthPresenter instances for Dagger using two providers. get() takes a model and then
 * a view and calls newInstance, which runs the two-argument constructor. The class keeps no
 * instance between calls and injects no fields, so every get() returns a separate presenter bound
 * to the current outputs of both providers.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.HrDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HrMonthPresenter_Factory implements Factory<HrMonthPresenter> {
  private final Provider<HrDataContract.Model> modelProvider;

  private final Provider<HrDataContract.View> viewProvider;

  public HrMonthPresenter_Factory(
      Provider<HrDataContract.Model> modelProvider, Provider<HrDataContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HrMonthPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static HrMonthPresenter_Factory create(
      Provider<HrDataContract.Model> modelProvider, Provider<HrDataContract.View> viewProvider) {
    return new HrMonthPresenter_Factory(modelProvider, viewProvider);
  }

  public static HrMonthPresenter newInstance(HrDataContract.Model model,
      HrDataContract.View view) {
    return new HrMonthPresenter(model, view);
  }
}

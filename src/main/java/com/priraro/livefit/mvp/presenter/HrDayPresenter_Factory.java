/*
 * Creates HrDayPresenter objects for Dagger. It holds a model provider and a view provider, and
 * get() draws one of each and passes them to newInstance, which invokes the two-argument
 * constructor. Nothing is cached and no fields are injected, so each call returns a new presenter
 * with whatever model and view the providers give at that moment.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.HrDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HrDayPresenter_Factory implements Factory<HrDayPresenter> {
  private final Provider<HrDataContract.Model> modelProvider;

  private final Provider<HrDataContract.View> viewProvider;

  public HrDayPresenter_Factory(
      Provider<HrDataContract.Model> modelProvider, Provider<HrDataContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HrDayPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static HrDayPresenter_Factory create(
      Provider<HrDataContract.Model> modelProvider, Provider<HrDataContract.View> viewProvider) {
    return new HrDayPresenter_Factory(modelProvider, viewProvider);
  }

  public static HrDayPresenter newInstance(HrDataContract.Model model, HrDataContract.View view) {
    return new HrDayPresenter(model, view);
  }
}

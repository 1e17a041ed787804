/*
 * Supplies HrWeekPresenter instances for Dagger. create stores a model provider and a view
 * provider, and each get() pulls one of each and builds a new presenter through newInstance and
 * the two-argument constructor. The week presenter uses HrDataContract, as the day and month
 * presenters do, so the same model and view types feed all three factories.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.HrDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HrWeekPresenter_Factory implements Factory<HrWeekPresenter> {
  private final Provider<HrDataContract.Model> modelProvider;

  private final Provider<HrDataContract.View> viewProvider;

  public HrWeekPresenter_Factory(
      Provider<HrDataContract.Model> modelProvider, Provider<HrDataContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HrWeekPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static HrWeekPresenter_Factory create(
      Provider<HrDataContract.Model> modelProvider, Provider<HrDataContract.View> viewProvider) {
    return new HrWeekPresenter_Factory(modelProvider, viewProvider);
  }

  public static HrWeekPresenter newInstance(HrDataContract.Model model,
      HrDataContract.View view) {
    return new HrWeekPresenter(model, view);
  }
}

/*
 * Supplies StepMonthPresenter objects to Dagger, holding one provider for the step model and one
 * for the step view.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.StepContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepMonthPresenter_Factory implements Factory<StepMonthPresenter> {
  private final Provider<StepContract.Model> modelProvider;

  private final Provider<StepContract.View> viewProvider;

  public StepMonthPresenter_Factory(
      Provider<StepContract.Model> modelProvider, Provider<StepContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StepMonthPresenter get() {
    // A new presenter is built on every call; the model provider is asked first, then the view
    // provider.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static StepMonthPresenter_Factory create(
      Provider<StepContract.Model> modelProvider, Provider<StepContract.View> viewProvider) {
    // Static entry point that only wraps the two providers; nothing is resolved until get is
    // called.
    return new StepMonthPresenter_Factory(modelProvider, viewProvider);
  }

  public static StepMonthPresenter newInstance(StepContract.Model model, StepContract.View view) {
    return new StepMonthPresenter(model, view);
  }
}

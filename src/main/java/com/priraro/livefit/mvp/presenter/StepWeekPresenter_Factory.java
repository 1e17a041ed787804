/*
 * Dagger factory for StepWeekPresenter: it stores a model provider and a view provider and
 * combines their values into a presenter on demand.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.StepContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepWeekPresenter_Factory implements Factory<StepWeekPresenter> {
  private final Provider<StepContract.Model> modelProvider;

  private final Provider<StepContract.View> viewProvider;

  public StepWeekPresenter_Factory(
      Provider<StepContract.Model> modelProvider, Provider<StepContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StepWeekPresenter get() {
    // Resolves both providers on each call and constructs a fresh presenter through newInstance,
    // so nothing is reused between calls.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static StepWeekPresenter_Factory create(
      Provider<StepContract.Model> modelProvider, Provider<StepContract.View> viewProvider) {
    return new StepWeekPresenter_Factory(modelProvider, viewProvider);
  }

  public static StepWeekPresenter newInstance(StepContract.Model model, StepContract.View view) {
    // Skips the providers entirely, for callers that already hold a model and a view.
    return new StepWeekPresenter(model, view);
  }
}

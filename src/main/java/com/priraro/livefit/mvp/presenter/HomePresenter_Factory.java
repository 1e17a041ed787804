/*
 * Builds HomePresenter instances for Dagger from two providers. get() asks the model provider and
 * then the view provider, in that order, and passes both to newInstance, which calls the
 * two-argument constructor. Every call creates a new presenter, so reuse within the fragment scope
 * must come from outside this class.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> viewProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> viewProvider) {
    return new HomePresenter_Factory(modelProvider, viewProvider);
  }

  public static HomePresenter newInstance(HomeContract.Model model, HomeContract.View view) {
    return new HomePresenter(model, view);
  }
}

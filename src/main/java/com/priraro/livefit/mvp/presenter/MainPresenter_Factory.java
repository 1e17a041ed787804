/*
 * Builds MainPresenter instances for Dagger. get() obtains a model and then a view from the stored
 * providers and hands both to newInstance, which calls the presenter's two-argument constructor.
 * No fields are set after construction and nothing is cached, so each call produces a new
 * presenter.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> viewProvider;

  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider, Provider<MainContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<MainContract.Model> modelProvider, Provider<MainContract.View> viewProvider) {
    return new MainPresenter_Factory(modelProvider, viewProvider);
  }

  public static MainPresenter newInstance(MainContract.Model model, MainContract.View view) {
    return new MainPresenter(model, view);
  }
}

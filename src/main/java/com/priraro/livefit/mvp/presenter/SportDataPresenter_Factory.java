/*
 * Dagger factory for SportDataPresenter that keeps one provider for the model and one for the
 * view. Each get call resolves the model, then the view, and returns a new presenter, caching
 * none. create wraps the providers, and newInstance builds a presenter from a model and view the
 * caller already holds.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.SportDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportDataPresenter_Factory implements Factory<SportDataPresenter> {
  private final Provider<SportDataContract.Model> modelProvider;

  private final Provider<SportDataContract.View> viewProvider;

  public SportDataPresenter_Factory(Provider<SportDataContract.Model> modelProvider,
      Provider<SportDataContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SportDataPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static SportDataPresenter_Factory create(Provider<SportDataContract.Model> modelProvider,
      Provider<SportDataContract.View> viewProvider) {
    return new SportDataPresenter_Factory(modelProvider, viewProvider);
  }

  public static SportDataPresenter newInstance(SportDataContract.Model model,
      SportDataContract.View view) {
    return new SportDataPresenter(model, view);
  }
}

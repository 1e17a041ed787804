/*
 * Dagger factory for RegisterPresenter that keeps separate providers for the model and the view.
 * get resolves both, model first, on every call and returns a new presenter, so any reuse of one
 * instance has to come from scoping outside this class. create wraps the providers, and
 * newInstance takes values already resolved.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.RegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View> viewProvider;

  public RegisterPresenter_Factory(Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> viewProvider) {
    return new RegisterPresenter_Factory(modelProvider, viewProvider);
  }

  public static RegisterPresenter newInstance(RegisterContract.Model model,
      RegisterContract.View view) {
    return new RegisterPresenter(model, view);
  }
}

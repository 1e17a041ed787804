/*
 * Creates UserInfoPresenter objects for Dagger by pairing a user-info model from one provider with
 * a user-info view from another.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<UserInfoContract.Model> modelProvider;

  private final Provider<UserInfoContract.View> viewProvider;

  public UserInfoPresenter_Factory(
      Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Every call yields a new presenter, and the model is fetched before the view.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static UserInfoPresenter_Factory create(
      Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> viewProvider) {
    // Wraps the providers without calling them, so creating the factory resolves no dependencies.
    return new UserInfoPresenter_Factory(modelProvider, viewProvider);
  }

  public static UserInfoPresenter newInstance(
      UserInfoContract.Model model, UserInfoContract.View rootView) {
    return new UserInfoPresenter(model, rootView);
  }
}

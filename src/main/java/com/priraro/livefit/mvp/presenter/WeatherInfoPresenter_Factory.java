/*
 * Dagger factory for WeatherInfoPresenter; it needs only a view provider because the presenter
 * takes no model.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.WeatherInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherInfoPresenter_Factory implements Factory<WeatherInfoPresenter> {
  private final Provider<WeatherInfoContract.View> viewProvider;

  public WeatherInfoPresenter_Factory(Provider<WeatherInfoContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WeatherInfoPresenter get() {
    // Asks the view provider on each call and builds a new presenter around the result.
    return newInstance(viewProvider.get());
  }

  public static WeatherInfoPresenter_Factory create(
      Provider<WeatherInfoContract.View> viewProvider) {
    // Stores the provider without resolving it.
    return new WeatherInfoPresenter_Factory(viewProvider);
  }

  public static WeatherInfoPresenter newInstance(WeatherInfoContract.View view) {
    return new WeatherInfoPresenter(view);
  }
}

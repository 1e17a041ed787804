/*
 * Sets the presenter on a WeatherInfoActivity through the base activity's injector, taking a value
 * from the provider on each injectMembers call. The activity declares no other injected fields.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.mvp.presenter.WeatherInfoPresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherInfoActivity_MembersInjector implements MembersInjector<WeatherInfoActivity> {
  private final Provider<WeatherInfoPresenter> mPresenterProvider;

  public WeatherInfoActivity_MembersInjector(Provider<WeatherInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeatherInfoActivity> create(
      Provider<WeatherInfoPresenter> mPresenterProvider) {
    return new WeatherInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeatherInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

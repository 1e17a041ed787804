/*
 * Supplies GaoMapActivity's presenter. injectMembers takes one MapPresenter from the provider on
 * each call and sets it through the base activity's injector.
 */
package com.priraro.livefit.mvp.ui.sport;

import com.priraro.livefit.mvp.presenter.MapPresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GaoMapActivity_MembersInjector implements MembersInjector<GaoMapActivity> {
  private final Provider<MapPresenter> mPresenterProvider;

  public GaoMapActivity_MembersInjector(Provider<MapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Same as the constructor. The provider is stored and not called until injectMembers runs.
  public static MembersInjector<GaoMapActivity> create(
      Provider<MapPresenter> mPresenterProvider) {
    return new GaoMapActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GaoMapActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for DeviceFragment. It holds a Provider of DevicePresenter, and on each
 * injectMembers call it takes one presenter from the provider and passes it to
 * BaseMvpFragment_MembersInjector.injectMPresenter for the fragment. create is a static factory
 * that builds the same injector from a provider.
 */
package com.priraro.livefit.mvp.ui.home;

import com.priraro.livefit.mvp.presenter.DevicePresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
  private final Provider<DevicePresenter> mPresenterProvider;

  public DeviceFragment_MembersInjector(Provider<DevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceFragment> create(
      Provider<DevicePresenter> mPresenterProvider) {
    return new DeviceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger injector that puts a ScanDevicePresenter into a ScanDeviceActivity by writing the
 * presenter field of the base MVP activity.
 */
package com.priraro.livefit.mvp.ui.device;

import com.priraro.livefit.mvp.presenter.ScanDevicePresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanDeviceActivity_MembersInjector implements MembersInjector<ScanDeviceActivity> {
  private final Provider<ScanDevicePresenter> mPresenterProvider;

  public ScanDeviceActivity_MembersInjector(Provider<ScanDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanDeviceActivity> create(
      Provider<ScanDevicePresenter> mPresenterProvider) {
    return new ScanDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanDeviceActivity instance) {
    // Takes one presenter from the provider on each call and stores it through BaseMvpActivity's
    // own injector, which owns the mPresenter field.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies DevicePresenter instances to Dagger. get() fetches a view from the stored provider and
 * passes it to newInstance, which calls the one-argument constructor. No model or field injection
 * takes place, and each call yields a new presenter.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.DeviceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  private final Provider<DeviceContract.View> viewProvider;

  public DevicePresenter_Factory(Provider<DeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DevicePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DevicePresenter_Factory create(Provider<DeviceContract.View> viewProvider) {
    return new DevicePresenter_Factory(viewProvider);
  }

  public static DevicePresenter newInstance(DeviceContract.View view) {
    return new DevicePresenter(view);
  }
}

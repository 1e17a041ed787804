/*
 * Dagger factory for ScanDevicePresenter that holds a single view provider. Each get call pulls a
 * view and returns a new presenter; create wraps the provider, and newInstance builds one directly
 * from a given view.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.ScanDeviceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDevicePresenter_Factory implements Factory<ScanDevicePresenter> {
  private final Provider<ScanDeviceContract.View> viewProvider;

  public ScanDevicePresenter_Factory(Provider<ScanDeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ScanDevicePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static ScanDevicePresenter_Factory create(
      Provider<ScanDeviceContract.View> viewProvider) {
    return new ScanDevicePresenter_Factory(viewProvider);
  }

  public static ScanDevicePresenter newInstance(ScanDeviceContract.View view) {
    return new ScanDevicePresenter(view);
  }
}

/*
 * Produces FirmwareUpdatePresenter instances for Dagger. The factory keeps a single view provider,
 * and get() takes a view from it and constructs a new presenter via newInstance. No model is
 * passed, matching the presenter's one-argument constructor, and no fields are injected after
 * construction.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.FirmwareUpdateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdatePresenter_Factory implements Factory<FirmwareUpdatePresenter> {
  private final Provider<FirmwareUpdateContract.View> viewProvider;

  public FirmwareUpdatePresenter_Factory(Provider<FirmwareUpdateContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FirmwareUpdatePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static FirmwareUpdatePresenter_Factory create(
      Provider<FirmwareUpdateContract.View> viewProvider) {
    return new FirmwareUpdatePresenter_Factory(viewProvider);
  }

  public static FirmwareUpdatePresenter newInstance(FirmwareUpdateContract.View view) {
    return new FirmwareUpdatePresenter(view);
  }
}

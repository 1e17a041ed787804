/*
 * Supplies FirmwareUpdateActivity with its presenter. Each injectMembers call takes one presenter
 * from the provider and passes it to the base activity's injector, which sets the presenter field.
 * The component's inject call in setupActivityComponent is what runs it.
 */
package com.priraro.livefit.mvp.ui.device;

import com.priraro.livefit.mvp.presenter.FirmwareUpdatePresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdateActivity_MembersInjector implements MembersInjector<FirmwareUpdateActivity> {
  private final Provider<FirmwareUpdatePresenter> mPresenterProvider;

  public FirmwareUpdateActivity_MembersInjector(
      Provider<FirmwareUpdatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirmwareUpdateActivity> create(
      Provider<FirmwareUpdatePresenter> mPresenterProvider) {
    return new FirmwareUpdateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateActivity instance) {
    // The presenter field belongs to BaseMvpActivity, so the base class's injector is the one that
    // writes it.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

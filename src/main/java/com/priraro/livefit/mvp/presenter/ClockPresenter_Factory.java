/*
 * Builds ClockPresenter instances for Dagger. get() pulls a model and a view from their providers
 * and constructs the presenter through newInstance. It then sets the presenter's clockEntryDao
 * field through ClockPresenter_MembersInjector before returning it. Each get() call asks every
 * provider again, so whether presenters or their parts are shared depends on how those providers
 * are scoped.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.ClockEntryDao;
import com.priraro.livefit.mvp.contract.ClockContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockPresenter_Factory implements Factory<ClockPresenter> {
  private final Provider<ClockContract.Model> modelProvider;
  private final Provider<ClockContract.View> viewProvider;
  private final Provider<ClockEntryDao> clockEntryDaoProvider;

  public ClockPresenter_Factory(
      Provider<ClockContract.Model> modelProvider,
      Provider<ClockContract.View> viewProvider,
      Provider<ClockEntryDao> clockEntryDaoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.clockEntryDaoProvider = clockEntryDaoProvider;
  }

  @Override
  public ClockPresenter get() {
    // The constructor runs first and the field is set only once the object exists, so the
    // constructor itself cannot use clockEntryDao.
    ClockPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ClockPresenter_MembersInjector.injectClockEntryDao(instance, clockEntryDaoProvider.get());
    return instance;
  }

  public static ClockPresenter_Factory create(
      Provider<ClockContract.Model> modelProvider,
      Provider<ClockContract.View> viewProvider,
      Provider<ClockEntryDao> clockEntryDaoProvider) {
    return new ClockPresenter_Factory(modelProvider, viewProvider, clockEntryDaoProvider);
  }

  public static ClockPresenter newInstance(ClockContract.Model model, ClockContract.View view) {
    return new ClockPresenter(model, view);
  }
}

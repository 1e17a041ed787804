/*
 * Sets the clockEntryDao field on an existing ClockPresenter. injectMembers takes the value from
 * the stored provider, while the static injectClockEntryDao takes it from the caller;
 * ClockPresenter_Factory calls the static form right after construction.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.ClockEntryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockPresenter_MembersInjector implements MembersInjector<ClockPresenter> {
  private final Provider<ClockEntryDao> clockEntryDaoProvider;

  public ClockPresenter_MembersInjector(Provider<ClockEntryDao> clockEntryDaoProvider) {
    this.clockEntryDaoProvider = clockEntryDaoProvider;
  }

  public static MembersInjector<ClockPresenter> create(
      Provider<ClockEntryDao> clockEntryDaoProvider) {
    return new ClockPresenter_MembersInjector(clockEntryDaoProvider);
  }

  @Override
  public void injectMembers(ClockPresenter instance) {
    injectClockEntryDao(instance, clockEntryDaoProvider.get());
  }

  public static void injectClockEntryDao(
      ClockPresenter instance, ClockEntryDao clockEntryDao) {
    // Writes the field directly, so the field must not be private and must be reachable from this
    // package; a null argument is stored as is.
    instance.clockEntryDao = clockEntryDao;
  }
}

/*
 * Injects a SleepDayFragment. injectMembers takes one value from each provider, sets the presenter
 * through the base fragment injector, then sets the SleepOriginalEntryDao through its own static
 * method. Both providers are fixed at construction.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.mvp.presenter.SleepDayPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepDayFragment_MembersInjector implements MembersInjector<SleepDayFragment> {
  private final Provider<SleepDayPresenter> mPresenterProvider;

  private final Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider;

  public SleepDayFragment_MembersInjector(Provider<SleepDayPresenter> mPresenterProvider,
      Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sleepOriginalEntryDaoProvider = sleepOriginalEntryDaoProvider;
  }

  /**
   * Same as calling the constructor with the same two providers.
   */
  public static MembersInjector<SleepDayFragment> create(
      Provider<SleepDayPresenter> mPresenterProvider,
      Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider) {
    return new SleepDayFragment_MembersInjector(mPresenterProvider, sleepOriginalEntryDaoProvider);
  }

  @Override
  public void injectMembers(SleepDayFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSleepOriginalEntryDao(instance, sleepOriginalEntryDaoProvider.get());
  }

  /**
   * Writes the field directly, so SleepDayFragment.sleepOriginalEntryDao must keep package access.
   * It can also be called on its own to set a different DAO.
   */
  public static void injectSleepOriginalEntryDao(SleepDayFragment instance,
      SleepOriginalEntryDao sleepOriginalEntryDao) {
    instance.sleepOriginalEntryDao = sleepOriginalEntryDao;
  }
}

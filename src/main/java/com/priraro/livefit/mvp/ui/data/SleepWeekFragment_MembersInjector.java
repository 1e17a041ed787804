/*
 * Dagger members injector for SleepWeekFragment. injectMembers takes one presenter and one
 * SleepOriginalEntryDao from its providers and writes them into the fragment. The presenter goes
 * through BaseMvpFragment's injector, where the mPresenter field is set, and the DAO field is
 * assigned directly.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.mvp.presenter.SleepWeekPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepWeekFragment_MembersInjector implements MembersInjector<SleepWeekFragment> {
  private final Provider<SleepWeekPresenter> mPresenterProvider;

  private final Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider;

  public SleepWeekFragment_MembersInjector(Provider<SleepWeekPresenter> mPresenterProvider,
      Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sleepOriginalEntryDaoProvider = sleepOriginalEntryDaoProvider;
  }

  public static MembersInjector<SleepWeekFragment> create(
      Provider<SleepWeekPresenter> mPresenterProvider,
      Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider) {
    return new SleepWeekFragment_MembersInjector(mPresenterProvider, sleepOriginalEntryDaoProvider);
  }

  @Override
  public void injectMembers(SleepWeekFragment instance) {
    // The presenter is set before the DAO, and each call to injectMembers asks both providers
    // again.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSleepOriginalEntryDao(instance, sleepOriginalEntryDaoProvider.get());
  }

  // Assigns the package-private field directly, which works only because this class is in the
  // fragment's package.
  public static void injectSleepOriginalEntryDao(SleepWeekFragment instance,
      SleepOriginalEntryDao sleepOriginalEntryDao) {
    instance.sleepOriginalEntryDao = sleepOriginalEntryDao;
  }
}

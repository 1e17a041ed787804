/*
 * Injects a SleepMonthFragment. injectMembers takes one value from each provider, sets the
 * presenter through the base fragment injector, then sets the SleepOriginalEntryDao through
 * injectSleepOriginalEntryDao. Each call fetches again, so provider scoping decides whether
 * instances are shared.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.mvp.presenter.SleepMonthPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepMonthFragment_MembersInjector implements MembersInjector<SleepMonthFragment> {
  private final Provider<SleepMonthPresenter> mPresenterProvider;

  private final Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider;

  public SleepMonthFragment_MembersInjector(Provider<SleepMonthPresenter> mPresenterProvider,
      Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sleepOriginalEntryDaoProvider = sleepOriginalEntryDaoProvider;
  }

  /**
   * Same as calling the constructor with the same two providers.
   */
  public static MembersInjector<SleepMonthFragment> create(
      Provider<SleepMonthPresenter> mPresenterProvider,
      Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider) {
    return new SleepMonthFragment_MembersInjector(mPresenterProvider, sleepOriginalEntryDaoProvider);
  }

  @Override
  public void injectMembers(SleepMonthFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSleepOriginalEntryDao(instance, sleepOriginalEntryDaoProvider.get());
  }

  /**
   * A direct field write, so SleepMonthFragment.sleepOriginalEntryDao must stay visible to this
   * package.
   */
  public static void injectSleepOriginalEntryDao(SleepMonthFragment instance,
      SleepOriginalEntryDao sleepOriginalEntryDao) {
    instance.sleepOriginalEntryDao = sleepOriginalEntryDao;
  }
}

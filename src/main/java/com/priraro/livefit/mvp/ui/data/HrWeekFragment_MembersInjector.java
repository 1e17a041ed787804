/*
 * Fills an HrWeekFragment's injected fields from two providers. injectMembers takes one value from
 * each provider, writes the presenter through the base fragment injector, then writes the
 * DBEntryDao through injectDbEntryDao.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.HrWeekPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HrWeekFragment_MembersInjector implements MembersInjector<HrWeekFragment> {
  private final Provider<HrWeekPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public HrWeekFragment_MembersInjector(Provider<HrWeekPresenter> mPresenterProvider,
      Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  /**
   * Same as calling the constructor. Both providers are kept and queried once per injectMembers
   * call.
   */
  public static MembersInjector<HrWeekFragment> create(
      Provider<HrWeekPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new HrWeekFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  @Override
  public void injectMembers(HrWeekFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  /**
   * Assigns the field directly, so HrWeekFragment.dbEntryDao must stay non-private and in this
   * package.
   */
  public static void injectDbEntryDao(HrWeekFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

/*
 * A Dagger members injector for the week fragment. It passes the presenter to the base fragment's
 * injector and writes dbEntryDao itself, taking both values from providers.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.BpWeekPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BpWeekFragment_MembersInjector implements MembersInjector<BpWeekFragment> {
  private final Provider<BpWeekPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public BpWeekFragment_MembersInjector(Provider<BpWeekPresenter> mPresenterProvider,
      Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  public static MembersInjector<BpWeekFragment> create(
      Provider<BpWeekPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new BpWeekFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  @Override
  public void injectMembers(BpWeekFragment instance) {
    // The providers are queried each time injectMembers runs, the presenter before the DAO.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  /**
   * dbEntryDao is package-private, so this assignment only works from inside the same package.
   */
  public static void injectDbEntryDao(BpWeekFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

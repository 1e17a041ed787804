/*
 * Fills BpDayFragment's injected fields from two Dagger providers: the presenter through the base
 * fragment injector, and dbEntryDao by direct assignment.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.BpDayPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BpDayFragment_MembersInjector implements MembersInjector<BpDayFragment> {
  private final Provider<BpDayPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public BpDayFragment_MembersInjector(
      Provider<BpDayPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  public static MembersInjector<BpDayFragment> create(
      Provider<BpDayPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new BpDayFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  @Override
  public void injectMembers(BpDayFragment instance) {
    // The presenter is set first, then dbEntryDao; each get call takes its instance according to
    // the provider's binding scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  /**
   * Static entry point for assigning the package-private field, usable without an injector
   * instance.
   */
  public static void injectDbEntryDao(BpDayFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

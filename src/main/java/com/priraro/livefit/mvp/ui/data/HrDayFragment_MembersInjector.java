/*
 * Puts the presenter and the DAO into an HrDayFragment. injectMembers takes one value from each
 * provider and assigns it: the presenter through the base fragment's injector, the DAO straight
 * into the package-visible field.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.HrDayPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HrDayFragment_MembersInjector
    implements MembersInjector<HrDayFragment> {
  private final Provider<HrDayPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public HrDayFragment_MembersInjector(Provider<HrDayPresenter> mPresenterProvider,
      Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  public static MembersInjector<HrDayFragment> create(
      Provider<HrDayPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new HrDayFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  @Override
  public void injectMembers(HrDayFragment instance) {
    // The presenter goes in before the DAO. Each call asks both providers again, so whether
    // instances are shared depends on their scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  public static void injectDbEntryDao(HrDayFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

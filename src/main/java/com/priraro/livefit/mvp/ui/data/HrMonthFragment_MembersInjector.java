/*
 * Fills an HrMonthFragment's injected members. injectMembers gets a presenter and a DAO from the
 * two providers held since construction. It sets the presenter through the base fragment's
 * injector and writes the DAO into the package-visible field.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.HrMonthPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HrMonthFragment_MembersInjector
    implements MembersInjector<HrMonthFragment> {
  private final Provider<HrMonthPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public HrMonthFragment_MembersInjector(Provider<HrMonthPresenter> mPresenterProvider,
      Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  public static MembersInjector<HrMonthFragment> create(
      Provider<HrMonthPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new HrMonthFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  @Override
  public void injectMembers(HrMonthFragment instance) {
    // The presenter is set first and the DAO second. Both providers are asked again on every call,
    // so sharing depends on their scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  public static void injectDbEntryDao(HrMonthFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

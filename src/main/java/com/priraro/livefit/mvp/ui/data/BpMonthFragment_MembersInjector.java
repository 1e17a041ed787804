/*
 * A Dagger members injector that fills the month fragment's presenter and DBEntryDao from
 * providers. The presenter field is delegated to the base fragment's injector, while dbEntryDao is
 * set directly.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.BpMonthPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BpMonthFragment_MembersInjector implements MembersInjector<BpMonthFragment> {
  private final Provider<BpMonthPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public BpMonthFragment_MembersInjector(Provider<BpMonthPresenter> mPresenterProvider,
      Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  public static MembersInjector<BpMonthFragment> create(
      Provider<BpMonthPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new BpMonthFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  @Override
  public void injectMembers(BpMonthFragment instance) {
    // Each provider is asked for a value at injection time, the presenter first and then the DAO.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  /**
   * The field is package-private, so this direct write only compiles from within the fragment's
   * package.
   */
  public static void injectDbEntryDao(BpMonthFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

/*
 * Injects a BoDayFragment: the presenter goes into the base class's mPresenter through that
 * class's injector, then the DAO is written into the fragment's own dbEntryDao field. Each
 * injection calls get on both providers.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.BoDayPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoDayFragment_MembersInjector implements MembersInjector<BoDayFragment> {
  private final Provider<BoDayPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public BoDayFragment_MembersInjector(Provider<BoDayPresenter> mPresenterProvider,
      Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  public static MembersInjector<BoDayFragment> create(
      Provider<BoDayPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new BoDayFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  /**
   * The presenter is set before the DAO, though neither step reads the other.
   */
  @Override
  public void injectMembers(BoDayFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the fragment's field must not be private.
   */
  public static void injectDbEntryDao(BoDayFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

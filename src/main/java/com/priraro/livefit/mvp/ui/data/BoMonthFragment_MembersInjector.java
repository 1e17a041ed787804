/*
 * Injects a BoMonthFragment by giving its presenter to the base class's injector and setting the
 * fragment's dbEntryDao from the second provider.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.BoMonthPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoMonthFragment_MembersInjector implements MembersInjector<BoMonthFragment> {
  /**
   * Providers are stored here and read only when injectMembers runs, not at construction.
   */
  private final Provider<BoMonthPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public BoMonthFragment_MembersInjector(Provider<BoMonthPresenter> mPresenterProvider,
      Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  public static MembersInjector<BoMonthFragment> create(
      Provider<BoMonthPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new BoMonthFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  @Override
  public void injectMembers(BoMonthFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  /**
   * Sets the package-visible field directly, so it must stay non-private.
   */
  public static void injectDbEntryDao(BoMonthFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

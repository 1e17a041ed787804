/*
 * Fills the injected fields of BoWeekFragment from two Dagger providers: the presenter through the
 * base fragment's injector, and dbEntryDao by direct assignment.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.presenter.BoWeekPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoWeekFragment_MembersInjector implements MembersInjector<BoWeekFragment> {
  private final Provider<BoWeekPresenter> mPresenterProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  public BoWeekFragment_MembersInjector(
      Provider<BoWeekPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
  }

  public static MembersInjector<BoWeekFragment> create(
      Provider<BoWeekPresenter> mPresenterProvider, Provider<DBEntryDao> dbEntryDaoProvider) {
    return new BoWeekFragment_MembersInjector(mPresenterProvider, dbEntryDaoProvider);
  }

  @Override
  public void injectMembers(BoWeekFragment instance) {
    // Each injection calls get on its provider, so the scope bound in the component decides
    // whether a shared or a new instance arrives.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
  }

  /**
   * Static, so a component can inject an instance without creating this object; it writes the
   * package-private field, which requires this class to live in the fragment's package.
   */
  public static void injectDbEntryDao(BoWeekFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }
}

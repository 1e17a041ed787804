/*
 * Fills a HomeFragment's injected fields from four providers. The presenter is stored through the
 * base fragment's injector, and three database DAOs are written straight into the fragment's
 * fields. create builds the injector once, and each injectMembers call then takes a value from
 * every provider and assigns it, presenter first.
 */
package com.priraro.livefit.mvp.ui.home;

import com.priraro.livefit.db.CurrentDataEntryDao;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.presenter.HomePresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<CurrentDataEntryDao> currentDataEntryDaoProvider;

  private final Provider<DBEntryDao> dbEntryDaoProvider;

  private final Provider<SportEntryDao> sportEntryDaoProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<CurrentDataEntryDao> currentDataEntryDaoProvider,
      Provider<DBEntryDao> dbEntryDaoProvider, Provider<SportEntryDao> sportEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.currentDataEntryDaoProvider = currentDataEntryDaoProvider;
    this.dbEntryDaoProvider = dbEntryDaoProvider;
    this.sportEntryDaoProvider = sportEntryDaoProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<CurrentDataEntryDao> currentDataEntryDaoProvider,
      Provider<DBEntryDao> dbEntryDaoProvider, Provider<SportEntryDao> sportEntryDaoProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider, currentDataEntryDaoProvider, dbEntryDaoProvider, sportEntryDaoProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider's get() runs once per injectMembers call, so whether the fragment gets a
    // shared or a new instance depends on how that binding is scoped, not on this class.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCurrentDataEntryDao(instance, currentDataEntryDaoProvider.get());
    injectDbEntryDao(instance, dbEntryDaoProvider.get());
    injectSportEntryDao(instance, sportEntryDaoProvider.get());
  }

  /**
   * These static setters let other injectors assign a single field on its own. They write the
   * field directly, so HomeFragment must keep currentDataEntryDao, dbEntryDao and sportEntryDao
   * non-private.
   */
  public static void injectCurrentDataEntryDao(HomeFragment instance,
      CurrentDataEntryDao currentDataEntryDao) {
    instance.currentDataEntryDao = currentDataEntryDao;
  }

  public static void injectDbEntryDao(HomeFragment instance, DBEntryDao dbEntryDao) {
    instance.dbEntryDao = dbEntryDao;
  }

  public static void injectSportEntryDao(HomeFragment instance, SportEntryDao sportEntryDao) {
    instance.sportEntryDao = sportEntryDao;
  }
}

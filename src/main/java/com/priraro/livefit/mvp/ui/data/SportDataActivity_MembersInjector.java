/*
 * Dagger members injector for SportDataActivity. injectMembers takes one presenter and one
 * SportEntryDao from its providers and stores them in the activity. The presenter goes through
 * BaseMvpActivity's injector, and the DAO is assigned directly.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.presenter.SportDataPresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SportDataActivity_MembersInjector implements MembersInjector<SportDataActivity> {
  private final Provider<SportDataPresenter> mPresenterProvider;

  private final Provider<SportEntryDao> sportEntryDaoProvider;

  public SportDataActivity_MembersInjector(Provider<SportDataPresenter> mPresenterProvider,
      Provider<SportEntryDao> sportEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sportEntryDaoProvider = sportEntryDaoProvider;
  }

  public static MembersInjector<SportDataActivity> create(
      Provider<SportDataPresenter> mPresenterProvider,
      Provider<SportEntryDao> sportEntryDaoProvider) {
    return new SportDataActivity_MembersInjector(mPresenterProvider, sportEntryDaoProvider);
  }

  @Override
  public void injectMembers(SportDataActivity instance) {
    // The presenter is set first, then the DAO, and both providers are asked on every call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSportEntryDao(instance, sportEntryDaoProvider.get());
  }

  // Writes the package-private field directly, which needs this class to share the activity's
  // package.
  public static void injectSportEntryDao(SportDataActivity instance,
      SportEntryDao sportEntryDao) {
    instance.sportEntryDao = sportEntryDao;
  }
}

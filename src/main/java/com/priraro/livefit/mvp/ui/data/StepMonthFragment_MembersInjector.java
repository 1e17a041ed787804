/*
 * Fills a StepMonthFragment's injected fields. injectMembers takes a value from each stored
 * provider, sets the presenter through the base fragment's injector and assigns stepEntryDao
 * directly. create and the constructor only keep the providers, and no value is fetched until
 * injectMembers is called.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.presenter.StepMonthPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepMonthFragment_MembersInjector implements MembersInjector<StepMonthFragment> {
  private final Provider<StepMonthPresenter> mPresenterProvider;

  private final Provider<StepEntryDao> stepEntryDaoProvider;

  public StepMonthFragment_MembersInjector(Provider<StepMonthPresenter> mPresenterProvider,
      Provider<StepEntryDao> stepEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.stepEntryDaoProvider = stepEntryDaoProvider;
  }

  public static MembersInjector<StepMonthFragment> create(
      Provider<StepMonthPresenter> mPresenterProvider,
      Provider<StepEntryDao> stepEntryDaoProvider) {
    return new StepMonthFragment_MembersInjector(mPresenterProvider, stepEntryDaoProvider);
  }

  @Override
  public void injectMembers(StepMonthFragment instance) {
    // The presenter is set before the DAO. Each injectMembers call asks the providers afresh, so
    // whether instances are shared depends on how the providers are built.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectStepEntryDao(instance, stepEntryDaoProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which requires this class to share the fragment's
   * package.
   */
  public static void injectStepEntryDao(StepMonthFragment instance, StepEntryDao stepEntryDao) {
    instance.stepEntryDao = stepEntryDao;
  }
}

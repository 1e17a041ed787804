/*
 * Fills a StepDayFragment's injected fields. injectMembers takes a value from each provider, sets
 * the presenter through the base fragment's injector and sets stepEntryDao directly. create and
 * the constructor only store the two providers; nothing is fetched until injectMembers runs.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.presenter.StepDayPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepDayFragment_MembersInjector implements MembersInjector<StepDayFragment> {
  private final Provider<StepDayPresenter> mPresenterProvider;

  private final Provider<StepEntryDao> stepEntryDaoProvider;

  public StepDayFragment_MembersInjector(Provider<StepDayPresenter> mPresenterProvider,
      Provider<StepEntryDao> stepEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.stepEntryDaoProvider = stepEntryDaoProvider;
  }

  public static MembersInjector<StepDayFragment> create(
      Provider<StepDayPresenter> mPresenterProvider,
      Provider<StepEntryDao> stepEntryDaoProvider) {
    return new StepDayFragment_MembersInjector(mPresenterProvider, stepEntryDaoProvider);
  }

  @Override
  public void injectMembers(StepDayFragment instance) {
    // The presenter is set before the DAO. Every injectMembers call asks the providers again, so
    // whether the instances repeat depends on the providers.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectStepEntryDao(instance, stepEntryDaoProvider.get());
  }

  /**
   * Writes the package-visible field directly, which needs this class to share the fragment's
   * package.
   */
  public static void injectStepEntryDao(StepDayFragment instance, StepEntryDao stepEntryDao) {
    instance.stepEntryDao = stepEntryDao;
  }
}

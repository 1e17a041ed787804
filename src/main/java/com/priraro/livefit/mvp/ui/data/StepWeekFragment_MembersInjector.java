/*
 * Fills the injected fields of a StepWeekFragment. The presenter goes through the base fragment's
 * injector and the StepEntryDao is set directly. Each injectMembers call takes a value from each
 * of the two providers, so any sharing of instances depends on how those providers are scoped.
 */
package com.priraro.livefit.mvp.ui.data;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.presenter.StepWeekPresenter;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepWeekFragment_MembersInjector implements MembersInjector<StepWeekFragment> {
  private final Provider<StepWeekPresenter> mPresenterProvider;

  private final Provider<StepEntryDao> stepEntryDaoProvider;

  public StepWeekFragment_MembersInjector(Provider<StepWeekPresenter> mPresenterProvider,
      Provider<StepEntryDao> stepEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.stepEntryDaoProvider = stepEntryDaoProvider;
  }

  public static MembersInjector<StepWeekFragment> create(
      Provider<StepWeekPresenter> mPresenterProvider,
      Provider<StepEntryDao> stepEntryDaoProvider) {
    return new StepWeekFragment_MembersInjector(mPresenterProvider, stepEntryDaoProvider);
  }

  @Override
  public void injectMembers(StepWeekFragment instance) {
    // The fragment's time listener uses both the presenter and stepEntryDao, so both must be set
    // before a time change fires.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectStepEntryDao(instance, stepEntryDaoProvider.get());
  }

  /**
   * Static, so other injection code can set the field without an injector instance. It can write
   * the package-private field only because this class sits in the same package.
   */
  public static void injectStepEntryDao(StepWeekFragment instance, StepEntryDao stepEntryDao) {
    instance.stepEntryDao = stepEntryDao;
  }
}

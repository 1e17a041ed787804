/*
 * Fills a MyWeeklyActivity's injected fields from three Dagger providers: the presenter goes
 * through the base MVP activity's injector, and the step and sleep DAOs go through this class's
 * own static setters. The constructor and create only store the providers. Each injectMembers call
 * asks every provider for a value and writes it straight into the instance.
 */
package com.priraro.livefit.mvp.ui.mine;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.presenter.MyWeeklyPresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWeeklyActivity_MembersInjector
    implements MembersInjector<MyWeeklyActivity> {
  /**
   * Each provider is read once per injectMembers call, so whether the activity gets a shared
   * object or a new one depends on how that provider is scoped.
   */
  private final Provider<MyWeeklyPresenter> mPresenterProvider;

  private final Provider<StepEntryDao> stepEntryDaoProvider;

  private final Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider;

  public MyWeeklyActivity_MembersInjector(
      Provider<MyWeeklyPresenter> mPresenterProvider,
      Provider<StepEntryDao> stepEntryDaoProvider,
      Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.stepEntryDaoProvider = stepEntryDaoProvider;
    this.sleepOriginalEntryDaoProvider = sleepOriginalEntryDaoProvider;
  }

  public static MembersInjector<MyWeeklyActivity> create(
      Provider<MyWeeklyPresenter> mPresenterProvider,
      Provider<StepEntryDao> stepEntryDaoProvider,
      Provider<SleepOriginalEntryDao> sleepOriginalEntryDaoProvider) {
    return new MyWeeklyActivity_MembersInjector(mPresenterProvider, stepEntryDaoProvider, sleepOriginalEntryDaoProvider);
  }

  @Override
  public void injectMembers(MyWeeklyActivity instance) {
    // The presenter field is declared on the base activity, so its base injector sets it; the two
    // DAO setters follow.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectStepEntryDao(instance, stepEntryDaoProvider.get());
    injectSleepOriginalEntryDao(instance, sleepOriginalEntryDaoProvider.get());
  }

  /**
   * Public static so other code can set this one field on its own; it assigns the field directly,
   * so the field cannot be private.
   */
  public static void injectStepEntryDao(MyWeeklyActivity instance, StepEntryDao stepEntryDao) {
    instance.stepEntryDao = stepEntryDao;
  }

  public static void injectSleepOriginalEntryDao(MyWeeklyActivity instance,
      SleepOriginalEntryDao sleepOriginalEntryDao) {
    instance.sleepOriginalEntryDao = sleepOriginalEntryDao;
  }
}

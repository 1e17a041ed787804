/*
 * Supplies the StepEntryDao of MyWeeklyModule; get() and the static provideStepEntryDao() share
 * one path, which calls the module method and checks its result.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.db.StepEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWeeklyModule_ProvideStepEntryDaoFactory implements Factory<StepEntryDao> {
  @Override
  public StepEntryDao get() {
    return provideStepEntryDao();
  }

  public static MyWeeklyModule_ProvideStepEntryDaoFactory create() {
    // The same instance is returned every time; the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static StepEntryDao provideStepEntryDao() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(MyWeeklyModule.provideStepEntryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MyWeeklyModule_ProvideStepEntryDaoFactory INSTANCE = new MyWeeklyModule_ProvideStepEntryDaoFactory();
  }
}

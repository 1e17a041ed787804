/*
 * Supplies the ClockEntryDao of ClockModule; one stateless instance serves every caller, and both
 * get() and the static provideClockEntryDao() call the module method and refuse null.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.db.ClockEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockModule_ProvideClockEntryDaoFactory implements Factory<ClockEntryDao> {
  @Override
  public ClockEntryDao get() {
    return provideClockEntryDao();
  }

  public static ClockModule_ProvideClockEntryDaoFactory create() {
    // The same instance is returned every time; this is harmless because the factory has no
    // fields.
    return InstanceHolder.INSTANCE;
  }

  public static ClockEntryDao provideClockEntryDao() {
    // Throws NullPointerException with this message if the application's DaoSession yields no
    // ClockEntryDao.
    return Preconditions.checkNotNull(ClockModule.provideClockEntryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ClockModule_ProvideClockEntryDaoFactory INSTANCE = new ClockModule_ProvideClockEntryDaoFactory();
  }
}

/*
 * Supplies the SportEntryDao of SportDataModule; one stateless instance serves every caller, and
 * both get() and the static provideSportEntryDao() call the module method and check its result.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.db.SportEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SportDataModule_ProvideSportEntryDaoFactory implements Factory<SportEntryDao> {
  @Override
  public SportEntryDao get() {
    return provideSportEntryDao();
  }

  public static SportDataModule_ProvideSportEntryDaoFactory create() {
    // Returns the same instance each time, which the JVM builds on first use of the holder.
    return InstanceHolder.INSTANCE;
  }

  public static SportEntryDao provideSportEntryDao() {
    // Throws NullPointerException with this message if the DaoSession returns no SportEntryDao.
    return Preconditions.checkNotNull(SportDataModule.provideSportEntryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SportDataModule_ProvideSportEntryDaoFactory INSTANCE = new SportDataModule_ProvideSportEntryDaoFactory();
  }
}

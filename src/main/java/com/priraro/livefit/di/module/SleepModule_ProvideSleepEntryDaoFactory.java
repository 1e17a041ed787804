/*
 * Supplies the SleepOriginalEntryDao of SleepModule through a single stateless factory; get()
 * delegates to the static provideSleepEntryDao(), which calls the module method and refuses null.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.db.SleepOriginalEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepModule_ProvideSleepEntryDaoFactory implements Factory<SleepOriginalEntryDao> {
  @Override
  public SleepOriginalEntryDao get() {
    return provideSleepEntryDao();
  }

  public static SleepModule_ProvideSleepEntryDaoFactory create() {
    // Every call returns the lazily built holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static SleepOriginalEntryDao provideSleepEntryDao() {
    // A null DAO from the application's DaoSession fails here with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(SleepModule.provideSleepEntryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SleepModule_ProvideSleepEntryDaoFactory INSTANCE = new SleepModule_ProvideSleepEntryDaoFactory();
  }
}

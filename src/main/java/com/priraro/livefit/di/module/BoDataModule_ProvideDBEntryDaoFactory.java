/*
 * Supplies the DBEntryDao of BoDataModule through one shared, stateless factory; both get() and
 * the static provideDBEntryDao() call the module method and reject a null result.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.db.DBEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoDataModule_ProvideDBEntryDaoFactory implements Factory<DBEntryDao> {
  @Override
  public DBEntryDao get() {
    return provideDBEntryDao();
  }

  public static BoDataModule_ProvideDBEntryDaoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DBEntryDao provideDBEntryDao() {
    // A null DAO from the DaoSession fails here with a NullPointerException carrying this message,
    // before any caller receives it.
    return Preconditions.checkNotNull(BoDataModule.provideDBEntryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final BoDataModule_ProvideDBEntryDaoFactory INSTANCE = new BoDataModule_ProvideDBEntryDaoFactory();
  }
}

/*
 * Supplies the DBEntryDao of BpDataModule through one shared, stateless factory; get() and the
 * static provideDBEntryDao() both end in the module method, which reads the DAO from the
 * application's DaoSession.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.db.DBEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BpDataModule_ProvideDBEntryDaoFactory implements Factory<DBEntryDao> {
  @Override
  public DBEntryDao get() {
    return provideDBEntryDao();
  }

  public static BpDataModule_ProvideDBEntryDaoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DBEntryDao provideDBEntryDao() {
    // A null DAO stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(BpDataModule.provideDBEntryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final BpDataModule_ProvideDBEntryDaoFactory INSTANCE = new BpDataModule_ProvideDBEntryDaoFactory();
  }
}

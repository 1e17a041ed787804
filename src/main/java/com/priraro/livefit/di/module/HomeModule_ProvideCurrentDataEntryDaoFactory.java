/*
 * Supplies the CurrentDataEntryDao declared in HomeModule through a single stateless factory;
 * get() delegates to the static provideCurrentDataEntryDao(), which calls the module method and
 * checks its result.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.db.CurrentDataEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideCurrentDataEntryDaoFactory implements Factory<CurrentDataEntryDao> {
  @Override
  public CurrentDataEntryDao get() {
    return provideCurrentDataEntryDao();
  }

  public static HomeModule_ProvideCurrentDataEntryDaoFactory create() {
    // Repeated create() calls return one shared object, which the holder class builds lazily.
    return InstanceHolder.INSTANCE;
  }

  public static CurrentDataEntryDao provideCurrentDataEntryDao() {
    // A null CurrentDataEntryDao from the DaoSession ends here in a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(HomeModule.provideCurrentDataEntryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HomeModule_ProvideCurrentDataEntryDaoFactory INSTANCE = new HomeModule_ProvideCurrentDataEntryDaoFactory();
  }
}

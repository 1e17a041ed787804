/*
 * Supplies a non-null UserEntryDao to Dagger by delegating to the module's static provider and
 * rejecting a null result; one shared factory instance is handed out through a holder class that
 * loads on first use.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.db.UserEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserEntryDaoFactory implements Factory<UserEntryDao> {
  @Override
  public UserEntryDao get() {
    return provideUserEntryDao();
  }

  public static UserInfoModule_ProvideUserEntryDaoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserEntryDao provideUserEntryDao() {
    // A null DAO from the session fails here, instead of reaching the code it is injected into.
    return Preconditions.checkNotNull(UserInfoModule.provideUserEntryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final UserInfoModule_ProvideUserEntryDaoFactory INSTANCE = new UserInfoModule_ProvideUserEntryDaoFactory();
  }
}

/*
 * Dagger Factory for UserModel. A single factory comes from create(), and get() returns a new
 * UserModel on each call.
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class UserModel_Factory implements Factory<UserModel> {
  @Override
  public UserModel get() {
    return newInstance();
  }

  public static UserModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserModel newInstance() {
    return new UserModel();
  }

  /**
   * The holder class delays creating the factory until create() is first used.
   */
  private static final class InstanceHolder {
    private static final UserModel_Factory INSTANCE = new UserModel_Factory();
  }
}

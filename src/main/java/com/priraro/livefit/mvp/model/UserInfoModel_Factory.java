/*
 * Dagger Factory for UserInfoModel. create() returns one shared factory, and each get() constructs
 * a new UserInfoModel through newInstance().
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
  @Override
  public UserInfoModel get() {
    return newInstance();
  }

  public static UserInfoModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInfoModel newInstance() {
    return new UserInfoModel();
  }

  /**
   * INSTANCE is built once, when this holder class first loads.
   */
  private static final class InstanceHolder {
    private static final UserInfoModel_Factory INSTANCE = new UserInfoModel_Factory();
  }
}

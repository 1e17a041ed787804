/*
 * Dagger Factory for ClockModel. It has one shared instance from create(), and each get() call
 * constructs a new ClockModel.
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class ClockModel_Factory implements Factory<ClockModel> {
  @Override
  public ClockModel get() {
    return newInstance();
  }

  public static ClockModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClockModel newInstance() {
    return new ClockModel();
  }

  /**
   * The holder idiom builds INSTANCE lazily, on first use of create().
   */
  private static final class InstanceHolder {
    private static final ClockModel_Factory INSTANCE = new ClockModel_Factory();
  }
}

/*
 * Dagger Factory for SleepModel. A single factory is shared via create(), and each get() returns a
 * new SleepModel.
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class SleepModel_Factory implements Factory<SleepModel> {
  @Override
  public SleepModel get() {
    return newInstance();
  }

  public static SleepModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SleepModel newInstance() {
    return new SleepModel();
  }

  /**
   * INSTANCE is built lazily when this holder first loads.
   */
  private static final class InstanceHolder {
    private static final SleepModel_Factory INSTANCE = new SleepModel_Factory();
  }
}

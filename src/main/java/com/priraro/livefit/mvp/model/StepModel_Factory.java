/*
 * Dagger Factory for StepModel. It has one shared instance via create(), and a new StepModel is
 * built on every get().
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class StepModel_Factory implements Factory<StepModel> {
  @Override
  public StepModel get() {
    return newInstance();
  }

  public static StepModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StepModel newInstance() {
    return new StepModel();
  }

  /**
   * The nested class builds INSTANCE lazily, on first access.
   */
  private static final class InstanceHolder {
    private static final StepModel_Factory INSTANCE = new StepModel_Factory();
  }
}

/*
 * Dagger Factory for BoDataModel. create() hands back one shared factory held in a nested class,
 * and each get() builds a fresh model through newInstance().
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class BoDataModel_Factory implements Factory<BoDataModel> {
  @Override
  public BoDataModel get() {
    return newInstance();
  }

  public static BoDataModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoDataModel newInstance() {
    return new BoDataModel();
  }

  /**
   * The holder class is only initialised on first access, so the shared factory is built lazily
   * and once.
   */
  private static final class InstanceHolder {
    private static final BoDataModel_Factory INSTANCE = new BoDataModel_Factory();
  }
}

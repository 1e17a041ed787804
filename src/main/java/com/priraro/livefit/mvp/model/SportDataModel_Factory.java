/*
 * Dagger Factory for SportDataModel. create() returns one lazily built factory, and get() calls
 * newInstance() to construct a separate SportDataModel each time.
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class SportDataModel_Factory implements Factory<SportDataModel> {
  @Override
  public SportDataModel get() {
    return newInstance();
  }

  public static SportDataModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SportDataModel newInstance() {
    return new SportDataModel();
  }

  /**
   * Holder idiom: INSTANCE is created once, on first use.
   */
  private static final class InstanceHolder {
    private static final SportDataModel_Factory INSTANCE = new SportDataModel_Factory();
  }
}

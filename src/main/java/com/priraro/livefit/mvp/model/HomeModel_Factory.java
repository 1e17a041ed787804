/*
 * Dagger Factory for HomeModel. create() gives the one lazily made factory, and get() returns a
 * new HomeModel each time via newInstance().
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class HomeModel_Factory implements Factory<HomeModel> {
  @Override
  public HomeModel get() {
    return newInstance();
  }

  public static HomeModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeModel newInstance() {
    return new HomeModel();
  }

  /**
   * INSTANCE is created when this holder class first loads.
   */
  private static final class InstanceHolder {
    private static final HomeModel_Factory INSTANCE = new HomeModel_Factory();
  }
}

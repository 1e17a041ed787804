/*
 * Dagger Factory for MainModel. create() returns one shared factory, and get() always constructs a
 * new MainModel.
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class MainModel_Factory implements Factory<MainModel> {
  @Override
  public MainModel get() {
    return newInstance();
  }

  public static MainModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainModel newInstance() {
    return new MainModel();
  }

  /**
   * The holder class defers building INSTANCE until create() is first called.
   */
  private static final class InstanceHolder {
    private static final MainModel_Factory INSTANCE = new MainModel_Factory();
  }
}

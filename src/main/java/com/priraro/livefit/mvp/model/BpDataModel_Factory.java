/*
 * Dagger Factory for BpDataModel. create() returns one lazily built shared factory, and get()
 * returns a new BpDataModel on every call.
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class BpDataModel_Factory implements Factory<BpDataModel> {
  @Override
  public BpDataModel get() {
    return newInstance();
  }

  public static BpDataModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BpDataModel newInstance() {
    return new BpDataModel();
  }

  /**
   * A nested holder defers building the factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final BpDataModel_Factory INSTANCE = new BpDataModel_Factory();
  }
}

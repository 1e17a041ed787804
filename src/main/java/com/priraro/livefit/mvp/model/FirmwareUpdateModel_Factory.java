/*
 * Dagger Factory for FirmwareUpdateModel. It does no caching of its own: get() always builds a new
 * model. The activity scope is applied outside this class, and create() returns one shared
 * factory.
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class FirmwareUpdateModel_Factory implements Factory<FirmwareUpdateModel> {
  @Override
  public FirmwareUpdateModel get() {
    return newInstance();
  }

  public static FirmwareUpdateModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirmwareUpdateModel newInstance() {
    return new FirmwareUpdateModel();
  }

  /**
   * The nested class delays creating the shared factory until it is first requested.
   */
  private static final class InstanceHolder {
    private static final FirmwareUpdateModel_Factory INSTANCE = new FirmwareUpdateModel_Factory();
  }
}

/*
 * Dagger Factory for HrDataModel. The shared factory comes from create(), and every get() makes a
 * new HrDataModel.
 */
package com.priraro.livefit.mvp.model;

import dagger.internal.Factory;

public final class HrDataModel_Factory implements Factory<HrDataModel> {
  @Override
  public HrDataModel get() {
    return newInstance();
  }

  public static HrDataModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HrDataModel newInstance() {
    return new HrDataModel();
  }

  /**
   * Lazy holder, so the factory is built on the first create() call only.
   */
  private static final class InstanceHolder {
    private static final HrDataModel_Factory INSTANCE = new HrDataModel_Factory();
  }
}

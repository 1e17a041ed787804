/*
 * Supplies the tab fragment list declared in MainModule; get() and the static
 * provideFragmentList() both call MainModule.provideFragmentList and refuse a null result.
 */
package com.priraro.livefit.di.module;

import com.priraro.themvp.base.BaseMvpFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * get() returns a new list on every call; the component's DoubleCheck keeps the first one.
 */
@SuppressWarnings("rawtypes")
public final class MainModule_ProvideFragmentListFactory implements Factory<List<BaseMvpFragment>> {
  @Override
  public List<BaseMvpFragment> get() {
    return provideFragmentList();
  }

  /**
   * Always returns the same holder instance; sharing it is harmless because the factory has no
   * fields.
   */
  public static MainModule_ProvideFragmentListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<BaseMvpFragment> provideFragmentList() {
    // The module returns a new ArrayList, so this check cannot fail unless that method changes.
    return Preconditions.checkNotNull(MainModule.provideFragmentList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final MainModule_ProvideFragmentListFactory INSTANCE = new MainModule_ProvideFragmentListFactory();
  }
}

/*
 * Creates DialRecommendPresenter objects for Dagger. create wraps a view provider, and each get()
 * call pulls a view from it and builds a new presenter through newInstance. The factory adds no
 * caching of its own, so any reuse across calls has to come from outside this class.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.DialRecommendContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialRecommendPresenter_Factory implements Factory<DialRecommendPresenter> {
  private final Provider<DialRecommendContract.View> viewProvider;

  public DialRecommendPresenter_Factory(Provider<DialRecommendContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DialRecommendPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DialRecommendPresenter_Factory create(
      Provider<DialRecommendContract.View> viewProvider) {
    return new DialRecommendPresenter_Factory(viewProvider);
  }

  public static DialRecommendPresenter newInstance(DialRecommendContract.View view) {
    return new DialRecommendPresenter(view);
  }
}

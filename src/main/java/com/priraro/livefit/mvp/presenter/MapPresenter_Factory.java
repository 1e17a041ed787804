/*
 * Dagger factory that builds a MapPresenter from a provider of its view: get pulls a view on every
 * call and returns a new presenter, while newInstance uses a view already in hand.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.MapContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<MapContract.View> viewProvider;

  public MapPresenter_Factory(Provider<MapContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MapPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static MapPresenter_Factory create(Provider<MapContract.View> viewProvider) {
    return new MapPresenter_Factory(viewProvider);
  }

  public static MapPresenter newInstance(MapContract.View view) {
    return new MapPresenter(view);
  }
}

/*
 * Dagger factory for MyWeeklyPresenter that holds one provider for the model and one for the view.
 * Each get call pulls a fresh value from both providers, model first, and returns a new presenter,
 * with no instance cached here. create wraps the two providers, and newInstance builds a presenter
 * from values already resolved.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.MyWeeklyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWeeklyPresenter_Factory implements Factory<MyWeeklyPresenter> {
  private final Provider<MyWeeklyContract.Model> modelProvider;

  private final Provider<MyWeeklyContract.View> viewProvider;

  public MyWeeklyPresenter_Factory(Provider<MyWeeklyContract.Model> modelProvider,
      Provider<MyWeeklyContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyWeeklyPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static MyWeeklyPresenter_Factory create(Provider<MyWeeklyContract.Model> modelProvider,
      Provider<MyWeeklyContract.View> viewProvider) {
    return new MyWeeklyPresenter_Factory(modelProvider, viewProvider);
  }

  public static MyWeeklyPresenter newInstance(MyWeeklyContract.Model model,
      MyWeeklyContract.View view) {
    return new MyWeeklyPresenter(model, view);
  }
}

package com.priraro.livefit.di.module;

import androidx.fragment.app.FragmentManager;

import com.priraro.livefit.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not a singleton, since it holds the view provider it was created with. get() asks the view for
 * its activity at call time.
 */
public final class MainModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvideFragmentManagerFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(viewProvider.get());
  }

  public static MainModule_ProvideFragmentManagerFactory create(
      Provider<MainContract.View> viewProvider) {
    return new MainModule_ProvideFragmentManagerFactory(viewProvider);
  }

  public static FragmentManager provideFragmentManager(MainContract.View view) {
    return Preconditions.checkNotNull(MainModule.provideFragmentManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}

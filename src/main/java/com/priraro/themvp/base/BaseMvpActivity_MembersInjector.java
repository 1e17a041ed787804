/*
 * Dagger members injector for BaseMvpActivity: it keeps a Provider of the presenter type, and
 * injectMembers takes one presenter from it per call and writes it into the activity through the
 * static injectMPresenter.
 */
package com.priraro.themvp.base;

import com.priraro.themvp.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseMvpActivity's presenter. The components and the activity injectors call
 * injectMPresenter directly.
 */
@SuppressWarnings("rawtypes")
public final class BaseMvpActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseMvpActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMvpActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<P> instance) {
    // The provider is asked on every call, so whether two activities share a presenter is decided
    // by that provider, not here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the public field directly.
   */
  public static <P extends BasePresenter> void injectMPresenter(BaseMvpActivity<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

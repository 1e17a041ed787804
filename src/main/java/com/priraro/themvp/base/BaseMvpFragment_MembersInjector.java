package com.priraro.themvp.base;

import com.priraro.themvp.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseMvpFragment's presenter. The components and the fragment injectors call
 * injectMPresenter directly.
 */
@SuppressWarnings("rawtypes")
public final class BaseMvpFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseMvpFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMvpFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the protected field directly, so this class must stay in BaseMvpFragment's package.
   */
  public static <P extends BasePresenter> void injectMPresenter(BaseMvpFragment<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

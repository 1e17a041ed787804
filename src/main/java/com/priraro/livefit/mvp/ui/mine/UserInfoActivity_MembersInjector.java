/*
 * Supplies UserInfoActivity's presenter: each injectMembers call takes one instance from the
 * provider and sets it, through BaseMvpActivity_MembersInjector, into the mPresenter field
 * inherited from BaseMvpActivity.
 */
package com.priraro.livefit.mvp.ui.mine;

import com.priraro.livefit.mvp.presenter.UserInfoPresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserInfoActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // get() is called once per injection; whether it returns a fresh presenter depends on how the
    // provider is bound.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

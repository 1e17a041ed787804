/*
 * Supplies UserInfoActivity with its presenter. The Builder takes a non-null view and
 * AppComponent, build() checks that both were supplied, and the component keeps only the view.
 * Each inject builds a new UserInfoPresenter from a fresh UserInfoModel and that view, and sets it
 * as the activity's presenter.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.UserInfoContract;
import com.priraro.livefit.mvp.model.UserInfoModel;
import com.priraro.livefit.mvp.presenter.UserInfoPresenter;
import com.priraro.livefit.mvp.ui.mine.UserInfoActivity;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerUserInfoComponent implements UserInfoComponent {
  private final UserInfoContract.View view;

  private DaggerUserInfoComponent(AppComponent appComponent,
      UserInfoContract.View viewParam) {

    this.view = viewParam;
  }

  public static UserInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter and model per call; nothing is cached, so injecting twice replaces the
   * activity's presenter with a different instance.
   */
  private UserInfoPresenter getUserInfoPresenter() {
    return new UserInfoPresenter(new UserInfoModel(), view);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectUserInfoActivity(activity);
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getUserInfoPresenter());
    return instance;
  }

  private static final class Builder implements UserInfoComponent.Builder {
    private UserInfoContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(UserInfoContract.View view) {
      // checkNotNull throws NullPointerException at once on null, rather than leaving the error
      // for build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserInfoComponent build() {
      // Both setters are required; a missing one makes build() throw IllegalStateException, with
      // the view checked before the AppComponent.
      Preconditions.checkBuilderRequirement(view, UserInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserInfoComponent(appComponent, view);
    }
  }
}

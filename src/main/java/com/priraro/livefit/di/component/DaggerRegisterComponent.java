/*
 * Wires RegisterActivity to a RegisterPresenter built from a user model and the activity's view.
 * The builder requires both a view and an AppComponent, and the constructor sets up two providers
 * in initialize. Only the presenter provider caches through DoubleCheck, so every injection
 * through one component instance receives the same presenter.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.RegisterContract;
import com.priraro.livefit.mvp.model.UserModel_Factory;
import com.priraro.livefit.mvp.presenter.RegisterPresenter;
import com.priraro.livefit.mvp.presenter.RegisterPresenter_Factory;
import com.priraro.livefit.mvp.ui.user.RegisterActivity;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterContract.View> viewProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private DaggerRegisterComponent(AppComponent appComponentParam, RegisterContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final RegisterContract.View viewParam) {

    this.viewProvider = InstanceFactory.create(viewParam);

    // The UserModel factory is passed in directly, with no DoubleCheck of its own. viewProvider
    // must be assigned above this line because the presenter factory takes it.
    this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenter_Factory.create((Provider) UserModel_Factory.create(), viewProvider));
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // Reads the cached presenter, so on the first call this builds it and on later calls it
    // returns the same one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements RegisterComponent.Builder {
    private RegisterContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(RegisterContract.View view) {
      // checkNotNull throws NullPointerException for a null view, and calling the setter again
      // replaces the earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegisterComponent build() {
      // Throws IllegalStateException if either setter was skipped, so an incomplete builder never
      // reaches the constructor.
      Preconditions.checkBuilderRequirement(view, RegisterContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegisterComponent(appComponent, view);
    }
  }
}

/*
 * Wires SportDataActivity to a SportDataPresenter and a DAO for sport entries. The builder gathers
 * a view and an AppComponent, the constructor stores the view and calls initialize, and inject
 * sets the presenter and DAO on the activity. Each injection builds a new presenter around a new
 * SportDataModel. The DAO provider is DoubleCheck-wrapped, so repeated injections through one
 * component instance share one DAO.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.di.module.SportDataModule_ProvideSportEntryDaoFactory;
import com.priraro.livefit.mvp.contract.SportDataContract;
import com.priraro.livefit.mvp.model.SportDataModel;
import com.priraro.livefit.mvp.presenter.SportDataPresenter;
import com.priraro.livefit.mvp.ui.data.SportDataActivity;
import com.priraro.livefit.mvp.ui.data.SportDataActivity_MembersInjector;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSportDataComponent implements SportDataComponent {
  private final SportDataContract.View view;

  private Provider<SportEntryDao> provideSportEntryDaoProvider;

  private DaggerSportDataComponent(AppComponent appComponentParam,
      SportDataContract.View viewParam) {
    // The final view field is what every presenter built in getSportDataPresenter receives.
    this.view = viewParam;
    initialize(appComponentParam, viewParam);
  }

  public static SportDataComponent.Builder builder() {
    return new Builder();
  }

  // No caching applies here, so each call returns a distinct presenter with its own
  // SportDataModel.
  private SportDataPresenter getSportDataPresenter() {
      return new SportDataPresenter(new SportDataModel(), view);
  }

  private void initialize(final AppComponent appComponentParam,
      final SportDataContract.View viewParam) {

    // Wrapping in DoubleCheck means the module factory creates the DAO only on the first get.
    this.provideSportEntryDaoProvider = DoubleCheck.provider(SportDataModule_ProvideSportEntryDaoFactory.create());
  }

  @Override
  public void inject(SportDataActivity sportDataActivity) {
    injectSportDataActivity(sportDataActivity);
  }

  private SportDataActivity injectSportDataActivity(SportDataActivity instance) {
    // The presenter goes through the shared base activity injector and the DAO through
    // SportDataActivity's own injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSportDataPresenter());
    SportDataActivity_MembersInjector.injectSportEntryDao(instance, provideSportEntryDaoProvider.get());
    return instance;
  }

  private static final class Builder implements SportDataComponent.Builder {
    private SportDataContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SportDataContract.View view) {
      // A null view throws NullPointerException here, and calling the setter again replaces the
      // earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SportDataComponent build() {
      // Throws IllegalStateException if view or appComponent was not supplied before build.
      Preconditions.checkBuilderRequirement(view, SportDataContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSportDataComponent(appComponent, view);
    }
  }
}

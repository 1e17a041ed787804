/*
 * Wires SleepWeekFragment to a SleepWeekPresenter and a sleep-entry DAO. The view passed to the
 * builder is kept in a final field and handed to a new presenter, built with a new SleepModel, on
 * every inject call. The DAO provider is set up in initialize and wrapped in DoubleCheck, so it
 * yields one DAO per component instance however many fragments it injects.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.di.module.SleepModule_ProvideSleepEntryDaoFactory;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.model.SleepModel;
import com.priraro.livefit.mvp.presenter.SleepWeekPresenter;
import com.priraro.livefit.mvp.ui.data.SleepWeekFragment;
import com.priraro.livefit.mvp.ui.data.SleepWeekFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSleepWeekComponent implements SleepWeekComponent {
  private final SleepContract.View view;

  private Provider<SleepOriginalEntryDao> provideSleepEntryDaoProvider;

  private DaggerSleepWeekComponent(AppComponent appComponentParam, SleepContract.View viewParam) {
    this.view = viewParam;
    initialize(appComponentParam, viewParam);
  }

  public static SleepWeekComponent.Builder builder() {
    return new Builder();
  }

  // Called once per injection, so two fragments injected by this component get two presenters
  // built on the same view.
  private SleepWeekPresenter getSleepWeekPresenter() {
      return new SleepWeekPresenter(new SleepModel(), view);
  }

  private void initialize(final AppComponent appComponentParam, final SleepContract.View viewParam) {

    // The DAO factory takes no inputs from this component, so DoubleCheck alone decides reuse: the
    // first get creates the DAO and later calls return it.
    this.provideSleepEntryDaoProvider = DoubleCheck.provider(SleepModule_ProvideSleepEntryDaoFactory.create());
  }

  @Override
  public void inject(SleepWeekFragment sleepWeekFragment) {
    injectSleepWeekFragment(sleepWeekFragment);
  }

  private SleepWeekFragment injectSleepWeekFragment(SleepWeekFragment instance) {
    // Sets the base fragment's presenter first, then the fragment's own DAO field. The returned
    // instance is ignored by inject.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getSleepWeekPresenter());
    SleepWeekFragment_MembersInjector.injectSleepOriginalEntryDao(instance, provideSleepEntryDaoProvider.get());
    return instance;
  }

  private static final class Builder implements SleepWeekComponent.Builder {
    private SleepContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SleepContract.View view) {
      // checkNotNull rejects a null view with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SleepWeekComponent build() {
      // Both values must have been set, or build throws IllegalStateException before any component
      // exists.
      Preconditions.checkBuilderRequirement(view, SleepContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSleepWeekComponent(appComponent, view);
    }
  }
}

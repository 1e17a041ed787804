/*
 * Sets up a StepWeekFragment with its presenter and step-entry DAO. The Builder records a non-null
 * view and AppComponent, and build() confirms both before constructing the component. The
 * constructor keeps the view and installs a caching DAO provider. Every inject passes the fragment
 * a newly made StepWeekPresenter, built on a new StepModel and the stored view, plus the shared
 * DAO.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.di.module.StepModule_ProvideStepEntryDaoFactory;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.StepModel;
import com.priraro.livefit.mvp.presenter.StepWeekPresenter;
import com.priraro.livefit.mvp.ui.data.StepWeekFragment;
import com.priraro.livefit.mvp.ui.data.StepWeekFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStepWeekComponent implements StepWeekComponent {
  private final StepContract.View view;

  private Provider<StepEntryDao> provideStepEntryDaoProvider;

  private DaggerStepWeekComponent(AppComponent appComponent,
      StepContract.View viewParam) {

    this.view = viewParam;
    // Must run in the constructor so the provider exists before any inject call reaches
    // provideStepEntryDaoProvider.get(); otherwise that call would hit a null field.
    initialize(appComponent, viewParam);

  }

  public static StepWeekComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call allocates a new presenter and model; only the view is shared.
   */
  private StepWeekPresenter getStepWeekPresenter() {
    return new StepWeekPresenter(new StepModel(), view);
  }

  private void initialize(final AppComponent appComponent,
      final StepContract.View viewParam) {
    this.provideStepEntryDaoProvider = DoubleCheck.provider(StepModule_ProvideStepEntryDaoFactory.create());
  }

  @Override
  public void inject(StepWeekFragment fragment) {
    injectStepWeekFragment(fragment);
  }

  private StepWeekFragment injectStepWeekFragment(StepWeekFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getStepWeekPresenter());
    StepWeekFragment_MembersInjector.injectStepEntryDao(instance, provideStepEntryDaoProvider.get());
    return instance;
  }

  private static final class Builder implements StepWeekComponent.Builder {
    private StepContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(StepContract.View view) {
      // Null fails fast here with NullPointerException instead of surfacing later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public StepWeekComponent build() {
      Preconditions.checkBuilderRequirement(view, StepContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStepWeekComponent(appComponent, view);
    }
  }
}

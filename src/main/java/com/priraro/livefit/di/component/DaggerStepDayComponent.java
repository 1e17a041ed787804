/*
 * Wires a StepDayFragment with its presenter and step-entry DAO. The nested Builder collects a
 * non-null view and AppComponent. build() checks that both are set and constructs the component,
 * whose constructor stores the view and sets up a caching DAO provider. Each inject call then
 * gives the fragment a freshly built StepDayPresenter over a new StepModel and the stored view,
 * plus the DAO from that cached provider.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.di.module.StepModule_ProvideStepEntryDaoFactory;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.StepModel;
import com.priraro.livefit.mvp.presenter.StepDayPresenter;
import com.priraro.livefit.mvp.ui.data.StepDayFragment;
import com.priraro.livefit.mvp.ui.data.StepDayFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStepDayComponent implements StepDayComponent {
  private final StepContract.View view;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the DAO and later calls on this component
   * return that same instance.
   */
  private Provider<StepEntryDao> provideStepEntryDaoProvider;

  private DaggerStepDayComponent(AppComponent appComponent,
      StepContract.View viewParam) {

    this.view = viewParam;
    initialize(appComponent, viewParam);

  }

  public static StepDayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every call yields a separate presenter and StepModel, though all of them share the
   * one view.
   */
  private StepDayPresenter getStepDayPresenter() {
    return new StepDayPresenter(new StepModel(), view);
  }

  private void initialize(final AppComponent appComponent,
      final StepContract.View viewParam) {
    this.provideStepEntryDaoProvider = DoubleCheck.provider(StepModule_ProvideStepEntryDaoFactory.create());
  }

  @Override
  public void inject(StepDayFragment fragment) {
    injectStepDayFragment(fragment);
  }

  private StepDayFragment injectStepDayFragment(StepDayFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getStepDayPresenter());
    StepDayFragment_MembersInjector.injectStepEntryDao(instance, provideStepEntryDaoProvider.get());
    return instance;
  }

  private static final class Builder implements StepDayComponent.Builder {
    private StepContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(StepContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public StepDayComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called, so a
      // half-filled builder cannot produce a component.
      Preconditions.checkBuilderRequirement(view, StepContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStepDayComponent(appComponent, view);
    }
  }
}

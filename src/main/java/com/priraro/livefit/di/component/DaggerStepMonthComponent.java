/*
 * Injects a StepMonthFragment with a presenter and a step-entry DAO. Its Builder takes a non-null
 * view and AppComponent, and build() refuses to proceed unless both were set. The constructor then
 * stores the view and prepares a DAO provider. On inject, the fragment receives a new
 * StepMonthPresenter over a fresh StepModel and the stored view, and the DAO from the provider.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.di.module.StepModule_ProvideStepEntryDaoFactory;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.StepModel;
import com.priraro.livefit.mvp.presenter.StepMonthPresenter;
import com.priraro.livefit.mvp.ui.data.StepMonthFragment;
import com.priraro.livefit.mvp.ui.data.StepMonthFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStepMonthComponent implements StepMonthComponent {
  private final StepContract.View view;

  /**
   * DoubleCheck memoizes the factory: the DAO is created lazily on the first get() and reused for
   * every later injection from this component.
   */
  private Provider<StepEntryDao> provideStepEntryDaoProvider;

  private DaggerStepMonthComponent(AppComponent appComponent,
      StepContract.View viewParam) {

    this.view = viewParam;
    initialize(appComponent, viewParam);

  }

  public static StepMonthComponent.Builder builder() {
    return new Builder();
  }

  private StepMonthPresenter getStepMonthPresenter() {
    return new StepMonthPresenter(new StepModel(), view);
  }

  private void initialize(final AppComponent appComponent,
      final StepContract.View viewParam) {
    this.provideStepEntryDaoProvider = DoubleCheck.provider(StepModule_ProvideStepEntryDaoFactory.create());
  }

  @Override
  public void inject(StepMonthFragment fragment) {
    injectStepMonthFragment(fragment);
  }

  private StepMonthFragment injectStepMonthFragment(StepMonthFragment instance) {
    // The presenter is rebuilt on each inject, while the DAO comes from the cached provider, so
    // two fragments injected by one component share a DAO but not a presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getStepMonthPresenter());
    StepMonthFragment_MembersInjector.injectStepEntryDao(instance, provideStepEntryDaoProvider.get());
    return instance;
  }

  private static final class Builder implements StepMonthComponent.Builder {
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
    public StepMonthComponent build() {
      // A missing view or AppComponent raises IllegalStateException; the view is checked first.
      Preconditions.checkBuilderRequirement(view, StepContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStepMonthComponent(appComponent, view);
    }
  }
}

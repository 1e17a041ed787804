/*
 * Wires SleepMonthFragment to a SleepMonthPresenter and a sleep-entry DAO. The builder collects a
 * view and an AppComponent, the constructor keeps the view and calls initialize, and inject then
 * fills the fragment. The presenter is never cached: each injection pairs a new SleepModel with
 * the stored view. The DAO comes from a DoubleCheck provider, so every fragment injected by one
 * component instance shares a single DAO.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.di.module.SleepModule_ProvideSleepEntryDaoFactory;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.model.SleepModel;
import com.priraro.livefit.mvp.presenter.SleepMonthPresenter;
import com.priraro.livefit.mvp.ui.data.SleepMonthFragment;
import com.priraro.livefit.mvp.ui.data.SleepMonthFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSleepMonthComponent implements SleepMonthComponent {
  private final SleepContract.View view;

  private Provider<SleepOriginalEntryDao> provideSleepEntryDaoProvider;

  private DaggerSleepMonthComponent(AppComponent appComponentParam, SleepContract.View viewParam) {
    this.view = viewParam;
    initialize(appComponentParam, viewParam);
  }

  public static SleepMonthComponent.Builder builder() {
    return new Builder();
  }

  // Runs on every injection and creates a new SleepModel each time, so presenters and models are
  // never shared between fragments.
  private SleepMonthPresenter getSleepMonthPresenter() {
      return new SleepMonthPresenter(new SleepModel(), view);
  }

  private void initialize(final AppComponent appComponentParam, final SleepContract.View viewParam) {

    // DoubleCheck makes the module factory run at most once per component; later get calls return
    // the first DAO.
    this.provideSleepEntryDaoProvider = DoubleCheck.provider(SleepModule_ProvideSleepEntryDaoFactory.create());
  }

  @Override
  public void inject(SleepMonthFragment sleepMonthFragment) {
    injectSleepMonthFragment(sleepMonthFragment);
  }

  private SleepMonthFragment injectSleepMonthFragment(SleepMonthFragment instance) {
    // The presenter is injected before the DAO, and each comes from a separate source: a direct
    // constructor call for the presenter and the cached provider for the DAO.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getSleepMonthPresenter());
    SleepMonthFragment_MembersInjector.injectSleepOriginalEntryDao(instance, provideSleepEntryDaoProvider.get());
    return instance;
  }

  private static final class Builder implements SleepMonthComponent.Builder {
    private SleepContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SleepContract.View view) {
      // A null view throws NullPointerException at once, and a repeated call overwrites the stored
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SleepMonthComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped.
      Preconditions.checkBuilderRequirement(view, SleepContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSleepMonthComponent(appComponent, view);
    }
  }
}

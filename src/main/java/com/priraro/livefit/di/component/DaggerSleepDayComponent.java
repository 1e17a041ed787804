/*
 * Wires SleepDayFragment to a SleepDayPresenter and a DAO for sleep entries. The constructor
 * stores the view in a final field, then initialize builds the DAO provider, and inject sets both
 * fragment fields. The presenter is made fresh with a new SleepModel on each injection. The DAO
 * provider is DoubleCheck-wrapped and returns one object per component instance.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.di.module.SleepModule_ProvideSleepEntryDaoFactory;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.model.SleepModel;
import com.priraro.livefit.mvp.presenter.SleepDayPresenter;
import com.priraro.livefit.mvp.ui.data.SleepDayFragment;
import com.priraro.livefit.mvp.ui.data.SleepDayFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSleepDayComponent implements SleepDayComponent {
  private final SleepContract.View view;

  private Provider<SleepOriginalEntryDao> provideSleepEntryDaoProvider;

  private DaggerSleepDayComponent(AppComponent appComponentParam, SleepContract.View viewParam) {
    // The final view field is what getSleepDayPresenter hands to each new presenter. initialize
    // only sets up the DAO provider.
    this.view = viewParam;
    initialize(appComponentParam, viewParam);
  }

  public static SleepDayComponent.Builder builder() {
    return new Builder();
  }

  private SleepDayPresenter getSleepDayPresenter() {
      return new SleepDayPresenter(new SleepModel(), view);
  }

  private void initialize(final AppComponent appComponentParam, final SleepContract.View viewParam) {

    this.provideSleepEntryDaoProvider = DoubleCheck.provider(SleepModule_ProvideSleepEntryDaoFactory.create());
  }

  @Override
  public void inject(SleepDayFragment sleepDayFragment) {
    injectSleepDayFragment(sleepDayFragment);
  }

  // The presenter goes through the shared fragment base injector and the DAO through
  // SleepDayFragment's own injector. Injecting a second fragment with the same component gives it
  // a new presenter but the same DAO.
  private SleepDayFragment injectSleepDayFragment(SleepDayFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getSleepDayPresenter());
    SleepDayFragment_MembersInjector.injectSleepOriginalEntryDao(instance, provideSleepEntryDaoProvider.get());
    return instance;
  }

  private static final class Builder implements SleepDayComponent.Builder {
    private SleepContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SleepContract.View view) {
      // checkNotNull throws NullPointerException on a null view, so a null never reaches the
      // presenter.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SleepDayComponent build() {
      // Throws IllegalStateException if view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, SleepContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSleepDayComponent(appComponent, view);
    }
  }
}

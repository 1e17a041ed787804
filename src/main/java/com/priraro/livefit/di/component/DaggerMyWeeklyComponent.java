/*
 * Wires MyWeeklyActivity to a presenter and two DAOs, one for step entries and one for sleep
 * entries. The builder takes a view and an AppComponent, and build checks both before the
 * constructor calls initialize to set up the providers. All providers but the view one are
 * DoubleCheck-wrapped. Each component instance thus makes a single model, presenter and pair of
 * DAOs on first use and reuses them for later injections. The model and view providers must be
 * assigned before the presenter provider, which is built from both.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.di.module.MyWeeklyModule_ProvideSleepEntryDaoFactory;
import com.priraro.livefit.di.module.MyWeeklyModule_ProvideStepEntryDaoFactory;
import com.priraro.livefit.mvp.contract.MyWeeklyContract;
import com.priraro.livefit.mvp.model.entity.MyWeeklyModel;
import com.priraro.livefit.mvp.model.entity.MyWeeklyModel_Factory;
import com.priraro.livefit.mvp.presenter.MyWeeklyPresenter;
import com.priraro.livefit.mvp.presenter.MyWeeklyPresenter_Factory;
import com.priraro.livefit.mvp.ui.mine.MyWeeklyActivity;
import com.priraro.livefit.mvp.ui.mine.MyWeeklyActivity_MembersInjector;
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
public final class DaggerMyWeeklyComponent implements MyWeeklyComponent {
  private Provider<MyWeeklyModel> myWeeklyModelProvider;

  private Provider<MyWeeklyPresenter> myWeeklyPresenterProvider;

  private Provider<MyWeeklyContract.View> viewProvider;

  private Provider<StepEntryDao> provideStepEntryDaoProvider;

  private Provider<SleepOriginalEntryDao> provideSleepEntryDaoProvider;

  private DaggerMyWeeklyComponent(AppComponent appComponentParam, MyWeeklyContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static MyWeeklyComponent.Builder builder() {
    return new Builder();
  }

  // The DAO providers depend on nothing else in this class, so only the presenter line has an
  // ordering need. It reads myWeeklyModelProvider and viewProvider, which would still be null if
  // they were assigned after it.
  private void initialize(final AppComponent appComponentParam, final MyWeeklyContract.View viewParam) {

    this.myWeeklyModelProvider = DoubleCheck.provider(MyWeeklyModel_Factory.create());

    this.viewProvider = InstanceFactory.create(viewParam);

    this.myWeeklyPresenterProvider = DoubleCheck.provider(MyWeeklyPresenter_Factory.create((Provider) myWeeklyModelProvider, viewProvider));

    this.provideStepEntryDaoProvider = DoubleCheck.provider(MyWeeklyModule_ProvideStepEntryDaoFactory.create());

    this.provideSleepEntryDaoProvider = DoubleCheck.provider(MyWeeklyModule_ProvideSleepEntryDaoFactory.create());
  }

  @Override
  public void inject(MyWeeklyActivity myWeeklyActivity) {
    injectMyWeeklyActivity(myWeeklyActivity);
  }

  // The presenter goes in through the shared base activity injector, while the DAOs go through the
  // activity's own injector. inject ignores the returned instance.
  private MyWeeklyActivity injectMyWeeklyActivity(MyWeeklyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, myWeeklyPresenterProvider.get());
    MyWeeklyActivity_MembersInjector.injectStepEntryDao(instance, provideStepEntryDaoProvider.get());
    MyWeeklyActivity_MembersInjector.injectSleepOriginalEntryDao(instance, provideSleepEntryDaoProvider.get());
    return instance;
  }

  private static final class Builder implements MyWeeklyComponent.Builder {
    private MyWeeklyContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyWeeklyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyWeeklyComponent build() {
      // checkBuilderRequirement throws IllegalStateException when view or appComponent was never
      // set, so both setters must be called before build.
      Preconditions.checkBuilderRequirement(view, MyWeeklyContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyWeeklyComponent(appComponent, view);
    }
  }
}

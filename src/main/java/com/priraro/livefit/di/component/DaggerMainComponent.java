/*
 * Wires MainActivity to its presenter, a FragmentManager and a fragment list. The nested builder
 * collects a view and an AppComponent, build passes them to the constructor, and initialize turns
 * them into providers that inject reads later. Each provider except the view one is wrapped in
 * DoubleCheck. One component instance therefore creates each object on first request and returns
 * that same object afterwards, even across several inject calls. The view provider has to exist
 * before the presenter and FragmentManager providers, because both factories are built from it.
 */
package com.priraro.livefit.di.component;

import androidx.fragment.app.FragmentManager;

import com.priraro.livefit.di.module.MainModule_ProvideFragmentListFactory;
import com.priraro.livefit.di.module.MainModule_ProvideFragmentManagerFactory;
import com.priraro.livefit.mvp.contract.MainContract;
import com.priraro.livefit.mvp.model.MainModel;
import com.priraro.livefit.mvp.model.MainModel_Factory;
import com.priraro.livefit.mvp.presenter.MainPresenter;
import com.priraro.livefit.mvp.presenter.MainPresenter_Factory;
import com.priraro.livefit.mvp.ui.home.MainActivity;
import com.priraro.livefit.mvp.ui.home.MainActivity_MembersInjector;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainComponent implements MainComponent {
  private Provider<MainModel> mainModelProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<MainContract.View> viewProvider;

  private Provider<FragmentManager> provideFragmentManagerProvider;

  private Provider<List<BaseMvpFragment>> provideFragmentListProvider;

  private DaggerMainComponent(AppComponent appComponentParam, MainContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here. The presenter factory reads the model and view providers, and the
  // FragmentManager factory also takes the view provider. Moving those assignments below their
  // users would pass still-null fields into the factories.
  private void initialize(final AppComponent appComponentParam, final MainContract.View viewParam) {

    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create());

    // InstanceFactory returns the one view given to the builder on every get, so this provider
    // needs no DoubleCheck caching.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create((Provider) mainModelProvider, viewProvider));

    this.provideFragmentManagerProvider = DoubleCheck.provider(MainModule_ProvideFragmentManagerFactory.create(viewProvider));

    this.provideFragmentListProvider = DoubleCheck.provider(MainModule_ProvideFragmentListFactory.create());
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  // Sets the presenter through the base activity injector, then the two MainActivity fields.
  // Because the providers cache, a second injection gets the same presenter, FragmentManager and
  // list.
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    MainActivity_MembersInjector.injectMFragmentManager(instance, provideFragmentManagerProvider.get());
    MainActivity_MembersInjector.injectMFragmentList(instance, provideFragmentListProvider.get());
    return instance;
  }

  private static final class Builder implements MainComponent.Builder {
    private MainContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MainContract.View view) {
      // checkNotNull throws NullPointerException on a null view, and calling the setter again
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
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(appComponent, view);
    }
  }
}

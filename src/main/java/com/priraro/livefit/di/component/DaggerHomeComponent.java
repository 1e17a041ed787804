/*
 * Wires a HomeFragment with a presenter and three DAOs. initialize builds a set of providers, each
 * wrapped in DoubleCheck: a HomeModel and the view feed the HomePresenter factory, and three
 * module factories supply CurrentDataEntryDao, DBEntryDao and SportEntryDao. inject() then pulls
 * from those providers in turn. Within one component instance, the presenter, the model and each
 * DAO are created once on first use and reused by every later inject call.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.CurrentDataEntryDao;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.di.module.HomeModule_ProvideCurrentDataEntryDaoFactory;
import com.priraro.livefit.di.module.HomeModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.di.module.HomeModule_ProvideSportEntryDaoFactory;
import com.priraro.livefit.mvp.contract.HomeContract;
import com.priraro.livefit.mvp.model.HomeModel;
import com.priraro.livefit.mvp.model.HomeModel_Factory;
import com.priraro.livefit.mvp.presenter.HomePresenter;
import com.priraro.livefit.mvp.presenter.HomePresenter_Factory;
import com.priraro.livefit.mvp.ui.home.HomeFragment;
import com.priraro.livefit.mvp.ui.home.HomeFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
    /**
     * Wraps the Builder's view so it can be passed into the presenter factory as a provider.
     */
    private Provider<HomeContract.View> viewProvider;

    private Provider<HomeModel> homeModelProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<CurrentDataEntryDao> provideCurrentDataEntryDaoProvider;

    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private Provider<SportEntryDao> provideSportEntryDaoProvider;

    private DaggerHomeComponent(AppComponent appComponentParam, HomeContract.View viewParam) {

        initialize(appComponentParam, viewParam);
    }

    public static HomeComponent.Builder builder() {
        return new DaggerHomeComponent.Builder();
    }

    private void initialize(AppComponent appComponentParam, HomeContract.View viewParam) {
        // homeModelProvider and viewProvider must be assigned before homePresenterProvider,
        // because the presenter factory keeps the provider references it receives at that point.
        this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create());
        this.viewProvider = InstanceFactory.create(viewParam);
        // Cached with DoubleCheck: the first get() builds the HomePresenter from one HomeModel and
        // the view, and later calls return that same presenter.
        this.homePresenterProvider =
                DoubleCheck.provider(
                        HomePresenter_Factory.create((Provider) homeModelProvider, viewProvider));
        // The three DAO providers depend neither on the presenter chain nor on each other, so
        // their order among themselves does not matter.
        this.provideCurrentDataEntryDaoProvider =
                DoubleCheck.provider(HomeModule_ProvideCurrentDataEntryDaoFactory.create());
        this.provideDBEntryDaoProvider =
                DoubleCheck.provider(HomeModule_ProvideDBEntryDaoFactory.create());
        this.provideSportEntryDaoProvider =
                DoubleCheck.provider(HomeModule_ProvideSportEntryDaoFactory.create());
    }

    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        // The presenter is set first, then the three DAO fields. All four come from cached
        // providers, so injecting a second fragment from this component gives it the very same
        // objects.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
        HomeFragment_MembersInjector.injectCurrentDataEntryDao(
                instance, provideCurrentDataEntryDaoProvider.get());
        HomeFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider.get());
        HomeFragment_MembersInjector.injectSportEntryDao(
                instance, provideSportEntryDaoProvider.get());
        return instance;
    }

    private static final class Builder implements HomeComponent.Builder {
        private AppComponent appComponent;

        private HomeContract.View view;

        @Override
        public DaggerHomeComponent.Builder view(HomeContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerHomeComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HomeComponent build() {
            Preconditions.checkBuilderRequirement(view, HomeContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHomeComponent(appComponent, view);
        }
    }
}

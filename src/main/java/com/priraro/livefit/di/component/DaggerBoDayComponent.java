package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.BoDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.model.BoDataModel;
import com.priraro.livefit.mvp.presenter.BoDayPresenter;
import com.priraro.livefit.mvp.ui.data.BoDayFragment;
import com.priraro.livefit.mvp.ui.data.BoDayFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BoDayFragment with a new BoDayPresenter per injection and one DBEntryDao held for this
 * component's lifetime.
 */
public final class DaggerBoDayComponent implements BoDayComponent {
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private final BoDataContract.View view;

    private DaggerBoDayComponent(AppComponent appComponentParam, BoDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static BoDayComponent.Builder builder() {
        return new DaggerBoDayComponent.Builder();
    }

    /**
     * Each call builds a new BoDataModel as well as a new presenter. The DAO is the only thing
     * shared between injections.
     */
    private BoDayPresenter getBoDayPresenter() {
        return new BoDayPresenter(new BoDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, BoDataContract.View viewParam) {
        // Memoization is per component instance. BoWeek and BoMonth components keep their own
        // providers built from the same module factory.
        this.provideDBEntryDaoProvider = DoubleCheck.provider(BoDataModule_ProvideDBEntryDaoFactory.create());
    }

    @Override
    public void inject(BoDayFragment fragment) {
        injectBoDayFragment(fragment);
    }

    private BoDayFragment injectBoDayFragment(BoDayFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBoDayPresenter());
        // The DAO is set after mPresenter. BoDayPresenter itself receives no DAO from this
        // component.
        BoDayFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider.get());
        return instance;
    }

    private static final class Builder implements BoDayComponent.Builder {
        private AppComponent appComponent;

        private BoDataContract.View view;

        @Override
        public DaggerBoDayComponent.Builder view(BoDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerBoDayComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BoDayComponent build() {
            // A missing view or appComponent makes build() throw IllegalStateException.
            Preconditions.checkBuilderRequirement(view, BoDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBoDayComponent(appComponent, view);
        }
    }
}

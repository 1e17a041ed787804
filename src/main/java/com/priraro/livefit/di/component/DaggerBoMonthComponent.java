package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.BoDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.model.BoDataModel;
import com.priraro.livefit.mvp.presenter.BoMonthPresenter;
import com.priraro.livefit.mvp.ui.data.BoMonthFragment;
import com.priraro.livefit.mvp.ui.data.BoMonthFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BoMonthFragment with a new BoMonthPresenter per injection and one DBEntryDao held for this
 * component's lifetime.
 */
public final class DaggerBoMonthComponent implements BoMonthComponent {
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private final BoDataContract.View view;

    private DaggerBoMonthComponent(AppComponent appComponentParam, BoDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static BoMonthComponent.Builder builder() {
        return new DaggerBoMonthComponent.Builder();
    }

    /**
     * Each call builds a new BoDataModel as well as a new presenter. The DAO is the only thing
     * shared between injections.
     */
    private BoMonthPresenter getBoMonthPresenter() {
        return new BoMonthPresenter(new BoDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, BoDataContract.View viewParam) {
        // Memoization is per component instance. BoDay and BoWeek components keep their own
        // providers built from the same module factory.
        this.provideDBEntryDaoProvider = DoubleCheck.provider(BoDataModule_ProvideDBEntryDaoFactory.create());
    }

    @Override
    public void inject(BoMonthFragment fragment) {
        injectBoMonthFragment(fragment);
    }

    private BoMonthFragment injectBoMonthFragment(BoMonthFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBoMonthPresenter());
        // The DAO is set after mPresenter. BoMonthPresenter itself receives no DAO from this
        // component.
        BoMonthFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider.get());
        return instance;
    }

    private static final class Builder implements BoMonthComponent.Builder {
        private AppComponent appComponent;

        private BoDataContract.View view;

        @Override
        public DaggerBoMonthComponent.Builder view(BoDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerBoMonthComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BoMonthComponent build() {
            // A missing view or appComponent makes build() throw IllegalStateException.
            Preconditions.checkBuilderRequirement(view, BoDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBoMonthComponent(appComponent, view);
        }
    }
}

package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.BoDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.model.BoDataModel;
import com.priraro.livefit.mvp.presenter.BoWeekPresenter;
import com.priraro.livefit.mvp.ui.data.BoWeekFragment;
import com.priraro.livefit.mvp.ui.data.BoWeekFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BoWeekFragment with a new BoWeekPresenter per injection and one DBEntryDao held for this
 * component's lifetime.
 */
public final class DaggerBoWeekComponent implements BoWeekComponent {
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private final BoDataContract.View view;

    private DaggerBoWeekComponent(AppComponent appComponentParam, BoDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static BoWeekComponent.Builder builder() {
        return new DaggerBoWeekComponent.Builder();
    }

    /**
     * Each call builds a new BoDataModel as well as a new presenter. The DAO is the only thing
     * shared between injections.
     */
    private BoWeekPresenter getBoWeekPresenter() {
        return new BoWeekPresenter(new BoDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, BoDataContract.View viewParam) {
        // Memoization is per component instance. BoDay and BoMonth components keep their own
        // providers built from the same module factory.
        this.provideDBEntryDaoProvider = DoubleCheck.provider(BoDataModule_ProvideDBEntryDaoFactory.create());
    }

    @Override
    public void inject(BoWeekFragment fragment) {
        injectBoWeekFragment(fragment);
    }

    private BoWeekFragment injectBoWeekFragment(BoWeekFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBoWeekPresenter());
        // The DAO is set after mPresenter. BoWeekPresenter itself receives no DAO from this
        // component.
        BoWeekFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider.get());
        return instance;
    }

    private static final class Builder implements BoWeekComponent.Builder {
        private AppComponent appComponent;

        private BoDataContract.View view;

        @Override
        public DaggerBoWeekComponent.Builder view(BoDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerBoWeekComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BoWeekComponent build() {
            // A missing view or appComponent makes build() throw IllegalStateException.
            Preconditions.checkBuilderRequirement(view, BoDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBoWeekComponent(appComponent, view);
        }
    }
}

package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.BpDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.livefit.mvp.model.BpDataModel;
import com.priraro.livefit.mvp.presenter.BpMonthPresenter;
import com.priraro.livefit.mvp.ui.data.BpMonthFragment;
import com.priraro.livefit.mvp.ui.data.BpMonthFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BpMonthFragment with a new BpMonthPresenter per injection and one DBEntryDao held for this
 * component's lifetime.
 */
public final class DaggerBpMonthComponent implements BpMonthComponent {
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private final BpDataContract.View view;

    private DaggerBpMonthComponent(AppComponent appComponentParam, BpDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static BpMonthComponent.Builder builder() {
        return new DaggerBpMonthComponent.Builder();
    }

    /**
     * Each call builds a new BpDataModel as well as a new presenter. The DAO is the only thing
     * shared between injections.
     */
    private BpMonthPresenter getBpMonthPresenter() {
        return new BpMonthPresenter(new BpDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, BpDataContract.View viewParam) {
        // Memoization is per component instance. BpDay and BpWeek components keep their own
        // providers built from the same module factory.
        this.provideDBEntryDaoProvider = DoubleCheck.provider(BpDataModule_ProvideDBEntryDaoFactory.create());
    }

    @Override
    public void inject(BpMonthFragment fragment) {
        injectBpMonthFragment(fragment);
    }

    private BpMonthFragment injectBpMonthFragment(BpMonthFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBpMonthPresenter());
        // The DAO is set after mPresenter. BpMonthPresenter itself receives no DAO from this
        // component.
        BpMonthFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider.get());
        return instance;
    }

    private static final class Builder implements BpMonthComponent.Builder {
        private AppComponent appComponent;

        private BpDataContract.View view;

        @Override
        public DaggerBpMonthComponent.Builder view(BpDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerBpMonthComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BpMonthComponent build() {
            // A missing view or appComponent makes build() throw IllegalStateException.
            Preconditions.checkBuilderRequirement(view, BpDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBpMonthComponent(appComponent, view);
        }
    }
}

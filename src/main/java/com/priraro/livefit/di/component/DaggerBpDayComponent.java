package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.BpDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.livefit.mvp.model.BpDataModel;
import com.priraro.livefit.mvp.presenter.BpDayPresenter;
import com.priraro.livefit.mvp.ui.data.BpDayFragment;
import com.priraro.livefit.mvp.ui.data.BpDayFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BpDayFragment with a new BpDayPresenter per injection and one DBEntryDao held for this
 * component's lifetime.
 */
public final class DaggerBpDayComponent implements BpDayComponent {
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private final BpDataContract.View view;

    private DaggerBpDayComponent(AppComponent appComponentParam, BpDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static BpDayComponent.Builder builder() {
        return new DaggerBpDayComponent.Builder();
    }

    /**
     * Each call builds a new BpDataModel as well as a new presenter. The DAO is the only thing
     * shared between injections.
     */
    private BpDayPresenter getBpDayPresenter() {
        return new BpDayPresenter(new BpDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, BpDataContract.View viewParam) {
        // Memoization is per component instance. BpWeek and BpMonth components keep their own
        // providers built from the same module factory.
        this.provideDBEntryDaoProvider = DoubleCheck.provider(BpDataModule_ProvideDBEntryDaoFactory.create());
    }

    @Override
    public void inject(BpDayFragment fragment) {
        injectBpDayFragment(fragment);
    }

    private BpDayFragment injectBpDayFragment(BpDayFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBpDayPresenter());
        // The DAO is set after mPresenter. BpDayPresenter itself receives no DAO from this
        // component.
        BpDayFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider.get());
        return instance;
    }

    private static final class Builder implements BpDayComponent.Builder {
        private AppComponent appComponent;

        private BpDataContract.View view;

        @Override
        public DaggerBpDayComponent.Builder view(BpDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerBpDayComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BpDayComponent build() {
            // A missing view or appComponent makes build() throw IllegalStateException.
            Preconditions.checkBuilderRequirement(view, BpDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBpDayComponent(appComponent, view);
        }
    }
}

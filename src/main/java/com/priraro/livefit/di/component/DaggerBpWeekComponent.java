package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.BpDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.livefit.mvp.model.BpDataModel;
import com.priraro.livefit.mvp.presenter.BpWeekPresenter;
import com.priraro.livefit.mvp.ui.data.BpWeekFragment;
import com.priraro.livefit.mvp.ui.data.BpWeekFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BpWeekFragment with a new BpWeekPresenter per injection and one DBEntryDao held for this
 * component's lifetime.
 */
public final class DaggerBpWeekComponent implements BpWeekComponent {
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private final BpDataContract.View view;

    private DaggerBpWeekComponent(AppComponent appComponentParam, BpDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static BpWeekComponent.Builder builder() {
        return new DaggerBpWeekComponent.Builder();
    }

    /**
     * Each call builds a new BpDataModel as well as a new presenter. The DAO is the only thing
     * shared between injections.
     */
    private BpWeekPresenter getBpWeekPresenter() {
        return new BpWeekPresenter(new BpDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, BpDataContract.View viewParam) {
        // Memoization is per component instance. BpDay and BpMonth components keep their own
        // providers built from the same module factory.
        this.provideDBEntryDaoProvider = DoubleCheck.provider(BpDataModule_ProvideDBEntryDaoFactory.create());
    }

    @Override
    public void inject(BpWeekFragment fragment) {
        injectBpWeekFragment(fragment);
    }

    private BpWeekFragment injectBpWeekFragment(BpWeekFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBpWeekPresenter());
        // The DAO is set after mPresenter. BpWeekPresenter itself receives no DAO from this
        // component.
        BpWeekFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider.get());
        return instance;
    }

    private static final class Builder implements BpWeekComponent.Builder {
        private AppComponent appComponent;

        private BpDataContract.View view;

        @Override
        public DaggerBpWeekComponent.Builder view(BpDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerBpWeekComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BpWeekComponent build() {
            // A missing view or appComponent makes build() throw IllegalStateException.
            Preconditions.checkBuilderRequirement(view, BpDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBpWeekComponent(appComponent, view);
        }
    }
}

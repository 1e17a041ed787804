/*
 * Gives an HrMonthFragment its presenter and a DBEntryDao. The constructor stores the view, then
 * calls initialize, which sets up a DoubleCheck provider over HrDataModule's DAO factory. inject()
 * builds a new HrMonthPresenter from a new HrDataModel and that view, then sets the cached DAO on
 * the fragment. The Builder demands both a view and an AppComponent.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.HrDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.livefit.mvp.model.HrDataModel;
import com.priraro.livefit.mvp.presenter.HrMonthPresenter;
import com.priraro.livefit.mvp.ui.data.HrMonthFragment;
import com.priraro.livefit.mvp.ui.data.HrMonthFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHrMonthComponent implements HrMonthComponent {
    /**
     * The DAO is built on the first inject and reused for the lifetime of this component, unlike
     * the presenter.
     */
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private final HrDataContract.View view;

    private DaggerHrMonthComponent(AppComponent appComponentParam, HrDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static HrMonthComponent.Builder builder() {
        return new DaggerHrMonthComponent.Builder();
    }

    private HrMonthPresenter getHrMonthPresenter() {
        // Unscoped construction: injecting the same fragment twice swaps in a different presenter
        // with a different model.
        return new HrMonthPresenter(new HrDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, HrDataContract.View viewParam) {
        this.provideDBEntryDaoProvider = DoubleCheck.provider(HrDataModule_ProvideDBEntryDaoFactory
                .create());
    }

    @Override
    public void inject(HrMonthFragment fragment) {
        injectHrMonthFragment(fragment);
    }

    private HrMonthFragment injectHrMonthFragment(HrMonthFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHrMonthPresenter());
        // Set after the presenter, so both fields are filled by the time inject returns; the
        // fragment should not use either before injection.
        HrMonthFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider
                .get());
        return instance;
    }

    private static final class Builder implements HrMonthComponent.Builder {
        private AppComponent appComponent;

        private HrDataContract.View view;

        @Override
        public DaggerHrMonthComponent.Builder view(HrDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerHrMonthComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HrMonthComponent build() {
            // Throws IllegalStateException if the Builder's view or appComponent setter was never
            // called.
            Preconditions.checkBuilderRequirement(view, HrDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHrMonthComponent(appComponent, view);
        }
    }
}

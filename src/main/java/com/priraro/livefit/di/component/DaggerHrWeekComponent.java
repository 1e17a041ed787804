/*
 * Injects an HrWeekFragment with an HrWeekPresenter and a DBEntryDao. The Builder checks for a
 * view and an AppComponent, and the constructor saves the view and creates a DoubleCheck provider
 * for the DAO. Each inject() call builds a new presenter with its own HrDataModel while reusing
 * the single DAO held by this component.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.HrDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.livefit.mvp.model.HrDataModel;
import com.priraro.livefit.mvp.presenter.HrWeekPresenter;
import com.priraro.livefit.mvp.ui.data.HrWeekFragment;
import com.priraro.livefit.mvp.ui.data.HrWeekFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHrWeekComponent implements HrWeekComponent {
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    /**
     * Kept so getHrWeekPresenter can build presenters on demand; it is assigned before initialize,
     * which does not read it.
     */
    private final HrDataContract.View view;

    private DaggerHrWeekComponent(AppComponent appComponentParam, HrDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static HrWeekComponent.Builder builder() {
        return new DaggerHrWeekComponent.Builder();
    }

    private HrWeekPresenter getHrWeekPresenter() {
        // A distinct presenter and model per call; only the DAO is shared across injections.
        return new HrWeekPresenter(new HrDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, HrDataContract.View viewParam) {
        // DoubleCheck ensures HrDataModule's factory is invoked at most once per component, even
        // if get() is called from several threads.
        this.provideDBEntryDaoProvider = DoubleCheck.provider(HrDataModule_ProvideDBEntryDaoFactory
                .create());
    }

    @Override
    public void inject(HrWeekFragment fragment) {
        injectHrWeekFragment(fragment);
    }

    private HrWeekFragment injectHrWeekFragment(HrWeekFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHrWeekPresenter());
        HrWeekFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider
                .get());
        return instance;
    }

    private static final class Builder implements HrWeekComponent.Builder {
        private AppComponent appComponent;

        private HrDataContract.View view;

        @Override
        public DaggerHrWeekComponent.Builder view(HrDataContract.View view) {
            // Rejects null at once with NullPointerException, so build() only ever sees a view
            // that was never set, never an explicit null.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerHrWeekComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HrWeekComponent build() {
            Preconditions.checkBuilderRequirement(view, HrDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHrWeekComponent(appComponent, view);
        }
    }
}

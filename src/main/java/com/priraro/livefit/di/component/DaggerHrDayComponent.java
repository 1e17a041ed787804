/*
 * Supplies an HrDayFragment with an HrDayPresenter and a DBEntryDao. The DAO comes from a module
 * factory wrapped in DoubleCheck, so it is made once per component instance and shared. The
 * presenter, in contrast, is rebuilt on every inject() call with its own new HrDataModel and the
 * stored view. The Builder must receive both a view and an AppComponent before build() succeeds.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.di.module.HrDataModule_ProvideDBEntryDaoFactory;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.livefit.mvp.model.HrDataModel;
import com.priraro.livefit.mvp.presenter.HrDayPresenter;
import com.priraro.livefit.mvp.ui.data.HrDayFragment;
import com.priraro.livefit.mvp.ui.data.HrDayFragment_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHrDayComponent implements HrDayComponent {
    /**
     * Created in initialize and cached after its first get(), so every fragment injected by this
     * component receives the same DAO.
     */
    private Provider<DBEntryDao> provideDBEntryDaoProvider;

    private final HrDataContract.View view;

    private DaggerHrDayComponent(AppComponent appComponentParam, HrDataContract.View viewParam) {

        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static HrDayComponent.Builder builder() {
        return new DaggerHrDayComponent.Builder();
    }

    private HrDayPresenter getHrDayPresenter() {
        // Each call pairs a new HrDataModel with the shared view, so no model state carries over
        // between presenters.
        return new HrDayPresenter(new HrDataModel(), view);
    }

    private void initialize(AppComponent appComponentParam, HrDataContract.View viewParam) {
        this.provideDBEntryDaoProvider = DoubleCheck.provider(HrDataModule_ProvideDBEntryDaoFactory.create());
    }

    @Override
    public void inject(HrDayFragment fragment) {
        injectHrDayFragment(fragment);
    }

    private HrDayFragment injectHrDayFragment(HrDayFragment instance) {
        // The presenter goes into the base fragment's field first, then the DAO into
        // HrDayFragment's own field. Neither depends on the other, since the presenter is not
        // given the DAO.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHrDayPresenter());
        HrDayFragment_MembersInjector.injectDbEntryDao(instance, provideDBEntryDaoProvider.get());
        return instance;
    }

    private static final class Builder implements HrDayComponent.Builder {
        private AppComponent appComponent;

        private HrDataContract.View view;

        @Override
        public DaggerHrDayComponent.Builder view(HrDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerHrDayComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HrDayComponent build() {
            Preconditions.checkBuilderRequirement(view, HrDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHrDayComponent(appComponent, view);
        }
    }
}

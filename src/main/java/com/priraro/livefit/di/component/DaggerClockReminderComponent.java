/*
 * Wires a ClockReminderActivity to its presenter. The nested Builder collects a view and an
 * AppComponent, build() creates the component, and inject() gives the activity a newly built
 * ClockPresenter. Each presenter gets its own new ClockModel and the stored view. It then receives
 * a ClockEntryDao from a provider that caches its first result, so every presenter made by one
 * component instance shares one DAO.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.db.ClockEntryDao;
import com.priraro.livefit.di.module.ClockModule_ProvideClockEntryDaoFactory;
import com.priraro.livefit.mvp.contract.ClockContract;
import com.priraro.livefit.mvp.model.ClockModel;
import com.priraro.livefit.mvp.presenter.ClockPresenter;
import com.priraro.livefit.mvp.presenter.ClockPresenter_Factory;
import com.priraro.livefit.mvp.presenter.ClockPresenter_MembersInjector;
import com.priraro.livefit.mvp.ui.device.ClockReminderActivity;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClockReminderComponent implements ClockReminderComponent {
    /**
     * Wrapped in DoubleCheck, so the module factory runs once on the first get() and later calls
     * return that same DAO for the life of this component.
     */
    private Provider<ClockEntryDao> provideClockEntryDaoProvider;

    private final ClockContract.View view;

    private DaggerClockReminderComponent(AppComponent appComponentParam, ClockContract.View viewParam) {

        // Kept as a field because presenters are built on demand, one per inject call, rather than
        // cached like the DAO.
        this.view = viewParam;
        initialize(appComponentParam, viewParam);

    }

    public static ClockReminderComponent.Builder builder() {
        return new DaggerClockReminderComponent.Builder();
    }

    private ClockPresenter getClockPresenter() {
        // The presenter is unscoped: a second inject call, or a second activity, gets a different
        // ClockPresenter and ClockModel.
        return injectClockPresenter(ClockPresenter_Factory.newInstance(new ClockModel(), view));
    }

    private void initialize(AppComponent appComponentParam, ClockContract.View viewParam) {
        this.provideClockEntryDaoProvider =
                DoubleCheck.provider(ClockModule_ProvideClockEntryDaoFactory.create());
    }

    @Override
    public void inject(ClockReminderActivity activity) {
        injectClockReminderActivity(activity);
    }

    private ClockPresenter injectClockPresenter(ClockPresenter instance) {
        // The field is set after construction, so the DAO is not yet available while the
        // ClockPresenter constructor runs.
        ClockPresenter_MembersInjector.injectClockEntryDao(
                instance, provideClockEntryDaoProvider.get());
        return instance;
    }

    private ClockReminderActivity injectClockReminderActivity(
            ClockReminderActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getClockPresenter());
        return instance;
    }

    private static final class Builder implements ClockReminderComponent.Builder {
        private AppComponent appComponent;

        private ClockContract.View view;

        @Override
        public DaggerClockReminderComponent.Builder view(ClockContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerClockReminderComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ClockReminderComponent build() {
            // Throws IllegalStateException if view or appComponent was never set; the setters
            // already reject null with NullPointerException.
            Preconditions.checkBuilderRequirement(view, ClockContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerClockReminderComponent(appComponent, view);
        }
    }
}

/*
 * Supplies a FirmwareUpdateActivity with a presenter built from the view passed to the Builder.
 * build() requires both the view and an AppComponent. Each inject() call builds a new
 * FirmwareUpdatePresenter and stores it in the presenter field that BaseMvpActivity declares.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.FirmwareUpdateContract;
import com.priraro.livefit.mvp.presenter.FirmwareUpdatePresenter;
import com.priraro.livefit.mvp.ui.device.FirmwareUpdateActivity;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerFirmwareUpdateComponent implements FirmwareUpdateComponent {
    private final FirmwareUpdateContract.View view;

    private DaggerFirmwareUpdateComponent(
            AppComponent appComponentParam, FirmwareUpdateContract.View viewParam) {

        this.view = viewParam;
    }

    public static FirmwareUpdateComponent.Builder builder() {
        return new DaggerFirmwareUpdateComponent.Builder();
    }

    private FirmwareUpdatePresenter getFirmwareUpdatePresenter() {
        // Unscoped: two inject calls give two presenters sharing one view, and no model object is
        // passed in.
        return new FirmwareUpdatePresenter(view);
    }

    @Override
    public void inject(FirmwareUpdateActivity activity) {
        injectFirmwareUpdateActivity(activity);
    }

    private FirmwareUpdateActivity injectFirmwareUpdateActivity(FirmwareUpdateActivity instance) {
        // The activity's presenter is assigned here, so the activity cannot rely on that field
        // before inject has been called.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFirmwareUpdatePresenter());
        return instance;
    }

    private static final class Builder implements FirmwareUpdateComponent.Builder {
        private AppComponent appComponent;

        private FirmwareUpdateContract.View view;

        @Override
        public DaggerFirmwareUpdateComponent.Builder view(FirmwareUpdateContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerFirmwareUpdateComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FirmwareUpdateComponent build() {
            // The checks run in order, so a missing view is reported before a missing
            // appComponent; null setters throw NullPointerException right away.
            Preconditions.checkBuilderRequirement(view, FirmwareUpdateContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFirmwareUpdateComponent(appComponent, view);
        }
    }
}

/*
 * Supplies a DeviceFragment with its presenter. The Builder requires both a view and an
 * AppComponent. Each inject() call builds a new DevicePresenter around the stored view and puts it
 * in the fragment's base-class presenter field. Nothing is cached, so injecting twice yields two
 * presenters.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.DeviceContract;
import com.priraro.livefit.mvp.presenter.DevicePresenter;
import com.priraro.livefit.mvp.ui.home.DeviceFragment;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDeviceComponent implements DeviceComponent {
    private final DeviceContract.View view;

    private DaggerDeviceComponent(AppComponent appComponentParam, DeviceContract.View viewParam) {
        this.view = viewParam;
    }

    public static DeviceComponent.Builder builder() {
        return new DaggerDeviceComponent.Builder();
    }

    private DevicePresenter getDevicePresenter() {
        // No scoping: every call returns a distinct presenter bound to the same view.
        return new DevicePresenter(view);
    }

    @Override
    public void inject(DeviceFragment fragment) {
        injectDeviceFragment(fragment);
    }

    private DeviceFragment injectDeviceFragment(DeviceFragment instance) {
        // Uses the shared base-fragment injector, so the presenter lands in the field declared by
        // BaseMvpFragment.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getDevicePresenter());
        return instance;
    }

    private static final class Builder implements DeviceComponent.Builder {
        private AppComponent appComponent;

        private DeviceContract.View view;

        @Override
        public DaggerDeviceComponent.Builder view(DeviceContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerDeviceComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DeviceComponent build() {
            // build() fails with IllegalStateException when either setter was skipped; calling a
            // setter with null fails earlier with NullPointerException.
            Preconditions.checkBuilderRequirement(view, DeviceContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDeviceComponent(appComponent, view);
        }
    }
}

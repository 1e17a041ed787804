/*
 * Builds an unscoped Dagger graph from the firmware update screen's view and the shared
 * AppComponent, then fills FirmwareUpdateActivity's @Inject members through inject.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.FirmwareUpdateContract;
import com.priraro.livefit.mvp.ui.device.FirmwareUpdateActivity;
import com.priraro.themvp.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link FirmwareUpdateActivity} 注入依赖的组件
 */
@Component(dependencies = AppComponent.class)
public interface FirmwareUpdateComponent {
    void inject(FirmwareUpdateActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(FirmwareUpdateContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * The generated build throws IllegalStateException if view or appComponent was not set
         * first.
         */
        FirmwareUpdateComponent build();

    }
}

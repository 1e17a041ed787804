/*
 * Unscoped Dagger graph for ScanDeviceActivity, built from its view and AppComponent, with no
 * modules of its own and so no scoped bindings.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.ScanDeviceContract;
import com.priraro.livefit.mvp.ui.device.ScanDeviceActivity;
import com.priraro.themvp.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link ScanDeviceActivity} 注入依赖的组件
 */
@Component(dependencies = AppComponent.class)
public interface ScanDeviceComponent {
    void inject(ScanDeviceActivity scanDeviceActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ScanDeviceContract.View view);

        Builder appComponent(AppComponent appComponent);

        ScanDeviceComponent build();

    }
}

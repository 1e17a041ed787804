/*
 * Declares the Dagger graph for DeviceFragment with no module and no scope, so inject can draw
 * only on what AppComponent exposes and on the DeviceContract.View bound through the builder.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.DeviceContract;
import com.priraro.livefit.mvp.ui.home.DeviceFragment;
import com.priraro.themvp.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link DeviceFragment} 注入依赖的组件
 */
@Component(dependencies = AppComponent.class)
public interface DeviceComponent {
    void inject(DeviceFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(DeviceContract.View view);

        Builder appComponent(AppComponent appComponent);

        DeviceComponent build();

    }
}

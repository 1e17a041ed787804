/*
 * Wires GaoMapActivity through an unscoped graph with no modules, so it draws only on the bound
 * view, what AppComponent exposes and @Inject constructors.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.MapContract;
import com.priraro.livefit.mvp.ui.sport.GaoMapActivity;
import com.priraro.themvp.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link GaoMapActivity} 注入依赖的组件
 */
@Component(dependencies = AppComponent.class)
public interface GaoMapComponent {
    void inject(GaoMapActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MapContract.View view);

        Builder appComponent(AppComponent appComponent);

        GaoMapComponent build();

    }
}

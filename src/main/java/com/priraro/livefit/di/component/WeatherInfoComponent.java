/*
 * Unscoped graph for WeatherInfoActivity with no modules, so the activity's dependencies come only
 * from the bound view, AppComponent's exposed bindings and @Inject constructors.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.WeatherInfoContract;
import com.priraro.livefit.mvp.ui.data.WeatherInfoActivity;
import com.priraro.themvp.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link WeatherInfoActivity} 注入依赖的组件
 */
@Component(dependencies = AppComponent.class)
public interface WeatherInfoComponent {
    void inject(WeatherInfoActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(WeatherInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException unless both view and appComponent were set.
         */
        WeatherInfoComponent build();

    }
}

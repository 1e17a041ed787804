/*
 * Injects SportDataActivity from an activity-scoped graph with SportDataModule, so any
 * @ActivityScope binding there is created once per built component and reused for the rest of its
 * life.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.SportDataModule;
import com.priraro.livefit.mvp.contract.SportDataContract;
import com.priraro.livefit.mvp.ui.data.SportDataActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link SportDataActivity} 注入依赖的组件
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {SportDataModule.class})
public interface SportDataComponent {
    void inject(SportDataActivity sportDataActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SportDataContract.View view);

        /**
         * Required: bindings shared across the app are reached only through what AppComponent
         * exposes, and build fails with IllegalStateException if this is missing.
         */
        Builder appComponent(AppComponent appComponent);

        SportDataComponent build();

    }
}

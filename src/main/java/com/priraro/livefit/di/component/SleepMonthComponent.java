/*
 * Injects SleepMonthFragment using SleepModule under @FragmentScope, so scoped bindings are
 * created once per built component rather than shared with the day or week graphs.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.SleepModule;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.ui.data.SleepMonthFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link SleepMonthFragment} 注入依赖的组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {SleepModule.class})
public interface SleepMonthComponent {
    void inject(SleepMonthFragment sleepMonthFragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SleepContract.View view);

        Builder appComponent(AppComponent appComponent);

        SleepMonthComponent build();

    }
}

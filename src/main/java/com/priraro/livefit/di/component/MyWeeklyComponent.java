/*
 * Injects MyWeeklyActivity from an activity-scoped graph; MyWeeklyModule binds the model and
 * caches one StepEntryDao and one SleepOriginalEntryDao per built component.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.MyWeeklyModule;
import com.priraro.livefit.mvp.contract.MyWeeklyContract;
import com.priraro.livefit.mvp.ui.mine.MyWeeklyActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link MyWeeklyActivity} 注入依赖的组件
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {MyWeeklyModule.class})
public interface MyWeeklyComponent {
    void inject(MyWeeklyActivity myWeeklyActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MyWeeklyContract.View view);

        /**
         * Required: the graph reaches shared bindings only through what AppComponent exposes, and
         * build rejects a missing one with IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        MyWeeklyComponent build();

    }
}

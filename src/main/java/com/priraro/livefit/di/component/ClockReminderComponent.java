/*
 * Declares the Dagger graph for ClockReminderActivity, scoped to the activity: ClockModule and
 * AppComponent supply its dependencies, and the ClockContract.View passed to the builder is bound
 * so it can be injected. Both view and appComponent must be set before build().
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.ClockModule;
import com.priraro.livefit.mvp.contract.ClockContract;
import com.priraro.livefit.mvp.ui.device.ClockReminderActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link ClockReminderActivity} 注入依赖的组件
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ClockModule.class})
public interface ClockReminderComponent {
    void inject(ClockReminderActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ClockContract.View view);

        Builder appComponent(AppComponent appComponent);

        ClockReminderComponent build();

    }
}

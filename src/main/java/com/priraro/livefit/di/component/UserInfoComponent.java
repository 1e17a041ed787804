/*
 * Injects UserInfoActivity from an activity-scoped graph with UserInfoModule, so any
 * @ActivityScope binding there is created once per built component and reused for the rest of its
 * life.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.UserInfoModule;
import com.priraro.livefit.mvp.contract.UserInfoContract;
import com.priraro.livefit.mvp.ui.mine.UserInfoActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link UserInfoActivity} 注入依赖的组件
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {UserInfoModule.class})
public interface UserInfoComponent {
    void inject(UserInfoActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(UserInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserInfoComponent build();

    }
}

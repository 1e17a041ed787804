/*
 * Declares an activity-scoped component that injects RegisterActivity, drawing on AppComponent as
 * a dependency and on RegisterModule for bindings.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.RegisterModule;
import com.priraro.livefit.mvp.contract.RegisterContract;
import com.priraro.livefit.mvp.ui.user.RegisterActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link RegisterActivity} 注入依赖的组件
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {RegisterModule.class})
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given view into the graph so that anything in this component needing a
         * RegisterContract.View receives this instance.
         */
        @BindsInstance
        Builder view(RegisterContract.View view);

        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();

    }
}

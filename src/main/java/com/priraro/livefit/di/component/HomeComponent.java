/*
 * Injects HomeFragment from a fragment-scoped graph; HomeModule's three DAO bindings are
 * @FragmentScope, so each built component fetches each DAO once and reuses it for every later
 * request.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.HomeModule;
import com.priraro.livefit.mvp.contract.HomeContract;
import com.priraro.livefit.mvp.ui.home.HomeFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link HomeFragment} 注入依赖的组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {HomeModule.class})
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(HomeContract.View view);

        /**
         * Both this and view must be called before build, or build throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        HomeComponent build();

    }
}

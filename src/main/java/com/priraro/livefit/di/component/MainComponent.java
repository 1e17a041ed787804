/*
 * Injects MainActivity from an activity-scoped graph in which MainModule derives the support
 * FragmentManager from the bound view and keeps one fragment list per built component.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.MainModule;
import com.priraro.livefit.mvp.contract.MainContract;
import com.priraro.livefit.mvp.ui.home.MainActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link MainActivity} 注入依赖的组件
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {MainModule.class})
public interface MainComponent {
    void inject(MainActivity mainActivity);

    @Component.Builder
    interface Builder {

        /**
         * MainModule calls getActivity on this view, so it must be able to return its activity
         * when the FragmentManager is first requested.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();

    }
}

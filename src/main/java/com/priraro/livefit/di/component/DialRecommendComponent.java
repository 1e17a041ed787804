/*
 * Declares the fragment-scoped Dagger graph for DialRecommendFragment with no module, so injected
 * members can come only from AppComponent's exposed bindings and the DialRecommendContract.View
 * bound in the builder.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.DialRecommendContract;
import com.priraro.livefit.mvp.ui.device.DialRecommendFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link DialRecommendFragment} 注入依赖的组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface DialRecommendComponent {
    void inject(DialRecommendFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(DialRecommendContract.View view);

        /**
         * Dagger's generated builder makes build() fail with IllegalStateException if this or
         * view() was never called.
         */
        Builder appComponent(AppComponent appComponent);

        DialRecommendComponent build();

    }
}

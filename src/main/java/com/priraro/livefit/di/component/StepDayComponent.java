/*
 * Injects StepDayFragment from a fragment-scoped graph with StepModule; each built component keeps
 * its own instances of that module's scoped bindings, apart from the week and month graphs.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.StepModule;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.ui.data.StepDayFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link StepDayFragment} 注入依赖的组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {StepModule.class})
public interface StepDayComponent {
    void inject(StepDayFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StepContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless view and appComponent were both set.
         */
        StepDayComponent build();

    }
}

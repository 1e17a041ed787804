/*
 * Injects HrWeekFragment from a fragment-scoped graph; HrDataModule maps HrDataContract.Model to
 * HrDataModel and caches DBEntryDao once for the life of this component instance.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.HrDataModule;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.livefit.mvp.ui.data.HrWeekFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link HrWeekFragment} 注入依赖的组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {HrDataModule.class})
public interface HrWeekComponent {
    void inject(HrWeekFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(HrDataContract.View view);

        /**
         * Required before build: bindings shared with the rest of the app are reached only through
         * what AppComponent exposes.
         */
        Builder appComponent(AppComponent appComponent);

        HrWeekComponent build();

    }
}

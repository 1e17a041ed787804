/*
 * Builds the graph for a BpDayFragment: the builder takes its view and AppComponent, and inject
 * gives it a new BpDayPresenter over a new BpDataModel, then a DBEntryDao reused for the
 * component's life.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.BpDataModule;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.livefit.mvp.ui.data.BpDayFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link BpDayFragment} 注入依赖的组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {BpDataModule.class})
public interface BpDayComponent {
    void inject(BpDayFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * A null view throws NullPointerException; skipping this call makes build() throw
         * IllegalStateException.
         */
        @BindsInstance
        Builder view(BpDataContract.View view);

        Builder appComponent(AppComponent appComponent);

        BpDayComponent build();

    }
}

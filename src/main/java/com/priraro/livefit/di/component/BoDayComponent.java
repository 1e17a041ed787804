/*
 * Builds the graph for a BoDayFragment from its view and the app-wide AppComponent; inject gives
 * the fragment a new BoDayPresenter built on that view, then a DBEntryDao reused for the
 * component's life.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.di.module.BoDataModule;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.ui.data.BoDayFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用于向 {@link BoDayFragment} 注入依赖的组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {BoDataModule.class})
public interface BoDayComponent {
    void inject(BoDayFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * A null view throws NullPointerException, and never calling this makes build() throw
         * IllegalStateException.
         */
        @BindsInstance
        Builder view(BoDataContract.View view);

        Builder appComponent(AppComponent appComponent);

        BoDayComponent build();

    }
}

package com.priraro.livefit.di.module;

import androidx.fragment.app.FragmentManager;

import com.priraro.livefit.mvp.contract.MainContract;
import com.priraro.livefit.mvp.model.MainModel;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.scope.ActivityScope;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds MainContract.Model to MainModel and provides the tab fragment list and the
 * FragmentManager of the main activity.
 */
@Module
public abstract class MainModule {

    /**
     * Any request for MainContract.Model receives a MainModel.
     */
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);

    /**
     * The activity's support FragmentManager, which hosts the tab fragments.
     */
    @ActivityScope
    @Provides
    static FragmentManager provideFragmentManager(MainContract.View view) {
        return view.getActivity().getSupportFragmentManager();
    }

    /**
     * A new, empty and mutable list; MainActivity adds the tab fragments in tab order.
     */
    @ActivityScope
    @Provides
    static List<BaseMvpFragment> provideFragmentList() {
        return new ArrayList<>();
    }

}

package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.StepModel;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds StepContract.Model to StepModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class StepModule {

    /**
     * Any request for StepContract.Model receives a StepModel.
     */
    @Binds
    abstract StepContract.Model bindStepModel(StepModel model);

    /**
     * Cached once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static StepEntryDao provideStepEntryDao() {
        return AppApplication.getInstance().getDaoSession().getStepEntryDao();
    }

}

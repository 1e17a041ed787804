package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.model.SleepModel;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds SleepContract.Model to SleepModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class SleepModule {

    /**
     * Any request for SleepContract.Model receives a SleepModel.
     */
    @Binds
    abstract SleepContract.Model bindSleepModel(SleepModel model);

    /**
     * Cached once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static SleepOriginalEntryDao provideSleepEntryDao() {
        return AppApplication.getInstance().getDaoSession().getSleepOriginalEntryDao();
    }

}

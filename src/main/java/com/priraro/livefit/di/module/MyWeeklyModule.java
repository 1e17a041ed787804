/*
 * Binds MyWeeklyContract.Model to MyWeeklyModel and supplies a StepEntryDao and a
 * SleepOriginalEntryDao, each read from the application-wide DaoSession. Both DAOs are activity
 * scoped, so one component reuses the same pair for its whole life.
 */
package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.contract.MyWeeklyContract;
import com.priraro.livefit.mvp.model.entity.MyWeeklyModel;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds MyWeeklyContract.Model to MyWeeklyModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class MyWeeklyModule {

    /**
     * Any request for MyWeeklyContract.Model receives a MyWeeklyModel.
     */
    @Binds
    abstract MyWeeklyContract.Model bindMyWeeklyModel(MyWeeklyModel model);

    /**
     * Activity scope: the component caches the first DAO it gets and returns it on every later
     * request.
     */
    @ActivityScope
    @Provides
    static StepEntryDao provideStepEntryDao() {
        // The application's DaoSession must exist before the component first resolves this DAO.
        return AppApplication.getInstance().getDaoSession().getStepEntryDao();
    }

    /**
     * MyWeeklyModule_ProvideSleepEntryDaoFactory calls this method by name, so renaming it means
     * changing that call as well.
     */
    @ActivityScope
    @Provides
    static SleepOriginalEntryDao provideSleepEntryDao() {
        return AppApplication.getInstance().getDaoSession().getSleepOriginalEntryDao();
    }

}

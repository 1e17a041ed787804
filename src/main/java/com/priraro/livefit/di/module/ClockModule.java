package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.ClockEntryDao;
import com.priraro.livefit.mvp.contract.ClockContract;
import com.priraro.livefit.mvp.model.ClockModel;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds ClockContract.Model to ClockModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class ClockModule {

    /**
     * Any request for ClockContract.Model receives a ClockModel.
     */
    @Binds
    abstract ClockContract.Model bindClockModel(ClockModel model);

    /**
     * Cached once per activity-scoped component.
     */
    @ActivityScope
    @Provides
    static ClockEntryDao provideClockEntryDao() {
        return AppApplication.getInstance().getDaoSession().getClockEntryDao();
    }

}

package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.contract.SportDataContract;
import com.priraro.livefit.mvp.model.SportDataModel;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds SportDataContract.Model to SportDataModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class SportDataModule {

    /**
     * Any request for SportDataContract.Model receives a SportDataModel.
     */
    @Binds
    abstract SportDataContract.Model bindSportDataModel(SportDataModel model);

    /**
     * Cached once per activity-scoped component.
     */
    @ActivityScope
    @Provides
    static SportEntryDao provideSportEntryDao() {
        return AppApplication.getInstance().getDaoSession().getSportEntryDao();
    }

}

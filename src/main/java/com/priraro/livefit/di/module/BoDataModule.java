package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.model.BoDataModel;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds BoDataContract.Model to BoDataModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class BoDataModule {

    /**
     * Any request for BoDataContract.Model receives a BoDataModel.
     */
    @Binds
    abstract BoDataContract.Model bindBoDataModel(BoDataModel model);

    /**
     * Cached once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static DBEntryDao provideDBEntryDao() {
        return AppApplication.getInstance().getDaoSession().getDBEntryDao();
    }

}

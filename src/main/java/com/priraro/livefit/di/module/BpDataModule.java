package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.livefit.mvp.model.BpDataModel;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds BpDataContract.Model to BpDataModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class BpDataModule {

    /**
     * Any request for BpDataContract.Model receives a BpDataModel.
     */
    @Binds
    abstract BpDataContract.Model bindBpDataModel(BpDataModel model);

    /**
     * Cached once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static DBEntryDao provideDBEntryDao() {
        return AppApplication.getInstance().getDaoSession().getDBEntryDao();
    }

}

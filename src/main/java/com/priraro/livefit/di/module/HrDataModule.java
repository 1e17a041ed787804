package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.livefit.mvp.model.HrDataModel;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds HrDataContract.Model to HrDataModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class HrDataModule {

    /**
     * Any request for HrDataContract.Model receives a HrDataModel.
     */
    @Binds
    abstract HrDataContract.Model bindHrDataModel(HrDataModel model);

    /**
     * Cached once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static DBEntryDao provideDBEntryDao() {
        return AppApplication.getInstance().getDaoSession().getDBEntryDao();
    }

}

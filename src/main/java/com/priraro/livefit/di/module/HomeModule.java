package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.CurrentDataEntryDao;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.contract.HomeContract;
import com.priraro.livefit.mvp.model.HomeModel;
import com.priraro.themvp.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds HomeContract.Model to HomeModel
 * and provides the DAOs from the application's DaoSession.
 */
@Module
public abstract class HomeModule {

    /**
     * Any request for HomeContract.Model receives a HomeModel.
     */
    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);

    /**
     * Cached once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static CurrentDataEntryDao provideCurrentDataEntryDao() {
        return AppApplication.getInstance().getDaoSession().getCurrentDataEntryDao();
    }

    /**
     * Cached once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static DBEntryDao provideDBEntryDao() {
        return AppApplication.getInstance().getDaoSession().getDBEntryDao();
    }

    /**
     * Cached once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static SportEntryDao provideSportEntryDao() {
        return AppApplication.getInstance().getDaoSession().getSportEntryDao();
    }

}

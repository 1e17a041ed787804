/*
 * Fragment-scoped model that loads today's home-screen data and pushes it straight into the view.
 * syncLoadData reads the clock once, then runs three queries for the current device address and
 * calls the view after each one: the day's current-data row, the day's sport entries, and the
 * day's measurements. The view receives these in that order, on the calling thread.
 */
package com.priraro.livefit.mvp.model;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.CurrentDataEntryDao;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.contract.HomeContract;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.themvp.di.scope.FragmentScope;
import com.priraro.themvp.mvp.BaseModel;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    public HomeModel() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

    /**
     * Only dao is null-checked; sportEntryDao and dbEntryDao are used without a check.
     */
    @Override
    public void syncLoadData(CurrentDataEntryDao dao, DBEntryDao dbEntryDao, SportEntryDao sportEntryDao, HomeContract.View view) {
        // All three queries use this single timestamp, so they agree on which day is "today" even
        // if midnight passes while the method runs.
        long  currentTimeMillis = System.currentTimeMillis();
        if (dao != null) {
            // greenDAO's unique() returns null when no row matches, and that null is passed to the
            // view as is; it throws if more than one row matches the address and date pair.
            CurrentDataEntry currentDataEntry =
                            dao.queryBuilder().where(CurrentDataEntryDao.Properties.MacAddress.eq(AppApplication.getInstance().macAddress),
                                    CurrentDataEntryDao.Properties.Date.eq(TimeUtils.getYYYYMMdd(currentTimeMillis))).unique();
            view.updateStepAndSleepData(currentDataEntry);
        }
        // 加载运动数据
        long timeOfStart = TimeUtils.getStartTimeStampOfDay(new Date(currentTimeMillis));
        List<SportEntry> sportEntries;
        Log.e("HomeModel", "加载运动数据 start");
        sportEntries = DataManager.getInstance().getOneDaySportDatas(sportEntryDao, AppApplication.getInstance().macAddress,
                timeOfStart);
        view.updateSportData(sportEntries);
        Log.e("HomeModel", "加载运动数据 end. sportEntries:" + sportEntries.toString());
        //加载测量数据
        List<DBEntry> dbEntries = dbEntryDao.queryBuilder()
                .where(DBEntryDao.Properties.MacAddress.eq(AppApplication.getInstance().macAddress),
                        DBEntryDao.Properties.TimeInMillis.ge(timeOfStart),
                        DBEntryDao.Properties.TimeInMillis.lt(timeOfStart + (24 * 60 * 60 * 1000)))
                .orderDesc(DBEntryDao.Properties.TimeInMillis).list();
        view.updateMeasureData(dbEntries);
    }

}

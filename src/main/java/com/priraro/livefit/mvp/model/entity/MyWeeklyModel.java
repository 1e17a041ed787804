/*
 * Model that fetches several days of step data and sleep data for one device, as declared by
 * MyWeeklyContract.Model. It holds no state of its own: each call passes the DAO, device address,
 * day count and start time straight to the shared DataManager instance and returns whatever map it
 * builds.
 */
package com.priraro.livefit.mvp.model.entity;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.contract.MyWeeklyContract;
import com.priraro.themvp.di.scope.ActivityScope;
import com.priraro.themvp.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 从数据库获取多天的步数和睡眠数据
 */

@ActivityScope
public class MyWeeklyModel extends BaseModel implements MyWeeklyContract.Model{

    /**
     * Empty constructor marked for injection so the model can be created through its factory;
     * there are no fields to set.
     */
    @Inject
    public MyWeeklyModel() {
    }

    /**
     * 获取多天的步数数据
     * @param stepEntryDao      数据库操作Dao
     * @param macAddress        设备Mac地址
     * @param dayOfWeek         需要获取多少天的数据
     * @param timeInMillis      起始时间的毫秒表示
     */
    @Override
    public Map<Integer, List<StepEntry>> getMulitDayStepDatas(StepEntryDao stepEntryDao, String macAddress, int dayOfWeek, long timeInMillis) {
        // The meaning of the Integer keys and how days are split is decided inside DataManager;
        // this method adds no filtering or caching.
        return DataManager.getInstance().getMulitDayStepDatas(stepEntryDao, macAddress, dayOfWeek, timeInMillis);
    }

    /**
     * 获取多天的睡眠数据
     * @param sleepOriginalEntryDao      数据库操作Dao
     * @param macAddress                设备Mac地址
     * @param dayOfWeek                 需要获取多少天的数据
     * @param timeInMillis              起始时间的毫秒表示
     */
    @Override
    public Map<Integer, List<SleepEntry>> getMulitDaySleepDatas(SleepOriginalEntryDao sleepOriginalEntryDao, String macAddress, int dayOfWeek, long timeInMillis) {
        // Same delegation as the step query, but through the sleep original-entry DAO; it returns
        // SleepEntry lists, not SleepOriginalEntry.
        return DataManager.getInstance().getMulitDaySleepDatas(sleepOriginalEntryDao, macAddress, dayOfWeek, timeInMillis);
    }
}

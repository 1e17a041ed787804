/*
 * Activity-scoped presenter for a weekly summary of steps and sleep. Each method passes its DAO,
 * device address, day count and time straight to the model and hands the model's result to the
 * view in the same call, so the query runs on the caller's thread.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.contract.MyWeeklyContract;
import com.priraro.themvp.di.scope.ActivityScope;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class MyWeeklyPresenter extends BasePresenter<MyWeeklyContract.Model,MyWeeklyContract.View> {
    @Inject
    public MyWeeklyPresenter(MyWeeklyContract.Model model,MyWeeklyContract.View view) {
        super(model,view);
    }

    public void getStepEntries(StepEntryDao stepEntryDao, String macAddress, int dayCount, long time) {
        mRootView.updateStepDatas(mModel.getMulitDayStepDatas(stepEntryDao, macAddress, dayCount, time));
    }

    public void getSleepEntries(SleepOriginalEntryDao originalEntryDao, String macAddress, int dayCount, long time) {
        mRootView.updateSleepDatas(mModel.getMulitDaySleepDatas(originalEntryDao, macAddress, dayCount, time));
    }
}

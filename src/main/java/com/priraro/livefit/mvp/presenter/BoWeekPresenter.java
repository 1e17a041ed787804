/*
 * Presenter that loads several days of blood oxygen records for one device for the week screen and
 * hands the result to the view. It shares the model query with the month presenter, differing only
 * in the day count the caller passes.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 获取某一周的血氧数据
 */
public class BoWeekPresenter extends BasePresenter<BoDataContract.Model, BoDataContract.View> {

    @Inject
    public BoWeekPresenter(BoDataContract.Model model, BoDataContract.View rootView) {
        // The base class keeps the model and view as mModel and mRootView.
        super(model, rootView);
    }

    /**
     * 获取某一周的血氧数据并刷新界面
     *
     * @param dbEntryDao  数据库操作Dao
     * @param macAddress  设备Mac地址
     * @param dayOfWeek   需要获取每周的天数
     * @param timeInMills 需要获取某周的毫秒表示
     */
    public void getBoEntries(DBEntryDao dbEntryDao, String macAddress, int dayOfWeek, long timeInMills) {
        // dayOfWeek is the number of days requested, for example 7 for a full week, and is passed
        // on unchanged; the query and redraw both run on the calling thread.
        mRootView.updateBoDatas(mModel.getMulitDayBoDatas(dbEntryDao, macAddress, dayOfWeek, timeInMills));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

/*
 * Presenter that loads a span of days of blood oxygen records for one device for the month screen
 * and pushes them to the view. It uses the same multi-day model query as the weekly presenter;
 * only the day count passed in marks it as a month.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 获取某一月的血氧数据
 */
public class BoMonthPresenter extends BasePresenter<BoDataContract.Model, BoDataContract.View> {

    @Inject
    public BoMonthPresenter(BoDataContract.Model model, BoDataContract.View rootView) {
        // The base class stores the model and view as mModel and mRootView.
        super(model, rootView);
    }

    /**
     * 获取某一月的血氧数据并刷新界面
     *
     * @param dbEntryDao  数据库操作Dao
     * @param macAddress  设备Mac地址
     * @param dayOfMonth  需要获取每月的天数
     * @param timeInMills 需要获取某月的毫秒表示
     */
    public void getBoEntries(DBEntryDao dbEntryDao, String macAddress, int dayOfMonth, long timeInMills) {
        // The month length comes from the caller as dayOfMonth, for example 28, 30 or 31; this
        // method does not compute it from timeInMills.
        mRootView.updateBoDatas(mModel.getMulitDayBoDatas(dbEntryDao, macAddress, dayOfMonth, timeInMills));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

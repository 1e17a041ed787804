/*
 * Presenter that loads one day of blood oxygen records for a device and hands them to the view.
 * Loading and display happen in a single synchronous call on the caller's thread, with the model
 * doing the query and the view doing the redraw.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 获取某一天的血氧数据
 */

public class BoDayPresenter extends BasePresenter<BoDataContract.Model, BoDataContract.View> {
    @Inject
    public BoDayPresenter(BoDataContract.Model model, BoDataContract.View rootView) {
        // The base class keeps the model and view as mModel and mRootView, which getBoEntries
        // uses.
        super(model, rootView);
    }

    /**
     * 获取某一天的血氧数据并刷新界面
     *
     * @param dbEntryDao  数据库操作Dao
     * @param macAddress  设备Mac地址
     * @param timeInMills 需要获取天的毫秒表示
     */
    public void getBoEntries(DBEntryDao dbEntryDao, String macAddress, long timeInMills) {
        // Runs the query and the view update on the calling thread, so a slow database read blocks
        // that thread for its whole length.
        mRootView.updateBoDatas(mModel.getOneDayBoDatas(dbEntryDao, macAddress, timeInMills));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

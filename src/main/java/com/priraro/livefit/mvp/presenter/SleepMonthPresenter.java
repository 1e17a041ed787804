/*
 * Presenter for a month of sleep data that stays off the event bus. getSleepEntries forwards the
 * DAO, device address, day count and time to the model's multi-day query and hands the result to
 * the view in the same call.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class SleepMonthPresenter extends BasePresenter<SleepContract.Model,SleepContract.View> {
    @Inject
    public SleepMonthPresenter(SleepContract.Model model,SleepContract.View view) {
        super(model,view);
    }

    public void getSleepEntries(SleepOriginalEntryDao originalEntryDao, String macAddress, int dayCount, long time) {
        mRootView.updateSleepDatas(mModel.getMulitDaySleepDatas(originalEntryDao, macAddress, dayCount, time));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

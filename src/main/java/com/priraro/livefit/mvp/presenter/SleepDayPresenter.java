/*
 * Presenter for a single day of sleep data that stays off the event bus. getSleepEntries asks the
 * model for one day's entries for the given device address and time and passes them to the view
 * synchronously.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class SleepDayPresenter extends BasePresenter<SleepContract.Model,SleepContract.View> {
    @Inject
    public SleepDayPresenter(SleepContract.Model model,SleepContract.View view) {
        super(model,view);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void getSleepEntries(SleepOriginalEntryDao originalEntryDao, String macAddress, long time) {
        mRootView.updateSleepDatas(mModel.getOneDaySleepDatas(originalEntryDao, macAddress, time));
    }
}

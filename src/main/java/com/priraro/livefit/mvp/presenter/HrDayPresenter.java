/*
 * Loads one day of heart-rate data and shows it. getHrEntries asks the model for that day's
 * entries and hands the returned value straight to the view, so the lookup runs on the caller's
 * thread. Event-bus registration is turned off.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class HrDayPresenter extends BasePresenter<HrDataContract.Model, HrDataContract.View> {

    @Inject
    public HrDayPresenter(HrDataContract.Model model, HrDataContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    // 心率数据
    public void getHrEntries(DBEntryDao dBEntryDao, String userMac, long timestamp) {
        mRootView.updateHrDatas(mModel.getOneDayHrDatas(dBEntryDao,userMac,timestamp));
    }

}

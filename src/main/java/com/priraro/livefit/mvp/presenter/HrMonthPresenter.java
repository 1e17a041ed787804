/*
 * Loads several days of heart-rate data and passes it to the view. getHrEntries forwards the DAO,
 * userMac, day count and timestamp to the model and shows its return value, so the lookup runs on
 * the calling thread. The event bus is not used.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.HrDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class HrMonthPresenter extends BasePresenter<HrDataContract.Model,HrDataContract.View> {

    @Inject
    public HrMonthPresenter(HrDataContract.Model model, HrDataContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    // 心率数据
    public void getHrEntries(DBEntryDao dBEntryDao, String userMac, int days, long timestamp) {
        mRootView.updateHrDatas(mModel.getMulitDayHrDatas(dBEntryDao,userMac,days,timestamp));
    }

}

/*
 * Presenter that loads one day of blood pressure records for a device and passes them straight to
 * the view in one synchronous call.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class BpDayPresenter extends BasePresenter<BpDataContract.Model, BpDataContract.View> {

    @Inject
    public BpDayPresenter(BpDataContract.Model model, BpDataContract.View rootView) {
        super(model, rootView);
    }

    public void getBpEntries(DBEntryDao dbEntryDao, String macAddress, long timeInMills) {
        // The model query and the view update both run on the calling thread, in that order.
        mRootView.updateBpDatas(mModel.getOneDayBpDatas(dbEntryDao, macAddress, timeInMills));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

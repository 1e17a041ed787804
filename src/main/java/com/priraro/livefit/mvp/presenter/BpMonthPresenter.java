/*
 * Presenter that loads several days of blood pressure records for one device for the month screen
 * and hands them to the view.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class BpMonthPresenter extends BasePresenter<BpDataContract.Model, BpDataContract.View> {

    @Inject
    public BpMonthPresenter(BpDataContract.Model model, BpDataContract.View rootView) {
        super(model, rootView);
    }

    public void getBpEntries(DBEntryDao dbEntryDao, String macAddress, int dayOfMonth, long timeInMills) {
        // The number of days comes from the caller as dayOfMonth and is not derived from
        // timeInMills; the query and redraw run on the calling thread.
        mRootView.updateBpDatas(mModel.getMulitDayBpDatas(dbEntryDao, macAddress, dayOfMonth, timeInMills));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

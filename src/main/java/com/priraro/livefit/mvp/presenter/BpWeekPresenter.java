/*
 * Presenter that loads several days of blood pressure records for one device for the week screen
 * and passes them to the view.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class BpWeekPresenter extends BasePresenter<BpDataContract.Model, BpDataContract.View> {

    @Inject
    public BpWeekPresenter(BpDataContract.Model model, BpDataContract.View rootView) {
        super(model, rootView);
    }

    public void getBpEntries(DBEntryDao dbEntryDao, String macAddress, int dayOfWeek, long timeInMills) {
        // dayOfWeek is passed on as the number of days to fetch, for example 7; the query and the
        // view update run in order on the calling thread.
        mRootView.updateBpDatas(mModel.getMulitDayBpDatas(dbEntryDao, macAddress, dayOfWeek, timeInMills));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

/*
 * Presenter for sport records that stays off the event bus. getSportEntries is overloaded: the
 * form with a day count runs the model's multi-day query, and the form without one runs the
 * single-day query. Either way the result goes straight to the view on the caller's thread.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.contract.SportDataContract;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class SportDataPresenter extends BasePresenter<SportDataContract.Model,SportDataContract.View> {

    @Inject
    public SportDataPresenter(SportDataContract.Model model,SportDataContract.View view) {
        super(model,view);
    }

    public void getSportEntries(SportEntryDao sportEntryDao, String macAddress, int dayCount, long time) {
        mRootView.updateSportDatas(mModel.getMulitDaySportDatas(sportEntryDao, macAddress, dayCount, time));
    }

    public void getSportEntries(SportEntryDao sportEntryDao, String macAddress, long time) {
        mRootView.updateSportDatas(mModel.getOneDaySportDatas(sportEntryDao, macAddress, time));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

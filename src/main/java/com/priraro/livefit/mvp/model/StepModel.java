/*
 * Model for the step contract. Each query hands its DAO, device address, optional day count and
 * time to the DataManager singleton and returns that result without changes.
 */
package com.priraro.livefit.mvp.model;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.themvp.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StepModel extends BaseModel implements StepContract.Model {

    @Inject
    public StepModel() {
    }

    @Override
    public List<StepEntry> getOneDayStepDatas(StepEntryDao stepEntryDao, String mac, long timeInMillis) {
        // The model does no filtering of its own, so it returns whatever list DataManager builds.
        return DataManager.getInstance().getOneDayStepDatas(stepEntryDao, mac, timeInMillis);
    }

    @Override
    public Map<Integer, List<StepEntry>> getMulitDayStepDatas(StepEntryDao stepEntryDao, String mac, int count, long  timeInMillis) {
        // count and timeInMillis are passed unchecked, and the map's Integer keys come from
        // DataManager.
        return DataManager.getInstance().getMulitDayStepDatas(stepEntryDao, mac, count, timeInMillis);
    }
}

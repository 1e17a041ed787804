/*
 * Model for the sleep contract. It reads through the sleep-original DAO but returns SleepEntry
 * objects, so any conversion from stored rows happens inside DataManager. Both methods forward
 * their arguments and return the singleton's result as is.
 */
package com.priraro.livefit.mvp.model;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.contract.SleepContract;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.themvp.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SleepModel extends BaseModel implements SleepContract.Model {

    @Inject
    public SleepModel() {
    }

    @Override
    public List<SleepEntry> getOneDaySleepDatas(SleepOriginalEntryDao sleepOriginalEntryDao, String mac, long timeInMillis) {
        // Day selection for timeInMillis is handled by DataManager.
        return DataManager.getInstance().getOneDaySleepDatas(sleepOriginalEntryDao, mac, timeInMillis);
    }

    @Override
    public Map<Integer, List<SleepEntry>> getMulitDaySleepDatas(SleepOriginalEntryDao sleepOriginalEntryDao, String mac, int count, long  timeInMillis) {
        // The Integer-keyed map, including its key meaning and its size, is produced by
        // DataManager and passed through.
        return DataManager.getInstance().getMulitDaySleepDatas(sleepOriginalEntryDao, mac, count, timeInMillis);
    }
}

/*
 * Model for the Bp data contract. It keeps no state, and each query forwards its DAO, device
 * address, count and time to the DataManager singleton, returning that result as is.
 */
package com.priraro.livefit.mvp.model;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.contract.BpDataContract;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.themvp.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BpDataModel extends BaseModel implements BpDataContract.Model {

    @Inject
    public BpDataModel() {
    }

    @Override
    public List<DBEntry> getOneDayBpDatas(DBEntryDao dbEntryDao, String mac, long timeInMillis) {
        // Any filtering by day or address is done by DataManager, not here.
        return DataManager.getInstance().getOneDayBpDatas(dbEntryDao, mac, timeInMillis);
    }

    @Override
    public Map<Integer, List<DBEntry>> getMulitDayBpDatas(DBEntryDao dbEntryDao, String mac, int count, long  timeInMillis) {
        // The map and its Integer keys are built by DataManager and passed through untouched.
        return DataManager.getInstance().getMulitDayBpDatas(dbEntryDao, mac, count, timeInMillis);
    }
}

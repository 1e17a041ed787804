/*
 * Model for the Bo data contract. Both methods pass the caller's DAO, device address and time
 * straight to the shared DataManager singleton and return its result unchanged, so the query rules
 * live there.
 */
package com.priraro.livefit.mvp.model;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.contract.BoDataContract;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.themvp.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BoDataModel extends BaseModel implements BoDataContract.Model {

    @Inject
    public BoDataModel() {
    }

    @Override
    public List<DBEntry> getOneDayBoDatas(DBEntryDao dbEntryDao, String mac, long timeInMillis) {
        // No checks are done here, so a null DAO or address reaches DataManager as given.
        return DataManager.getInstance().getOneDayBoDatas(dbEntryDao, mac, timeInMillis);
    }

    @Override
    public Map<Integer, List<DBEntry>> getMulitDayBoDatas(DBEntryDao dbEntryDao, String mac, int count, long  timeInMillis) {
        // count and timeInMillis are forwarded as given, and the Integer keys of the map come from
        // DataManager.
        return DataManager.getInstance().getMulitDayBoDatas(dbEntryDao, mac, count, timeInMillis);
    }
}

/*
 * Model for the sport data contract. It holds no state, and single-day and multi-day queries pass
 * the DAO, device address, count and time to the DataManager singleton.
 */
package com.priraro.livefit.mvp.model;

import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.contract.SportDataContract;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.themvp.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SportDataModel extends BaseModel implements SportDataContract.Model {

    @Inject
    public SportDataModel() {
    }

    @Override
    public List<SportEntry> getOneDaySportDatas(SportEntryDao sportEntryDao, String mac, long timeInMillis) {
        // HomeModel calls the same DataManager method with a start-of-day timestamp, so both
        // screens share one day-query rule.
        return DataManager.getInstance().getOneDaySportDatas(sportEntryDao, mac, timeInMillis);
    }

    @Override
    public Map<Integer, List<SportEntry>> getMulitDaySportDatas(SportEntryDao sportEntryDao, String mac, int count, long  timeInMillis) {
        // The map comes back from DataManager unchanged, with its keys set there.
        return DataManager.getInstance().getMulitDaySportDatas(sportEntryDao, mac, count, timeInMillis);
    }
}

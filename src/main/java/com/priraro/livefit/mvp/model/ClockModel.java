/*
 * Model for the clock contract. getClockEntries reads the whole clock table through the given DAO,
 * with no filter or sort of its own.
 */
package com.priraro.livefit.mvp.model;

import com.priraro.livefit.db.ClockEntryDao;
import com.priraro.livefit.mvp.contract.ClockContract;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.themvp.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

public class ClockModel extends BaseModel implements ClockContract.Model {

    @Inject
    public ClockModel() {
    }

    @Override
    public List<ClockEntry> getClockEntries(ClockEntryDao clockEntryDao) {
        // loadAll returns every stored row, so callers get all clock entries at once.
        return clockEntryDao.loadAll();
    }
}

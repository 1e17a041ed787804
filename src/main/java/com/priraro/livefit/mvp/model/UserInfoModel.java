/*
 * Model for the user-info contract. loadUser looks up the stored user entry for a device address
 * through the DataManager singleton and returns whatever that lookup yields.
 */
package com.priraro.livefit.mvp.model;

import android.content.Context;

import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.contract.UserInfoContract;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.themvp.mvp.BaseModel;

import javax.inject.Inject;

public class UserInfoModel extends BaseModel implements UserInfoContract.Model {

    @Inject
    public UserInfoModel() {
    }

    @Override
    public UserEntry loadUser(UserEntryDao userEntryDao, String mac, Context context) {
        // Only the DAO and the address reach the lookup, so the result depends on the address
        // alone.
        return DataManager.getInstance().getUserEntry(userEntryDao, mac);
    }
}

/*
 * Injectable model for the registration contract. It adds no members to BaseModel.
 */
package com.priraro.livefit.mvp.model;

import com.priraro.livefit.mvp.contract.RegisterContract;
import com.priraro.themvp.mvp.BaseModel;

import javax.inject.Inject;

public class UserModel extends BaseModel implements RegisterContract.Model {

    @Inject
    public UserModel() {
    }
}

package com.priraro.livefit.di.module;

import com.priraro.livefit.mvp.contract.RegisterContract;
import com.priraro.livefit.mvp.model.UserModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds RegisterContract.Model to UserModel.
 */
@Module
public abstract class RegisterModule {

    /**
     * Any request for RegisterContract.Model receives a UserModel.
     */
    @Binds
    abstract RegisterContract.Model bindUserModel(UserModel model);

}

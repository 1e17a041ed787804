/*
 * Activity-scoped, stateless model for the firmware-update contract. Its only method is marked for
 * the ON_PAUSE lifecycle event and has an empty body.
 */
package com.priraro.livefit.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.priraro.livefit.mvp.contract.FirmwareUpdateContract;
import com.priraro.themvp.di.scope.ActivityScope;
import com.priraro.themvp.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class FirmwareUpdateModel extends BaseModel implements FirmwareUpdateContract.Model {

    @Inject
    public FirmwareUpdateModel() {
    }

    /**
     * The body is empty, so a pause event leaves this model unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}

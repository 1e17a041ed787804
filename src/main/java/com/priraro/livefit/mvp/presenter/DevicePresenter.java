/*
 * Relays event-bus messages to the device screen. It opts into the event bus and, for three event
 * types, calls the matching DeviceContract.View method; the connection flag is passed only when
 * the event payload is a Boolean.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.DeviceContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class DevicePresenter extends BasePresenter<DeviceContract.Model,DeviceContract.View> {

    @Inject
    public DevicePresenter(DeviceContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event){
        // Other event types are ignored, as is a connect-state event whose payload is not a
        // Boolean.
        switch (event.getEventType()){
            case DEVICE_CONNECT_STATE_CHANGE:
                if(event.getObject() instanceof Boolean){
                    mRootView.onConnectChange((boolean) event.getObject());
                }
                break;
            case UPDATE_BETTERY_LEVEL:
                mRootView.updateBatteryPrecent();
                break;
            case UPDATE_DEVICE_INFO:
                mRootView.updateDeviceInfo();
                break;
        }
    }

}

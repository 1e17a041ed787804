/*
 * Only the View has members, which are callbacks for connection, battery and device-info changes;
 * the Model interface declares no methods.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.themvp.mvp.IView;

/**
 * 设备页
 */
public interface DeviceContract {

    interface View extends IView {
        /**
         * 连接状态变化
         */
        void onConnectChange(boolean isConnected);

        /**
         * 电量变化
         */
        void updateBatteryPrecent();

        /**
         * 设备信息变化
         */
        void updateDeviceInfo();
    }

    interface Model {
    }
}

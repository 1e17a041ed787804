/*
 * The View receives the server's FirmwareInfo and exposes its AppCompatActivity; the Model
 * declares no methods.
 */
package com.priraro.livefit.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.priraro.livefit.mvp.model.entity.FirmwareInfo;
import com.priraro.themvp.mvp.IView;

/**
 * 固件升级
 */
public interface FirmwareUpdateContract {

    interface View extends IView {
        /**
         * 服务器上的固件信息
         */
        void updateFirmwareInfo(FirmwareInfo firmwareInfo);

        /**
         * Returns the AppCompatActivity behind the View.
         */
        AppCompatActivity getActivity();
    }

    interface Model {
    }
}

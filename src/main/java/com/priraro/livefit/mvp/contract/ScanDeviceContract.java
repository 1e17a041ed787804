/*
 * The View follows a Bluetooth scan: it is told when scanning starts or stops, given each found
 * BluetoothDevice with its rssi, and told of connection changes. The Model declares nothing.
 */
package com.priraro.livefit.mvp.contract;

import android.bluetooth.BluetoothDevice;

import androidx.appcompat.app.AppCompatActivity;

import com.priraro.themvp.mvp.IView;

/**
 * 扫描设备
 */
public interface ScanDeviceContract {

    interface View extends IView {
        /**
         * 扫描开始或停止
         */
        void scanLeDevice(boolean scanning);

        /**
         * 扫描到设备
         */
        void addDevice(BluetoothDevice device, int rssi);

        /**
         * 连接状态变化
         */
        void connectStateChange(boolean connected);

        AppCompatActivity getActivity();
    }

    interface Model {
    }
}

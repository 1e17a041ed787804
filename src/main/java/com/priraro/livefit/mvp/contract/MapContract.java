package com.priraro.livefit.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.priraro.themvp.mvp.IView;

/**
 * 运动地图
 */
public interface MapContract {

    interface View extends IView {
        /**
         * 定位权限已获取
         */
        void onPermissionGranted();

        /**
         * 运动时长 (秒) 变化, called on the timer's thread
         */
        void updateUI(long duration);

        AppCompatActivity getActivity();
    }

    interface Model {
    }
}

/*
 * The View shows a UserEntry, hears the result of a camera permission request and exposes its
 * activity; the Model loads the user through a DAO the caller passes in.
 */
package com.priraro.livefit.mvp.contract;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.themvp.mvp.IView;

/**
 * 个人信息
 */
public interface UserInfoContract {

    interface View extends IView {
        void updateUserInfo(UserEntry userEntry);

        /**
         * 相机权限已获取
         */
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);

        AppCompatActivity getActivity();
    }

    interface Model {
        /**
         * Also takes a Context, unlike the DAO-only loaders of the other contracts.
         */
        UserEntry loadUser(UserEntryDao userEntryDao, String mac, Context context);
    }
}

/*
 * User info presenter: it requests the camera permission through PermissionUtils and relays the
 * grant or denial to the view. It also loads the user record for a device address through the
 * model, using the view's activity.
 */
package com.priraro.livefit.mvp.presenter;

import android.Manifest;

import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.mvp.contract.UserInfoContract;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View>{

    private static final int REQUEST_CAMERA_PERMISSION_CODE = 1;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView) {
        super(model, rootView);
    }

    public void requestCameraPermission(){
        PermissionUtils.requestPermissions(mRootView.getActivity(), REQUEST_CAMERA_PERMISSION_CODE, new String[]{Manifest.permission.CAMERA}, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The callbacks only forward the outcome; on refusal the view receives the names
                // of the denied permissions.
                mRootView.onPermissionGranted();
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                mRootView.onPermissionDenied(deniedPermissions);
            }
        });
    }


    public void getUserInfo(UserEntryDao userEntryDao, String deviceAddress){
        // The load runs synchronously on the calling thread, and the view's activity is passed to
        // the model along with the DAO and the address.
        mRootView.updateUserInfo(mModel.loadUser(userEntryDao, deviceAddress,mRootView.getActivity()));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

/*
 * Presenter for a map screen that asks for fine and coarse location access when its lifecycle
 * owner is created and, once access is granted, tells the view to go on. It also drives a ticking
 * counter for the view through startTimer and stopTimer, which share mTimer and duration. Neither
 * method resets duration, so a stop followed by a start resumes the count.
 */
package com.priraro.livefit.mvp.presenter;

import android.Manifest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.priraro.livefit.mvp.contract.MapContract;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.themvp.mvp.BasePresenter;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class MapPresenter extends BasePresenter<MapContract.Model,MapContract.View> {

    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static final int REQUEST_PERMISSIONS_CODE = 1;
    private Timer mTimer;
    private long duration;

    @Inject
    public MapPresenter(MapContract.View view) {
        super(view);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Runs at ON_CREATE only while the presenter is observing a lifecycle, so the permission
     * request is made once per creation of that owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){
        requestPermissions();
    }

    private void requestPermissions() {
        PermissionUtils.requestPermissions(mRootView.getActivity(), REQUEST_PERMISSIONS_CODE, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                mRootView.onPermissionGranted();//已经请求到权限
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
            }
        });
    }

    /**
     * Ticks begin one second after the call and repeat every second. Any earlier Timer is
     * cancelled and replaced first, because a cancelled Timer cannot schedule again. The task runs
     * on the Timer's own thread, so updateUI is called off the main thread. After three ticks the
     * view has received 1, 2 and 3; stopping and restarting then continues with 4.
     */
    public void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                duration++;
                mRootView.updateUI(duration);
            }
        }, 1000, 1000);
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}

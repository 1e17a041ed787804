/*
 * Activity-scoped presenter for sign-up that builds a request body from the user's form fields
 * plus a set of device fields. register nests two JSON objects, userInfo and deviceInfo, under one
 * parent. The device fields come from the fixed strings held in this class, not from the running
 * device.
 */
package com.priraro.livefit.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonObject;
import com.priraro.livefit.mvp.contract.RegisterContract;
import com.priraro.themvp.di.scope.ActivityScope;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model,RegisterContract.View> {

    //以下为设备信息
    private String deviceId = "564321AKQK";
    private String deviceName = "华为";
    private String deviceMode = "华为";
    private String deviceVendor = "华为";
    private String bindingPosition = "深圳";

    @Inject
    public RegisterPresenter(RegisterContract.Model model,RegisterContract.View view) {
        super(model,view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){

    }

    /**
     * Each argument becomes a string property under its own key, and Gson stores a null argument
     * as a JSON null rather than dropping the key. The result has the shape
     * {"userInfo":{"userName":…,"areaCode":…,"phoneNumber":…,"email":…,"password":…},"deviceInfo":{"deviceId":…,…}}.
     */
    public void register(String userName, String areaCode, String phoneNumber, String email, String password) {
        JsonObject params = new JsonObject();

        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("userName", userName);
        userInfo.addProperty("areaCode", areaCode);
        userInfo.addProperty("phoneNumber", phoneNumber);
        userInfo.addProperty("email", email);
        userInfo.addProperty("password", password);

        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("deviceId", deviceId);
        deviceInfo.addProperty("deviceName", deviceName);
        deviceInfo.addProperty("deviceMode", deviceMode);
        deviceInfo.addProperty("deviceVendor", deviceVendor);
        deviceInfo.addProperty("bindingPosition", bindingPosition);

        params.add("userInfo", userInfo);
        params.add("deviceInfo", deviceInfo);
    }
}

/*
 * Asks the server for firmware information and passes it to the firmware update view. The
 * presenter listens on the event bus, and each UPDATE_DEVICE_INFO event triggers
 * request_firmware_info. That method sends the firmware version and product id stored on the
 * application instance. A 200 response forwards its data to updateFirmwareInfo, and a failure
 * shows a network message.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.mvp.contract.FirmwareUpdateContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.BaseResponse;
import com.priraro.livefit.mvp.model.entity.FirmwareInfo;
import com.priraro.livefit.network.ApiHelper;
import com.priraro.livefit.network.MyObserver;
import com.priraro.livefit.network.ObserverOnNextListener;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class FirmwareUpdatePresenter extends BasePresenter<FirmwareUpdateContract.Model, FirmwareUpdateContract.View> {

    @Inject
    public FirmwareUpdatePresenter(FirmwareUpdateContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        // Only UPDATE_DEVICE_INFO is handled, so a new request goes out each time that event
        // arrives; other events are ignored.
        switch (event.getEventType()) {
            case UPDATE_DEVICE_INFO:
                request_firmware_info();
                break;
        }
    }

    /**
     * Can also be called directly; firmwareVersion and productId are read at call time, so the
     * values set before the call are the ones sent.
     */
    public void request_firmware_info() {

        ApiHelper.get_firmware_info(mRootView.getActivity(),
                new MyObserver<>(new ObserverOnNextListener<BaseResponse<FirmwareInfo>>() {
                    @Override
                    public void onNext(BaseResponse<FirmwareInfo> baseResponse) {
                        // A null or non-200 response leaves the view unchanged and reports nothing
                        // to the user.
                        if (baseResponse != null) {
                            Timber.i("baseResponse:" + baseResponse.toString());
                            if (baseResponse.getCode() == 200) {
                                mRootView.updateFirmwareInfo(baseResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError:" + e.getMessage());
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.network_unavailable));
                    }

                }), AppApplication.getInstance().firmwareVersion, AppApplication.getInstance().productId);
    }

}

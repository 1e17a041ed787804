/*
 * Fetches dial entries from the server for the fragment's view. getDialInfos maps the app-wide
 * screenType to a pixel width and height, then sends them with the dial type through
 * ApiHelper.get_dial_info. The list reaches the view only when the response code is 200; a network
 * error shows a toast instead.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.mvp.contract.DialRecommendContract;
import com.priraro.livefit.mvp.model.entity.BaseResponse;
import com.priraro.livefit.mvp.model.entity.DialEntry;
import com.priraro.livefit.network.ApiHelper;
import com.priraro.livefit.network.MyObserver;
import com.priraro.livefit.network.ObserverOnNextListener;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.themvp.di.scope.FragmentScope;
import com.priraro.themvp.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class DialRecommendPresenter extends BasePresenter<DialRecommendContract.Model, DialRecommendContract.View> {

    @Inject
    public DialRecommendPresenter(DialRecommendContract.View rootView) {
        super(rootView);
    }

    /**
     * The request is asynchronous, so this method returns before any callback runs; results come
     * back only through loadDialSuccessed or the error toast.
     */
    public void getDialInfos(String dialType) {
        // dial size requested from the server depends on the device screen type
        int width;
        int height;
        // screenType is read again from the application instance in every branch. Values 1 to 8
        // each pick a fixed size, for example 4 gives 295 by 240. Any other value, including 0,
        // falls through to 360 by 360.
        if (AppApplication.getInstance().screenType == 1) {
            width = 160;
            height = 80;
        } else if (AppApplication.getInstance().screenType == 2) {
            width = 128;
            height = 128;
        } else if (AppApplication.getInstance().screenType == 3) {
            width = 240;
            height = 240;
        } else if (AppApplication.getInstance().screenType == 4) {
            width = 295;
            height = 240;
        } else if (AppApplication.getInstance().screenType == 5) {
            width = 135;
            height = 240;
        } else if (AppApplication.getInstance().screenType == 6) {
            width = 280;
            height = 240;
        } else if (AppApplication.getInstance().screenType == 7) {
            width = 360;
            height = 320;
        } else if (AppApplication.getInstance().screenType == 8) {
            width = 320;
            height = 172;
        } else {
            width = 360;
            height = 360;
        }
        ApiHelper.get_dial_info(mRootView,
                new MyObserver<>(new ObserverOnNextListener<BaseResponse<List<DialEntry>>>() {
                    @Override
                    public void onNext(BaseResponse<List<DialEntry>> baseResponse) {
                        // A null response or a code other than 200 is dropped without notice: the
                        // view gets neither data nor an error.
                        if (baseResponse != null) {
                            Timber.d("请求成功 response：%s", baseResponse.toString());
                            if (baseResponse.getCode() == 200) {
                                mRootView.loadDialSuccessed(baseResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError:" + e.getMessage());
                        // Every failure, whatever its cause, shows the same network-unavailable
                        // message; the exception text goes only to the log.
                        ToastUtils.showSingleToast(mRootView.getContext(), mRootView.getContext().getString(R.string.network_unavailable));
                    }
                }), dialType, width, height);
    }
}

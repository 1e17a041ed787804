/*
 * Weather presenter with no model: it only listens on EventBus and, on the main thread, hands the
 * weather list from an UPDATE_WEATHER_INFO event to the view.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.mvp.contract.WeatherInfoContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.themvp.mvp.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherInfoPresenter extends BasePresenter<WeatherInfoContract.Model, WeatherInfoContract.View> {


    @Inject
    public WeatherInfoPresenter(WeatherInfoContract.View view) {
        // Only the view is passed to the superclass; no model is supplied here.
        super(view);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPDATE_WEATHER_INFO:
                // The payload must be an ArrayList. Another List type or any other object is
                // dropped, and the element types are not checked.
                if (event.getObject() instanceof ArrayList) {
                    ArrayList weatherEntries = (ArrayList) event.getObject();
                    mRootView.updateWeather(weatherEntries);
                }
                break;
            default:
                break;
        }
    }
}

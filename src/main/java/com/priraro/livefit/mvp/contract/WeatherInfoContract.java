/*
 * The View receives a whole list of WeatherEntry items in one call; the Model declares no methods.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.mvp.model.entity.WeatherEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;

/**
 * 天气
 */
public interface WeatherInfoContract {

    interface View extends IView {
        void updateWeather(List<WeatherEntry> weatherEntries);
    }

    interface Model {
    }
}

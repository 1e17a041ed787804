/*
 * Drives the home screen by forwarding a data-load request to the model and translating event-bus
 * messages into calls on HomeContract.View. syncLoadData hands the three DAOs to the model,
 * passing the view along with them. For events that carry a payload, the handler checks the
 * payload type before casting, so a mismatched payload skips the update instead of throwing.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.CurrentDataEntryDao;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.contract.HomeContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.WeatherEntry;
import com.priraro.themvp.di.scope.FragmentScope;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The presenter holds no DAO of its own, so callers must supply all three on each call.
     */
    public void syncLoadData(CurrentDataEntryDao currentDataEntryDao, DBEntryDao dbEntryDao, SportEntryDao sportDao) {
        mModel.syncLoadData(currentDataEntryDao, dbEntryDao, sportDao, mRootView);
    }

    /**
     * ThreadMode.MAIN makes the bus deliver on the main thread whatever thread posted the event,
     * so the view calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case DEVICE_CONNECT_STATE_CHANGE:
                if (event.getObject() instanceof Boolean) {
                    mRootView.onConnectChange((boolean) event.getObject());
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                mRootView.onServicesDiscovered();
                break;
            case SYNCING_DATA:
                mRootView.onSyncingData();
                break;
            case UPDATE_REAL_TIME_DATA:
                if (event.getObject() instanceof CurrentDataEntry) {
                    mRootView.updateRealTimeData((CurrentDataEntry) event.getObject());
                }
                break;
            case SYNC_ONE_DAY_DATA_FINISH:
                mRootView.syncOneDayDataFinish();
                break;
            case SYNC_SPORT_DATA_FINISH:
                mRootView.syncSportDataFinish();
                break;
            case UPDATE_TARGET_STEP:
                // Payloads arrive boxed: an Integer is unboxed for the step target, while a Long
                // or any other numeric type fails the instanceof check and is ignored.
                if (event.getObject() instanceof Integer) {
                    mRootView.updateTargetStepCount((int) event.getObject());
                }
                break;
            case UPDATE_TARGET_SPORT_DISTANCE:
                if (event.getObject() instanceof Float) {
                    mRootView.updateTargetSportDistance((float) event.getObject());
                }
                break;
            case  UPDATE_MEASURE_UNIT:
                // The Boolean for the measure and temperature units is passed to the view
                // unchanged; its meaning is defined by the view.
                if (event.getObject() instanceof Boolean) {
                    mRootView.updateMeasureUnit((boolean) event.getObject());
                }
                break;
            case  UPDATE_TEMP_UNIT:
                if (event.getObject() instanceof Boolean) {
                    mRootView.updateTempUnit((boolean) event.getObject());
                }
                break;
            case CLEAR_PHONE_DATA:
                mRootView.clearPhoneData();
                break;
            case UPDATE_WEATHER_INFO:
                // Only the weather code and live temperature reach the view; no other WeatherEntry
                // field is used here.
                if (event.getObject() instanceof WeatherEntry) {
                    WeatherEntry entry = (WeatherEntry) event.getObject();
                    mRootView.updateWeather(entry.getWeatherCode(), entry.getLiveTemp());
                }
                break;
        }
    }

}

/*
 * Links the home screen to device and stored data. The View takes callbacks for connection,
 * service discovery, sync progress, real-time values, targets, units, weather and stored records.
 * The Model has a single loader that pushes today's data into the View instead of returning it.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.db.CurrentDataEntryDao;
import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;

/**
 * 首页
 */
public interface HomeContract {

    interface View extends IView {
        void onConnectChange(boolean isConnected);

        void onServicesDiscovered();

        void onSyncingData();

        /**
         * 实时数据
         */
        void updateRealTimeData(CurrentDataEntry currentDataEntry);

        void syncOneDayDataFinish();

        void syncSportDataFinish();

        void updateTargetStepCount(int target);

        /**
         * The distance target is a float, unlike the int step target.
         */
        void updateTargetSportDistance(float target);

        void updateMeasureUnit(boolean isMetric);

        void updateTempUnit(boolean isMetric);

        void clearPhoneData();

        void updateWeather(int weatherCode, int temp);

        /**
         * 当天的步数和睡眠, null 表示没有数据
         */
        void updateStepAndSleepData(CurrentDataEntry currentDataEntry);

        void updateSportData(List<SportEntry> sportEntryList);

        void updateMeasureData(List<DBEntry> dbEntryList);
    }

    /**
     * The View argument must be ready to take updates, since results arrive through its methods
     * and not through a return value.
     */
    interface Model {
        /**
         * 加载当天的数据, 结果直接交给 view
         */
        void syncLoadData(CurrentDataEntryDao dao, DBEntryDao dbEntryDao, SportEntryDao sportEntryDao, View view);
    }
}

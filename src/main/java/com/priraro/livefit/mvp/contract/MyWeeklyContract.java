/*
 * Feeds a weekly report screen with step and sleep data keyed by day; each of the Model's two
 * queries takes its DAO and device address from the caller.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;
import java.util.Map;

/**
 * 周报
 */
public interface MyWeeklyContract {

    interface View extends IView {
        void updateStepDatas(Map<Integer, List<StepEntry>> datas);

        void updateSleepDatas(Map<Integer, List<SleepEntry>> datas);
    }

    interface Model {
        /**
         * Takes dayOfWeek where StepContract takes a day count; the result fits
         * View.updateStepDatas.
         */
        Map<Integer, List<StepEntry>> getMulitDayStepDatas(StepEntryDao stepEntryDao, String macAddress, int dayOfWeek, long timeInMillis);

        Map<Integer, List<SleepEntry>> getMulitDaySleepDatas(SleepOriginalEntryDao sleepOriginalEntryDao, String macAddress, int dayOfWeek, long timeInMillis);
    }
}

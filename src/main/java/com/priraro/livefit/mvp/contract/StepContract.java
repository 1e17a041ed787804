/*
 * Besides step lists for one day or several, the View takes the target step count; each Model
 * query receives its StepEntryDao and device address from the caller.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;
import java.util.Map;

/**
 * 步数数据
 */
public interface StepContract {

    interface View extends IView {
        /**
         * 显示某一天的数据
         */
        void updateStepDatas(List<StepEntry> datas);

        /**
         * 显示多天的数据, key 为距起始日的天数 (从 0 开始)
         */
        void updateStepDatas(Map<Integer, List<StepEntry>> datas);

        /**
         * 目标步数变化
         */
        void updateTargetStepCount(int targetStep);
    }

    interface Model {
        /**
         * StepModule binds this Model to StepModel and caches the DAO per fragment-scoped
         * component.
         */
        List<StepEntry> getOneDayStepDatas(StepEntryDao dao, String mac, long timeInMillis);

        Map<Integer, List<StepEntry>> getMulitDayStepDatas(StepEntryDao dao, String mac, int count, long timeInMillis);
    }
}

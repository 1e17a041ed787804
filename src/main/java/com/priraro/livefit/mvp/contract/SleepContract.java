/*
 * The Model reads through a SleepOriginalEntryDao yet returns SleepEntry objects, and the View
 * draws them as one day's list or as a map of days.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.db.SleepOriginalEntryDao;
import com.priraro.livefit.mvp.model.entity.SleepEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;
import java.util.Map;

/**
 * 睡眠数据
 */
public interface SleepContract {

    interface View extends IView {
        /**
         * 显示某一天的数据
         */
        void updateSleepDatas(List<SleepEntry> datas);

        /**
         * 显示多天的数据, key 为距起始日的天数 (从 0 开始)
         */
        void updateSleepDatas(Map<Integer, List<SleepEntry>> datas);
    }

    interface Model {
        List<SleepEntry> getOneDaySleepDatas(SleepOriginalEntryDao dao, String mac, long timeInMillis);

        /**
         * SleepModule binds this Model to SleepModel and supplies the DAO once per fragment-scoped
         * component.
         */
        Map<Integer, List<SleepEntry>> getMulitDaySleepDatas(SleepOriginalEntryDao dao, String mac, int count, long timeInMillis);
    }
}

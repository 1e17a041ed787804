/*
 * The caller passes a SportEntryDao, a device address and a time into each Model query, and the
 * View draws SportEntry lists for one day or several.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;
import java.util.Map;

/**
 * 运动数据
 */
public interface SportDataContract {

    interface View extends IView {
        /**
         * 显示某一天的数据
         */
        void updateSportDatas(List<SportEntry> datas);

        /**
         * 显示多天的数据, key 为距起始日的天数 (从 0 开始)
         */
        void updateSportDatas(Map<Integer, List<SportEntry>> datas);
    }

    interface Model {
        /**
         * SportDataModule binds this Model to SportDataModel and caches the DAO per
         * activity-scoped component.
         */
        List<SportEntry> getOneDaySportDatas(SportEntryDao dao, String mac, long timeInMillis);

        Map<Integer, List<SportEntry>> getMulitDaySportDatas(SportEntryDao dao, String mac, int count, long timeInMillis);
    }
}

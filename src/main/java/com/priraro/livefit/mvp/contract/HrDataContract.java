/*
 * Heart-rate version of the other DBEntry contracts: the caller passes the DBEntryDao, the device
 * address and a time into each Model query, and the View accepts one day's list or a map of days.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;
import java.util.Map;

/**
 * 心率数据
 */
public interface HrDataContract {

    interface View extends IView {
        /**
         * 显示某一天的数据
         */
        void updateHrDatas(List<DBEntry> datas);

        /**
         * 显示多天的数据, key 为距起始日的天数 (从 0 开始)
         */
        void updateHrDatas(Map<Integer, List<DBEntry>> datas);
    }

    interface Model {
        List<DBEntry> getOneDayHrDatas(DBEntryDao dao, String mac, long timeInMillis);

        Map<Integer, List<DBEntry>> getMulitDayHrDatas(DBEntryDao dao, String mac, int count, long timeInMillis);
    }
}

/*
 * A View that draws DBEntry rows and a Model whose queries take the DAO, device address and a time
 * as arguments, so each caller supplies the DAO.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.db.DBEntryDao;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;
import java.util.Map;

/**
 * 血氧数据
 */
public interface BoDataContract {

    interface View extends IView {
        /**
         * 显示某一天的数据
         */
        void updateBoDatas(List<DBEntry> datas);

        /**
         * 显示多天的数据, key 为距起始日的天数 (从 0 开始)
         */
        void updateBoDatas(Map<Integer, List<DBEntry>> datas);
    }

    interface Model {
        List<DBEntry> getOneDayBoDatas(DBEntryDao dao, String mac, long timeInMillis);

        /**
         * Its result has the shape that View.updateBoDatas(Map) takes.
         */
        Map<Integer, List<DBEntry>> getMulitDayBoDatas(DBEntryDao dao, String mac, int count, long timeInMillis);
    }
}

/*
 * The Model loads ClockEntry rows through a ClockEntryDao that the caller passes in, and the View
 * can redraw the whole list or just one changed entry.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.livefit.db.ClockEntryDao;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;

/**
 * 闹钟提醒
 */
public interface ClockContract {

    interface View extends IView {
        /**
         * 显示全部闹钟
         */
        void updateClocks(List<ClockEntry> clockEntries);

        /**
         * 某个闹钟被修改
         */
        void updateClock(ClockEntry clockEntry);
    }

    interface Model {
        List<ClockEntry> getClockEntries(ClockEntryDao clockEntryDao);
    }
}

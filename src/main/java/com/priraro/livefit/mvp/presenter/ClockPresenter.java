/*
 * Presenter for the alarm reminder screen, which loads stored alarm entries into the view and
 * deletes or updates single entries through an injected DAO. It also listens for bus events, and
 * an UPDATE_CLOCK_REMINDER event that carries a ClockEntry is forwarded to the view for that one
 * entry. Reads go through the model, while deletes and updates go straight to the DAO.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.ClockEntryDao;
import com.priraro.livefit.mvp.contract.ClockContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 闹钟提醒的Presenter
 */

public class ClockPresenter extends BasePresenter<ClockContract.Model, ClockContract.View> {

    /**
     * Field injection happens after the constructor has returned, so this DAO is still null inside
     * the constructor, and no method here may run before injection is done.
     */
    @Inject
    ClockEntryDao clockEntryDao;

    @Inject
    public ClockPresenter(ClockContract.Model model, ClockContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 读取闹钟数据并刷新界面
     */
    public void getClockEntries() {
        // The model gets the DAO as an argument instead of holding its own, so every read uses the
        // instance injected here.
        mRootView.updateClocks(mModel.getClockEntries(clockEntryDao));
    }

    /**
     * 删除闹钟数据
     */
    public void deteleClockEntry(ClockEntry clockEntry) {
        // Deletes through the DAO only and does not refresh the view; call getClockEntries
        // afterwards if the list on screen must change.
        clockEntryDao.delete(clockEntry);
    }

    /**
     * 更新闹钟数据
     */
    public void updateClockEntry(ClockEntry clockEntry) {
        // Writes the change without touching the view, so the screen shows the old values until it
        // is reloaded.
        clockEntryDao.update(clockEntry);
    }

    @Subscribe
    public void onEventMainThread(BaseEvent msg) {
        // Only UPDATE_CLOCK_REMINDER is handled; every other event type is ignored.
        switch (msg.getEventType()) {
            case UPDATE_CLOCK_REMINDER:
                // The instanceof check guards the cast and is also false for a null payload, so
                // events without a ClockEntry are dropped.
                if (msg.getObject() instanceof ClockEntry) {
                    mRootView.updateClock((ClockEntry) msg.getObject());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}

/*
 * Monthly step presenter: it loads several days of step entries through the model and hands them
 * to the view. It also receives EventBus events on the main thread and forwards a new target step
 * count to the view.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 步数记录月统计
 */
public class StepMonthPresenter extends BasePresenter<StepContract.Model, StepContract.View> {

    @Inject
    public StepMonthPresenter(StepContract.Model model, StepContract.View view) {
        super(model, view);
    }

    public void getStepEntries(StepEntryDao stepEntryDao, String deviceAddress, int days, long time){
        // Synchronous: the model query and the view update both run on the caller's thread, and
        // days and time pass through unchanged.
        mRootView.updateStepDatas(mModel.getMulitDayStepDatas(stepEntryDao, deviceAddress, days, time));
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPDATE_TARGET_STEP:{
                // Only an Integer payload is forwarded; any other payload, or any other event
                // type, is ignored.
                if(event.getObject() instanceof Integer){
                    mRootView.updateTargetStepCount((Integer) event.getObject());
                }
            }
                break;
            default:
                break;
        }
    }
}

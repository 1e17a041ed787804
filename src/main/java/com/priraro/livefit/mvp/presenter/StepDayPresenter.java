/*
 * Presenter for one day of step data that also listens on the event bus. getStepEntries loads one
 * day's entries for a device and time through the model and passes them to the view. The
 * subscriber relays target-step updates, so the view can change its goal without reloading the
 * entries.
 */
package com.priraro.livefit.mvp.presenter;

import com.priraro.livefit.db.StepEntryDao;
import com.priraro.livefit.mvp.contract.StepContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.themvp.mvp.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepDayPresenter extends BasePresenter<StepContract.Model,StepContract.View> {
    @Inject
    public StepDayPresenter(StepContract.Model model,StepContract.View view) {
        super(model,view);
    }

    public void getStepEntries(StepEntryDao stepEntryDao, String macAddress, long time) {
        mRootView.updateStepDatas(mModel.getOneDayStepDatas(stepEntryDao, macAddress, time));
    }

    /**
     * Delivered on the main thread. Only an Integer payload is unboxed and forwarded, so an update
     * carrying any other type is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPDATE_TARGET_STEP://更新目标步数
                if(event.getObject() instanceof Integer){
                    mRootView.updateTargetStepCount((int)event.getObject());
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

/*
 * Lets the user choose the measure unit and the temperature unit from two radio groups. init loads
 * both flags from preferences, each defaulting to true, then registers this activity as listener
 * before checking the saved buttons, so restoring the choice can itself trigger onCheckedChanged.
 * Each change stores its flag, posts an event carrying it, and sends the user record with both
 * flags to the device while one is connected.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 单位设置
 */
public class UnitSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.rg_measure_unit)
    RadioGroup rg_measure_unit;
    @BindView(R.id.rg_temp_unit)
    RadioGroup rg_temp_unit;


    /**
     * Both flags are kept in memory so every device command carries the current value of each,
     * whichever one changed.
     */
    private boolean isMetric;//公制单位
    private boolean isTempC;//摄氏度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_setting);
        init();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.unit_setting));
        commonTopBar.setUpNavigateMode();
    }

    public void init() {
        isMetric = SPUtils.getBoolean(this, "is_metric", true);
        isTempC = SPUtils.getBoolean(this, "is_temp_c", true);

        rg_measure_unit.setOnCheckedChangeListener(this);
        rg_temp_unit.setOnCheckedChangeListener(this);

        // Child 0 stands for true, metric or Celsius, and child 1 for false; each group must have
        // those buttons as its first two children.
        rg_measure_unit.check(rg_measure_unit.getChildAt(isMetric ? 0 : 1).getId());
        rg_temp_unit.check(rg_temp_unit.getChildAt(isTempC ? 0 : 1).getId());
    }

    /**
     * Does nothing without a connection. userEntry stays null while the user table is empty and is
     * passed as null; otherwise the row with id 1 is sent.
     */
    private void sendUserInfoToDevice() {
        if (AppApplication.getInstance().isConnected) {
            DaoSession daoSession = AppApplication.getInstance().getDaoSession();//数据库会话
            UserEntryDao userEntryDao = daoSession.getUserEntryDao();//用户数据库
            UserEntry userEntry = null;
            if (userEntryDao.count() > 0) {
                userEntry = userEntryDao.loadByRowId(1);
            }
            CommandManager.getInstance(this).sendUserInfoCommand(userEntry, isMetric, isTempC);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // The checked button's position decides the value, not its id: index 0 means true and any
        // other index false.
        View radioButton = radioGroup.findViewById(checkId);
        int index = radioGroup.indexOfChild(radioButton);

        BaseEvent baseEvent = null;
        // The group's id tells which setting changed; any other group leaves baseEvent null, so
        // nothing is posted or sent.
        switch (radioGroup.getId()) {
            case R.id.rg_temp_unit:
                isTempC = index == 0;
                SPUtils.putBoolean(this, "is_temp_c", isTempC);
                baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_TEMP_UNIT);
                baseEvent.setObject(isTempC);
                break;
            case R.id.rg_measure_unit:
                isMetric = index == 0;
                SPUtils.putBoolean(this, "is_metric", isMetric);
                baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_MEASURE_UNIT);
                baseEvent.setObject(isMetric);
                break;
        }

        // The event goes out before the device command, and both run on every change, even if the
        // value equals the stored one.
        if (baseEvent != null) {
            EventBus.getDefault().post(baseEvent);
            sendUserInfoToDevice();//发送用户基本信息
        }
    }
}

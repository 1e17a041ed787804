/*
 * Shows the two stored goals in their rows and lets the user change each through a bottom picker
 * dialog. initView builds the option lists and reads the current values; each picker's selection
 * callback then writes the field, the row text and the preference, and posts a BaseEvent on the
 * default EventBus. Only the step callback goes on to sendTargetStepToDevice, which sends the goal
 * together with the stored user row while a band is connected.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的目标
 * The daily step goal and the sport distance goal. A picked value is stored and announced at once,
 * as on the step page; the step goal also goes to the band with the user info.
 */
public class MyTargetActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ir_target_step)
    ItemRelativeLayout ir_target_step;
    @BindView(R.id.ir_target_sport_distance)
    ItemRelativeLayout ir_target_sport_distance;

    /**
     * The goal in steps, kept equal to the stored preference after each pick.
     */
    private int targetStep;
    /**
     * 运动目标距离(km)
     */
    private float targetSportDistance;

    /**
     * Built once in initView; a picker index maps straight to a list element, so both pickers and
     * their callbacks depend on this order.
     */
    private List<Integer> targetSteps;
    private List<Integer> targetSportDistances;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_target);
        // initView sets the row texts, so it must come after setContentView has produced the
        // layout.
        initView();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.title_activity_my_target));
    }

    private void initView() {
        // The step options run from 4000 to 30000 in steps of 1000, as on the step page.
        targetSteps = new ArrayList<>();
        // i running from 4 to 30 gives 27 options, with 8000 at index 4.
        for (int i = 4; i <= 30; i++) {
            targetSteps.add(i * 1000);
        }
        // Whole kilometres from 1 to 50.
        targetSportDistances = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            targetSportDistances.add(i);
        }

        // Same keys and defaults as the home cards read: 8000 steps and 5 km.
        targetStep = SPUtils.getInt(this, "TARGET_STEP_COUNT", 8000);
        // The distance is stored as a float even though every option is a whole number.
        targetSportDistance = SPUtils.getFloat(this, "TARGET_SPORT_DISTANCE", 5f);

        ir_target_step.setRightText(String.format(Locale.ROOT, getString(R.string.target_step_d), targetStep));
        // Math.round turns the float into an int, which %d needs, since a float argument would
        // make format throw; 5.0f shows as 5 km.
        ir_target_sport_distance.setRightText(String.format(Locale.ROOT, "%d km", Math.round(targetSportDistance)));
    }

    @OnClick({R.id.ir_target_step, R.id.ir_target_sport_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_target_step:
                showTargetStepDialog();
                break;
            case R.id.ir_target_sport_distance:
                showTargetSportDistanceDialog();
                break;
            default:
                break;
        }
    }

    private void showTargetStepDialog() {
        // The font is read from assets each time a dialog opens.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Barlow-Medium.ttf");
        OptionsPickerView targetStepPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 is the index into targetSteps; index 4 gives 8000.
            targetStep = targetSteps.get(options1);
            ir_target_step.setRightText(String.format(Locale.ROOT, getString(R.string.target_step_d), targetStep));
            // Saved under the same key initView reads, so the new goal is shown the next time the
            // screen opens.
            SPUtils.putInt(MyTargetActivity.this, "TARGET_STEP_COUNT", targetStep);

            // The goal travels as an Integer, the payload the step and home pages accept.
            BaseEvent targetStepEvent = new BaseEvent(BaseEvent.EventType.UPDATE_TARGET_STEP);
            targetStepEvent.setObject(targetStep);
            EventBus.getDefault().post(targetStepEvent);
            // Runs after the preference is saved and uses the new targetStep.
            sendTargetStepToDevice();
        })
                .setTitleText(getString(R.string.goal_step))
                .setTextColorCenter(getResources().getColor(R.color.stepGreen))
                .setDividerColor(getResources().getColor(R.color.stepGreen))
                .setLineSpacingMultiplier(2.4f)
                .setItemVisibleCount(7)
                .setTypeface(typeface)
                .setDialogGravity(Gravity.BOTTOM)
                .isDialog(true)
                .build();

        targetStepPicker.setPicker(targetSteps);
        // Preselects the current goal; indexOf finds it only when the value is one of the 4000 to
        // 30000 options.
        targetStepPicker.setSelectOptions(targetSteps.indexOf(targetStep));
        targetStepPicker.show();
    }

    private void showTargetSportDistanceDialog() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Barlow-Medium.ttf");
        OptionsPickerView distancePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // The Integer option unboxes and widens to float, so index 4 gives 5.0f.
            targetSportDistance = targetSportDistances.get(options1);
            ir_target_sport_distance.setRightText(String.format(Locale.ROOT, "%d km", Math.round(targetSportDistance)));
            SPUtils.putFloat(MyTargetActivity.this, "TARGET_SPORT_DISTANCE", targetSportDistance);

            // The home page only accepts a Float payload here.
            BaseEvent distanceEvent = new BaseEvent(BaseEvent.EventType.UPDATE_TARGET_SPORT_DISTANCE);
            distanceEvent.setObject(targetSportDistance);
            EventBus.getDefault().post(distanceEvent);
        })
                .setTitleText(getString(R.string.target_sport_distance))
                .setLabels("km", "", "")
                .setTextColorCenter(getResources().getColor(R.color.stepGreen))
                .setDividerColor(getResources().getColor(R.color.stepGreen))
                .setLineSpacingMultiplier(2.4f)
                .setItemVisibleCount(7)
                .setTypeface(typeface)
                .setDialogGravity(Gravity.BOTTOM)
                .isDialog(true)
                .build();

        distancePicker.setPicker(targetSportDistances);
        // Math.round yields an int that boxes to Integer, so indexOf can match the Integer
        // options; 5.0f finds index 4.
        distancePicker.setSelectOptions(targetSportDistances.indexOf(Math.round(targetSportDistance)));
        distancePicker.show();
    }

    /**
     * The band keeps the step goal in its user info. Sent only while connected.
     */
    private void sendTargetStepToDevice() {
        // With no connection the new goal is only kept in the preference.
        if (AppApplication.getInstance().isConnected) {
            UserEntryDao userEntryDao = AppApplication.getInstance().getDaoSession().getUserEntryDao();
            UserEntry userEntry = null;
            // Only row id 1 is the user profile; null sends the defaults.
            if (userEntryDao.count() > 0) {
                userEntry = userEntryDao.loadByRowId(1);
            }
            // userEntry stays null when the table is empty; the new goal goes as its own argument
            // next to the user row.
            CommandManager.getInstance(this).sendUserInfoCommand(userEntry, targetStep);
        }
    }
}

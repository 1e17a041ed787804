/*
 * Edits three screen settings: brightness grade 1 to 6, screen-on duration 3 to 15 seconds, and
 * the uphand switch. Values load from SPUtils with defaults 3, 3 and true, and each row shows its
 * current value. A tap on either number row builds a fresh bottom picker. A chosen value, or a tap
 * on the switch row, is saved and then sent through CommandManager along with the other two
 * current values, so each command carries the full set.
 */
package com.priraro.livefit.mvp.ui.device;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.priraro.livefit.R;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScreenSettingActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ir_screen_light_grade)
    ItemRelativeLayout ir_screen_light_grade;
    @BindView(R.id.ir_screen_light_duration)
    ItemRelativeLayout ir_screen_light_duration;
    @BindView(R.id.ir_uphand_light_screen)
    ItemRelativeLayout ir_uphand_light_screen;
    /**
     * Rebuilt on every tap, so it always opens at the current value.
     */
    private OptionsPickerView<Integer> pvNumbers;
    private List<Integer> lightGrades;
    private List<Integer> lightDurations;
    private int lightGrade;
    private int lightDuration;
    private boolean isUphandScreenLight;

    private CommandManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_setting);
        mManager = CommandManager.getInstance(this);
        initView();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.screen_setting));
        commonTopBar.setUpNavigateMode();
    }

    private void initView() {
        lightGrades = new ArrayList<>();
        // Yields 6 grades, 1 to 6. A picker index maps back by list position, so index 2 is grade
        // 3.
        for (int i = 1; i < 7; i++) {
            lightGrades.add(i);
        }

        lightDurations = new ArrayList<>();
        // Yields 13 durations, 3 to 15 seconds, with index 0 being 3 s.
        for (int i = 3; i < 16; i++) {
            lightDurations.add(i);
        }

        lightGrade = SPUtils.getInt(this, "SCREEN_LIGHT_GRADE", 3);
        lightDuration = SPUtils.getInt(this, "SCREEN_LIGHT_DURATION", 3);
        // The key is spelled exactly as in onClick, which writes the same entry.
        isUphandScreenLight = SPUtils.getBoolean(this, "SCREEN_UPHAND_LINGHT_SWITCH", true);
        // Locale.ROOT keeps the number formatting independent of the device language.
        ir_screen_light_grade.setRightText(String.format(Locale.ROOT, getString(R.string.grade_d), lightGrade));
        ir_screen_light_duration.setRightText(String.format(Locale.ROOT, "%ds", lightDuration));
        ir_uphand_light_screen.setRightDrawable(isUphandScreenLight ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
    }

    private void initNumbersPicker(String title, String labels, List<Integer> options,
                                   int selected, View view) {
        // One listener serves both pickers and tells them apart by the id of v, which is the row
        // passed to show below.
        pvNumbers = new OptionsPickerBuilder(ScreenSettingActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2,
                                        int options3, View v) {
                switch (v.getId()) {
                    case R.id.ir_screen_light_grade: {
                        // options1 is an index into the list the picker shows, and lightGrades is
                        // that same list for this row.
                        lightGrade = lightGrades.get(options1);
                        ir_screen_light_grade.setRightText(String.format(Locale.ROOT, getString(R.string.grade_d), lightGrade));
                        SPUtils.putInt(ScreenSettingActivity.this, "SCREEN_LIGHT_GRADE", lightGrade);
                        // 设置屏幕设置命令
                        mManager.sendScreenSettingsCommand(lightGrade, lightDuration, isUphandScreenLight);
                        break;
                    }
                    case R.id.ir_screen_light_duration: {
                        lightDuration = lightDurations.get(options1);
                        ir_screen_light_duration.setRightText(String.format(Locale.ROOT, "%ds", lightDuration));
                        SPUtils.putInt(ScreenSettingActivity.this, "SCREEN_LIGHT_DURATION", lightDuration);
                        mManager.sendScreenSettingsCommand(lightGrade, lightDuration, isUphandScreenLight);
                        break;
                    }
                }
            }
        }).setTitleText(title)
                .setLabels(labels, "", "")
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.0f)
                .setSelectOptions(options.indexOf(selected))
                .isDialog(true)
                .isFixNum(false)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        // The wheel is filled with the given integers, and show(view) hands the tapped row to the
        // listener as v.
        pvNumbers.setPicker(options);
        pvNumbers.show(view);
    }

    @OnClick({R.id.ir_screen_light_grade, R.id.ir_screen_light_duration, R.id.ir_uphand_light_screen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ir_screen_light_grade:
                // Both number rows share initNumbersPicker and differ only in title, unit label,
                // list and current value.
                initNumbersPicker(getString(R.string.light), getString(R.string.grade), lightGrades, lightGrade, v);
                break;
            case R.id.ir_screen_light_duration:
                initNumbersPicker(getString(R.string.light_screen_duration), "s", lightDurations, lightDuration, v);
                break;
            case R.id.ir_uphand_light_screen:
                // The switch toggles at once, with no picker, and is saved before the command goes
                // out.
                isUphandScreenLight = !isUphandScreenLight;
                ir_uphand_light_screen.setRightDrawable(isUphandScreenLight ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
                SPUtils.putBoolean(this, "SCREEN_UPHAND_LINGHT_SWITCH", isUphandScreenLight);
                mManager.sendScreenSettingsCommand(lightGrade, lightDuration, isUphandScreenLight);
                break;
        }
    }
}

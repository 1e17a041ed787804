/*
 * Edits the device's automatic heart-rate measuring settings: an on/off switch, a start and end
 * time of day, and an interval. Values are read from SharedPreferences in initView, defaulting to
 * off, 09:00, 18:00 and 30 minutes, and are held in fields. Each change is written back and then
 * sent to the device as one command carrying all four current values. Times are kept as minutes
 * since midnight, and an interval of 0 stands for continuous measuring, which is only offered when
 * a capability bit in deviceFuncs is set.
 */
package com.priraro.livefit.mvp.ui.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AutoMeasureHrSettingActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.ir_hr_auto_measure)
    ItemRelativeLayout ir_hr_auto_measure;
    @BindView(R.id.ir_start_time)
    ItemRelativeLayout ir_start_time;
    @BindView(R.id.ir_end_time)
    ItemRelativeLayout ir_end_time;
    @BindView(R.id.ir_interval_time)
    ItemRelativeLayout ir_interval_time;

    /**
     * One picker serves both time rows; the view passed to show tells its callback which row to
     * update.
     */
    private TimePickerView pvTimes;
    private List<String> intervalTimes;
    private boolean isOpenHrAutoMeasure;
    /**
     * Start and end are minutes since midnight, so 540 is 09:00; the interval is in minutes, with
     * 0 meaning continuous.
     */
    private int hrAutoMeasureStartTime, hrAutoMeasureEndTime, hrAutoMeasureIntervalTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_measure_hr_setting);
        initView();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.hr_auto_measure));
        commonTopBar.setUpNavigateMode();
    }

    public void initView() {
        // Built before any tap, because onClick uses pvTimes directly.
        initTimePicker();
        intervalTimes = new ArrayList<>();
        // the device supports continuous measuring
        if ((AppApplication.getInstance().deviceFuncs & 0x800) != 0) {
            // When present this option sits at index 0, shifting every minute option down by one.
            intervalTimes.add(getString(R.string.continue_measure));
        }
        intervalTimes.add(String.valueOf(10));
        intervalTimes.add(String.valueOf(20));
        intervalTimes.add(String.valueOf(30));
        intervalTimes.add(String.valueOf(60));
        intervalTimes.add(String.valueOf(90));
        intervalTimes.add(String.valueOf(120));

        isOpenHrAutoMeasure = SPUtils.getBoolean(this, "IS_OPEN_HR_AUTO_MEASURE", false);
        hrAutoMeasureStartTime = SPUtils.getInt(this, "HR_AUTO_MEASURE_START_TIME", 9 * 60);
        hrAutoMeasureEndTime = SPUtils.getInt(this, "HR_AUTO_MEASURE_END_TIME", 18 * 60);
        hrAutoMeasureIntervalTime = SPUtils.getInt(this, "HR_AUTO_MEASURE_INTERVAL_TIME", 30);
        ir_hr_auto_measure.setRightDrawable(isOpenHrAutoMeasure ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);

        // Minutes are split back into hours and minutes: 540 gives 540 / 60 = 9 and 540 % 60 = 0,
        // shown as 09:00.
        ir_start_time.setRightText(String.format(Locale.ROOT, "%02d:%02d", hrAutoMeasureStartTime / 60, hrAutoMeasureStartTime % 60));
        ir_end_time.setRightText(String.format(Locale.ROOT, "%02d:%02d", hrAutoMeasureEndTime / 60, hrAutoMeasureEndTime % 60));
        // A stored 0 shows the continuous label only when the bit is set; otherwise the row reads
        // 10 minutes while the stored value stays 0.
        if (hrAutoMeasureIntervalTime == 0) {
            if ((AppApplication.getInstance().deviceFuncs & 0x800) != 0) {
                ir_interval_time.setRightText(getString(R.string.continue_measure));
            } else {
                ir_interval_time.setRightText(String.format(Locale.ROOT, getString(R.string.minute_d), 10));
            }
        } else {
            ir_interval_time.setRightText(String.format(Locale.ROOT, getString(R.string.minute_d), hrAutoMeasureIntervalTime));
        }
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // The range runs from 1900-01-01 to today, but only the hour and minute columns are shown,
        // so the date part is not used.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        pvTimes = new TimePickerBuilder(this, (date, v) -> {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);
            // The id of the row given to show picks which time changes; 14:30 picked on the start
            // row stores 14 * 60 + 30 = 870.
            switch (v.getId()) {
                case R.id.ir_start_time:
                    hrAutoMeasureStartTime = hour * 60 + mins;
                    ir_start_time.setRightText(String.format(Locale.ROOT, "%02d:%02d", hour, mins));
                    SPUtils.putInt(this, "HR_AUTO_MEASURE_START_TIME", hrAutoMeasureStartTime);
                    break;
                case R.id.ir_end_time:
                    hrAutoMeasureEndTime = hour * 60 + mins;
                    ir_end_time.setRightText(String.format(Locale.ROOT, "%02d:%02d", hour, mins));
                    SPUtils.putInt(this, "HR_AUTO_MEASURE_END_TIME", hrAutoMeasureEndTime);
                    break;
            }
            // The command follows either row's change and carries the other three values as they
            // are.
            CommandManager.getInstance(this).sendMeasureDataCommand(isOpenHrAutoMeasure,
                    hrAutoMeasureStartTime,
                    hrAutoMeasureEndTime,
                    hrAutoMeasureIntervalTime);
        }).setItemVisibleCount(5)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", getString(R.string.hour), getString(R.string.min), "")
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
    }

    private void initNumberPicker() {
        // A new picker is built on each tap so it opens on the current interval. An interval of 0
        // opens at index 0; any other opens at its label's index, so 30 is index 3 when the
        // continuous option is listed and index 2 when it is not.
        OptionsPickerView pvInterval = new OptionsPickerBuilder(this, (options1, option2, options3, v1) -> {
            // 返回的分别是三个级别的选中位置
            if (TextUtils.isDigitsOnly(intervalTimes.get(options1))) {
                hrAutoMeasureIntervalTime = Integer.parseInt(intervalTimes.get(options1));
                ir_interval_time.setRightText(String.format(Locale.ROOT, getString(R.string.minute_d), hrAutoMeasureIntervalTime));
            } else {
                hrAutoMeasureIntervalTime = 0;
                ir_interval_time.setRightText(getString(R.string.continue_measure));
            }
            SPUtils.putInt(this, "HR_AUTO_MEASURE_INTERVAL_TIME", hrAutoMeasureIntervalTime);
            CommandManager.getInstance(this).sendMeasureDataCommand(isOpenHrAutoMeasure,
                    hrAutoMeasureStartTime,
                    hrAutoMeasureEndTime,
                    hrAutoMeasureIntervalTime);
        }).setItemVisibleCount(5)
                .setTitleText(getString(R.string.time_interval_min))//标题文字
                .setLabels("", "", "")
                .setSelectOptions(hrAutoMeasureIntervalTime == 0 ? 0 : intervalTimes.indexOf(String.valueOf(hrAutoMeasureIntervalTime)))
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        pvInterval.setPicker(intervalTimes);//一级选择器
        pvInterval.show();
    }

    @OnClick({R.id.ir_hr_auto_measure, R.id.ir_start_time, R.id.ir_end_time, R.id.ir_interval_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ir_hr_auto_measure:
                // The toggle is applied, shown and saved before the command, so the device
                // receives the new state.
                isOpenHrAutoMeasure = !isOpenHrAutoMeasure;
                ir_hr_auto_measure.setRightDrawable(isOpenHrAutoMeasure ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
                SPUtils.putBoolean(this, "IS_OPEN_HR_AUTO_MEASURE", isOpenHrAutoMeasure);
                CommandManager.getInstance(this).sendMeasureDataCommand(isOpenHrAutoMeasure,
                        hrAutoMeasureStartTime,
                        hrAutoMeasureEndTime,
                        hrAutoMeasureIntervalTime);
                break;
            case R.id.ir_start_time:
                pvTimes.setTitleText(getString(R.string.start_time));
                Calendar startTime = Calendar.getInstance();
                // The picker opens on the saved time: 540 becomes hour 9, minute 0, on a fixed
                // 1900-01-01 date inside the picker's range.
                startTime.set(1900, 0, 1, hrAutoMeasureStartTime / 60, hrAutoMeasureStartTime % 60);
                pvTimes.setDate(startTime);
                // Passing the row lets the shared callback know the choice came from the start
                // row.
                pvTimes.show(ir_start_time);
                break;
            case R.id.ir_end_time:
                pvTimes.setTitleText(getString(R.string.end_time));
                Calendar endTime = Calendar.getInstance();
                endTime.set(1900, 0, 1, hrAutoMeasureEndTime / 60, hrAutoMeasureEndTime % 60);
                pvTimes.setDate(endTime);
                pvTimes.show(ir_end_time);
                break;
            case R.id.ir_interval_time:
                initNumberPicker();
                break;
        }
    }
}

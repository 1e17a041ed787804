/*
 * Edits the band's do-not-disturb switch and period, with each time held as minutes of the day.
 * initView loads the saved values and shows them as hh:mm in the rows. onClick either toggles the
 * switch or opens the one shared time picker, and the picker's callback writes into the start or
 * the end time depending on which row was passed to show. The tick in the top bar writes the three
 * values to preferences, sends them with CommandManager and closes the screen.
 */
package com.priraro.livefit.mvp.ui.device;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.priraro.livefit.R;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;
import com.priraro.themvp.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 勿扰模式
 * Switch, start and end time of the do-not-disturb period. Nothing is kept until the tick in the
 * top bar saves the values and sends them to the band.
 */
public class DisturbModeActivity extends BaseActivity {

  @BindView(R.id.common_topbar)
  CommonTopBar commonTopBar;

  @BindView(R.id.ir_disturb_mode)
  ItemRelativeLayout ir_disturb_mode;

  @BindView(R.id.ir_start_time)
  ItemRelativeLayout ir_start_time;

  @BindView(R.id.ir_end_time)
  ItemRelativeLayout ir_end_time;

  private boolean isOpenDisturbMode;

  /**
   * Minutes of the day, so 540 is 09:00.
   */
  private int disturbModeStartTime;
  /**
   * Uses the same unit as the start time. Nothing checks that the start comes before the end, so
   * both values are sent as they stand.
   */
  private int disturbModeEndTime;

  /**
   * One picker serves both rows. Its title and date are set again each time before it is shown.
   */
  private TimePickerView pvTimes;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_disturb_mode);
    initView();
  }

  @Override
  public void initTopbar() {
    commonTopBar.setTvTitle(getString(R.string.title_activity_disturb_mode));
    commonTopBar.setUpNavigateMode();
    commonTopBar.setIvRight(R.drawable.icon_tick_white, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Writes under the same keys initView reads, so the screen reopens with these values.
        SPUtils.putBoolean(DisturbModeActivity.this,
            "IS_OPEN_DISTURB_MODE", isOpenDisturbMode);
        SPUtils.putInt(DisturbModeActivity.this,
            "DISTURB_MODE_START_TIME", disturbModeStartTime);
        SPUtils.putInt(DisturbModeActivity.this,
            "DISTURB_MODE_END_TIME", disturbModeEndTime);
        //发送勿扰模式
        CommandManager.getInstance(DisturbModeActivity.this)
            .sendDisturbModeCommand(isOpenDisturbMode,
                disturbModeStartTime,
                disturbModeEndTime);
        finish();
      }
    });
  }

  public void initView() {
    // The picker is built before the saved values are loaded. It only reads them later, when a row
    // is tapped.
    initTimePicker();

    // Same keys and defaults (09:00 to 18:00) as CommandManager reads when it sends the settings
    // after a connect.
    isOpenDisturbMode = SPUtils
        .getBoolean(DisturbModeActivity.this, "IS_OPEN_DISTURB_MODE", false);
    disturbModeStartTime = SPUtils
        .getInt(DisturbModeActivity.this, "DISTURB_MODE_START_TIME", 540);
    disturbModeEndTime = SPUtils
        .getInt(DisturbModeActivity.this, "DISTURB_MODE_END_TIME", 1080);

    ir_disturb_mode
        .setRightDrawable(isOpenDisturbMode ? R.drawable.icon_switch_on
            : R.drawable.icon_switch_off);
    // For example, 540 gives 540 / 60 = 9 and 540 % 60 = 0, which shows as "09:00".
    ir_start_time
        .setRightText(String
            .format(Locale.ROOT, "%02d:%02d", disturbModeStartTime / 60,
                disturbModeStartTime % 60));
    ir_end_time.setRightText(String
        .format(Locale.ROOT, "%02d:%02d", disturbModeEndTime / 60,
            disturbModeEndTime % 60));
  }

  private void initTimePicker() {
    Calendar startDate = Calendar.getInstance();
    // Only the hour and minute columns are shown, so this date range only limits which dates the
    // picker accepts. The dates set in onClick fall on 1900-01-01, the start of the range.
    startDate.set(1900, 0, 1);
    Calendar endDate = Calendar.getInstance();
    endDate.setTime(new Date());

    pvTimes = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // v is the row passed to show(v), so its id tells which time was picked.
        switch (v.getId()) {
          case R.id.ir_start_time:
            // For example, picking 22:30 stores 22 * 60 + 30 = 1350.
            disturbModeStartTime = hour * 60 + minute;
            ir_start_time.setRightText(
                String.format(Locale.ROOT, "%02d:%02d", hour, minute));
            break;
          case R.id.ir_end_time:
            disturbModeEndTime = hour * 60 + minute;
            ir_end_time
                .setRightText(String.format(Locale.ROOT, "%02d:%02d", hour, minute));
            break;
        }
      }
    })
        .setItemVisibleCount(5)
        .setType(new boolean[]{false, false, false, true, true, false})
        .setLabel("", "", "", getString(R.string.hour), getString(R.string.min), "")
        .setRangDate(startDate, endDate)
        .isDialog(true)
        .setDialogGravity(Gravity.BOTTOM)
        .build();
  }

  @OnClick({R.id.ir_disturb_mode, R.id.ir_start_time, R.id.ir_end_time})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ir_disturb_mode:
        // Only the field and the icon change here, and nothing reaches the band until the tick is
        // pressed.
        isOpenDisturbMode = !isOpenDisturbMode;
        ir_disturb_mode
            .setRightDrawable(isOpenDisturbMode ? R.drawable.icon_switch_on
                : R.drawable.icon_switch_off);
        break;
      case R.id.ir_start_time:
        pvTimes.setTitleText(getString(R.string.start_time));
        Calendar startTime = Calendar.getInstance();
        // Converts the stored minutes back to hours and minutes. For example, 1080 gives 18:00 on
        // the picker's wheels.
        startTime.set(1900, 0, 1, disturbModeStartTime / 60, disturbModeStartTime % 60);
        pvTimes.setDate(startTime);
        // The row passed here comes back as v in onTimeSelect, which uses its id to tell which
        // time was picked.
        pvTimes.show(ir_start_time);
        break;
      case R.id.ir_end_time:
        pvTimes.setTitleText(getString(R.string.end_time));
        Calendar endTime = Calendar.getInstance();
        endTime.set(1900, 0, 1, disturbModeEndTime / 60, disturbModeEndTime % 60);
        pvTimes.setDate(endTime);
        pvTimes.show(ir_end_time);
        break;
      default:
        break;
    }
  }
}

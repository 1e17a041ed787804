/*
 * Edits a sedentary reminder made of an on/off switch, a start time, an end time and an interval
 * in minutes. initView loads the four values from SPUtils, using defaults when none are stored,
 * and shows them in the rows. Row clicks go to onClick, which flips the switch or opens a time or
 * interval picker; the picker callbacks update the fields and the row text. Nothing is stored or
 * sent until the tick in the top bar is pressed, and that writes all four values back under the
 * same keys, sends them through CommandManager and closes the screen.
 */
package com.priraro.livefit.mvp.ui.device;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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

public class SedentaryReminderActivity extends BaseActivity {

  @BindView(R.id.common_topbar)
  CommonTopBar commonTopBar;

  @BindView(R.id.ir_sedentary_reminder)
  ItemRelativeLayout ir_sedentary_reminder;

  @BindView(R.id.ir_start_time)
  ItemRelativeLayout ir_start_time;

  @BindView(R.id.ir_end_time)
  ItemRelativeLayout ir_end_time;

  @BindView(R.id.ir_interval_time)
  ItemRelativeLayout ir_interval_time;

  private boolean isOpenSedentaryReminder;

  /**
   * Start and end are minutes after midnight (hour * 60 + minute), so 540 shows as 09:00 and 1080
   * as 18:00; the interval is plain minutes.
   */
  private int sedentaryReminderStartTime;
  private int sedentaryReminderEndTime;
  private int sedentaryReminderIntervalTime;

  /**
   * The five allowed interval choices in minutes; the options picker's selected index maps
   * straight into this list.
   */
  private List<Integer> intervalTimes;

  /**
   * One time picker serves both time rows, and the row it is shown for decides which field its
   * callback writes.
   */
  private TimePickerView pvTimes;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sedentary_reminder);
    initView();
  }

  @Override
  public void initTopbar() {
    commonTopBar.setTvTitle(getString(R.string.sedentary_reminder));
    commonTopBar.setUpNavigateMode();
    commonTopBar.setIvRight(R.drawable.icon_tick_white, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only this listener writes the values or sends the command, so leaving the screen any
        // other way keeps the previously stored settings.
        SPUtils.putBoolean(SedentaryReminderActivity.this,
            "IS_OPEN_SEDENTARY_REMINDER", isOpenSedentaryReminder);
        SPUtils.putInt(SedentaryReminderActivity.this,
            "SEDENTARY_REMINDER_START_TIME", sedentaryReminderStartTime);
        SPUtils.putInt(SedentaryReminderActivity.this,
            "SEDENTARY_REMINDER_END_TIME", sedentaryReminderEndTime);
        SPUtils.putInt(SedentaryReminderActivity.this,
            "SEDENTARY_REMINDER_INTERVAL_TIME", sedentaryReminderIntervalTime);
        //发送一下久坐
        CommandManager.getInstance(SedentaryReminderActivity.this)
            .sendSedentaryReminderCommand(isOpenSedentaryReminder,
                sedentaryReminderStartTime,
                sedentaryReminderEndTime,
                sedentaryReminderIntervalTime);
        finish();
      }
    });
  }

  public void initView() {
    initTimePicker();

    intervalTimes = new ArrayList<>();
    intervalTimes.add(10);
    intervalTimes.add(30);
    intervalTimes.add(60);
    intervalTimes.add(90);
    intervalTimes.add(120);

    // Defaults apply only when nothing is stored: off, 540 (09:00), 1080 (18:00) and a 30 minute
    // interval.
    isOpenSedentaryReminder = SPUtils
        .getBoolean(SedentaryReminderActivity.this, "IS_OPEN_SEDENTARY_REMINDER",
            false);
    sedentaryReminderStartTime = SPUtils
        .getInt(SedentaryReminderActivity.this, "SEDENTARY_REMINDER_START_TIME",
            540);
    sedentaryReminderEndTime = SPUtils
        .getInt(SedentaryReminderActivity.this, "SEDENTARY_REMINDER_END_TIME",
            1080);
    sedentaryReminderIntervalTime = SPUtils
        .getInt(SedentaryReminderActivity.this, "SEDENTARY_REMINDER_INTERVAL_TIME",
            30);

    ir_sedentary_reminder
        .setRightDrawable(isOpenSedentaryReminder ? R.drawable.icon_switch_on
            : R.drawable.icon_switch_off);
    // Splits the minutes into hours and minutes for display: 545 gives 545 / 60 = 9 and 545 % 60 =
    // 5, shown as 09:05. Locale.ROOT keeps the digits ASCII.
    ir_start_time
        .setRightText(String
            .format(Locale.ROOT, "%02d:%02d", sedentaryReminderStartTime / 60,
                sedentaryReminderStartTime % 60));
    ir_end_time.setRightText(String
        .format(Locale.ROOT, "%02d:%02d", sedentaryReminderEndTime / 60,
            sedentaryReminderEndTime % 60));
    ir_interval_time
        .setRightText(String.format(Locale.ROOT, getString(R.string.minute_d),
            sedentaryReminderIntervalTime));
  }

  private void initTimePicker() {
    // The range runs from 1900-01-01 to today, but only hour and minute are read back, so the date
    // never reaches the stored values.
    Calendar startDate = Calendar.getInstance();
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

        // v is the row that was passed to pvTimes.show in onClick, which lets one picker update
        // either the start time or the end time.
        switch (v.getId()) {
          case R.id.ir_start_time:
            sedentaryReminderStartTime = hour * 60 + minute;
            ir_start_time.setRightText(
                String.format(Locale.ROOT, "%02d:%02d", hour, minute));
            break;
          case R.id.ir_end_time:
            sedentaryReminderEndTime = hour * 60 + minute;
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

  /**
   * Builds a new options picker on every tap and preselects the index of the current interval; for
   * example, 60 sits at index 2.
   */
  private void initNumberPicker() {
    OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this,
        new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int option2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            sedentaryReminderIntervalTime = intervalTimes.get(options1);

            ir_interval_time.setRightText(
                String.format(Locale.ROOT, getString(R.string.minute_d),
                    sedentaryReminderIntervalTime));

          }
        })
        .setItemVisibleCount(5)
        .setLabels(this.getString(R.string.min), "", "")
        .setSelectOptions(intervalTimes.indexOf(sedentaryReminderIntervalTime))
        .isDialog(true)
        .setDialogGravity(Gravity.BOTTOM)
        .build();

    pvNoLinkOptions.setPicker(intervalTimes);
    pvNoLinkOptions.show();
  }

  @OnClick({R.id.ir_sedentary_reminder, R.id.ir_start_time, R.id.ir_end_time, R.id.ir_interval_time})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ir_sedentary_reminder:
        // Changes only the in-memory flag and the switch icon; the tick button saves the change.
        isOpenSedentaryReminder = !isOpenSedentaryReminder;
        ir_sedentary_reminder
            .setRightDrawable(isOpenSedentaryReminder ? R.drawable.icon_switch_on
                : R.drawable.icon_switch_off);
        break;
      case R.id.ir_start_time:
        pvTimes.setTitleText(getString(R.string.start_time));
        Calendar startTime = Calendar.getInstance();
        // Loads the stored minutes into a Calendar so the picker opens on them (1080 becomes
        // 18:00). The date is fixed to 1900-01-01, which lies inside the picker's range.
        startTime
            .set(1900, 0, 1, sedentaryReminderStartTime / 60, sedentaryReminderStartTime % 60);
        pvTimes.setDate(startTime);
        pvTimes.show(ir_start_time);
        break;
      case R.id.ir_end_time:
        pvTimes.setTitleText(getString(R.string.end_time));
        Calendar endTime = Calendar.getInstance();
        endTime.set(1900, 0, 1, sedentaryReminderEndTime / 60, sedentaryReminderEndTime % 60);
        pvTimes.setDate(endTime);
        pvTimes.show(ir_end_time);
        break;
      case R.id.ir_interval_time:
        initNumberPicker();
        break;
      default:
        break;
    }
  }
}

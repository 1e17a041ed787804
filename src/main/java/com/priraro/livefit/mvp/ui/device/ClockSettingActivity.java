/*
 * Lets the user create or edit one clock reminder. An hour wheel, a minute wheel and a weekday
 * picker feed the hour, minute and repeat fields, and the tick in the top bar saves them. onCreate
 * reads an optional ClockEntry from the intent; whether it is present decides create or edit mode
 * in both initView and the save handler. The weekday dialog edits a scratch bitmask, tempRepeat,
 * and copies it into repeat only on submit. Saving writes through ClockEntryDao, posts an
 * UPDATE_CLOCK_REMINDER event carrying the entry, and finishes.
 */
package com.priraro.livefit.mvp.ui.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.ClockEntryDao;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.livefit.mvp.ui.adapter.DividerDecoration;
import com.priraro.livefit.mvp.ui.adapter.WeekListAdapter;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.dialog.CommDialog;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClockSettingActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.wv_hour)
    WheelView wv_hour;

    @BindView(R.id.wv_min)
    WheelView wv_min;

    @BindView(R.id.ir_cycle)
    ItemRelativeLayout ir_cycle;

    /**
     * Committed weekday bitmask, from bit 0 for Sunday up to bit 6 for Saturday, matching the
     * weeks array and getRepeatStr. It stays 0 in create mode unless a weekday is submitted, and 0
     * is shown as remind once.
     */
    private int repeat;

    /**
     * Working copy of repeat while the weekday dialog is open; it is discarded when the dialog is
     * cancelled.
     */
    private int tempRepeat;

    private ClockEntry clockEntry;

    private List<Integer> hours;

    private List<Integer> mins;

    /**
     * Hour and minute start from the entry or from the current time, then follow the wheels'
     * selections. They are read only when the tick is pressed, so wheels left unscrolled save
     * their starting values.
     */
    private int hour;

    private int minute;

    private ClockEntryDao clockEntryDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_setting);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // Null when the intent carries no bundle or entry, as when started from the add
                // button. That null selects create mode.
                clockEntry = (ClockEntry) bundle.getSerializable("clockEntry");
            }
        }
        clockEntryDao = AppApplication.getInstance().getDaoSession().getClockEntryDao();
        initView();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setIvRight(R.drawable.icon_tick_white, view -> {

            // In create mode, a new entry starts enabled, takes the wheel values and the committed
            // repeat, and is saved. In edit mode, the existing entry keeps its status and id and
            // is updated instead.
            if (clockEntry == null) {
                clockEntry = new ClockEntry();
                clockEntry.setStatus(true);
                clockEntry.setHour(hour);
                clockEntry.setMinute(minute);
                clockEntry.setRepeat(repeat);
                // Both branches stamp the current time as the first time, so an edit also resets
                // it.
                clockEntry.setFirstTimeInMillis(System.currentTimeMillis());
                clockEntryDao.save(clockEntry);
            } else {
                clockEntry.setHour(hour);
                clockEntry.setMinute(minute);
                clockEntry.setRepeat(repeat);
                clockEntry.setFirstTimeInMillis(System.currentTimeMillis());
                clockEntryDao.update(clockEntry);
            }

            // The event carries the same entry object that was just written through the DAO.
            BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_CLOCK_REMINDER);
            baseEvent.setObject(clockEntry);
            EventBus.getDefault().post(baseEvent);

            finish();
        });
    }

    private void initView() {
        if (clockEntry == null) {
            commonTopBar.setTvTitle(getString(R.string.new_create_clock));
            hour = TimeUtils.getCurrentHour();
            minute = TimeUtils.getCurrentMinute();
        } else {
            commonTopBar.setTvTitle(getString(R.string.edit_clock));
            hour = clockEntry.getHour();
            minute = clockEntry.getMinute();
            // tempRepeat is seeded here too, and initAdapter reseeds it each time the dialog
            // opens.
            tempRepeat = repeat = clockEntry.getRepeat();
        }

        ir_cycle.setRightText(getRepeatStr());
        //初始化滚动选择器-小时
        hours = new ArrayList<>();
        mins = new ArrayList<>();
        // Each value equals its index (0–23 for hours, 0–59 for minutes), so indexOf below selects
        // the matching row: hour 7 gives item 7.
        for (int i = 0;i<24;i++) {
            hours.add(i);
        }
        for (int i = 0;i<60;i++) {
            mins.add(i);
        }

        ArrayWheelAdapter mHourAdapter = new ArrayWheelAdapter(hours);
        wv_hour.setAdapter(mHourAdapter);
        wv_hour.setCyclic(false);
        wv_hour.setItemsVisibleCount(5);
        wv_hour.setCurrentItem(hours.indexOf(hour));
        wv_hour.setLineSpacingMultiplier(2.4f);
        wv_hour.setTextSize(24f);
        wv_hour.setTextColorCenter(getResources().getColor(R.color.stepGreen));
        wv_hour.setDividerColor(getResources().getColor(R.color.stepGreen));
        // The typeface is loaded once and shared by both wheels.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Barlow-Medium.ttf");
        wv_hour.setTypeface(face);
        wv_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = hours.get(index);
            }
        });

        //初始化滚动选择器-分钟
        ArrayWheelAdapter mMinAdapter = new ArrayWheelAdapter(mins);
        wv_min.setAdapter(mMinAdapter);
        // The hour wheel stops at 0 and 23, while the minute wheel wraps from 59 back to 0.
        wv_min.setCyclic(true);
        wv_min.setItemsVisibleCount(5);
        wv_min.setTypeface(face);
        wv_min.setCurrentItem(mins.indexOf(minute));
        wv_min.setLineSpacingMultiplier(2.4f);
        wv_min.setTextSize(24f);
        wv_min.setTextColorCenter(getResources().getColor(R.color.stepGreen));
        wv_min.setDividerColor(getResources().getColor(R.color.stepGreen));
        wv_min.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = mins.get(index);
            }
        });
    }

    private void showSelectWeekDialog(Context context) {
        // Inflated without a parent, then handed to CommDialog as its content and shown at the
        // bottom of the screen with a slide animation.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_week, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        Button btnCancel = contentView.findViewById(R.id.btnCancel);
        Button btnSubmit = contentView.findViewById(R.id.btnSubmit);

        // Filling the list also resets tempRepeat to repeat, so each opening starts from the
        // committed days.
        initAdapter(recyclerView,context);

        CommDialog commDialog = new CommDialog.Builder(context)
                .setContentView(contentView)
                .setAnimations(R.style.picker_view_slide_anim)
                .setDialogGravity(Gravity.BOTTOM)
                .create();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnCancel:
                        commDialog.dismiss();
                        break;
                    case R.id.btnSubmit:
                        // Submit is the only dialog path that changes repeat: it copies tempRepeat
                        // and refreshes the row text. Cancel just dismisses.
                        repeat = tempRepeat;
                        ir_cycle.setRightText(getRepeatStr());
                        commDialog.dismiss();
                        break;
                }
            }
        };
        btnCancel.setOnClickListener(onClickListener);
        btnSubmit.setOnClickListener(onClickListener);
        commDialog.show();
    }

    private void initAdapter(RecyclerView recyclerView,Context context) {
        // The index order here is the bit order of the mask: position 0 (Sunday) is bit 0 and
        // position 6 (Saturday) is bit 6.
        String[] weeks = {getString(R.string.sunday),getString(R.string.monday),
                getString(R.string.tuesday),getString(R.string.wednesday),
                getString(R.string.thursday),getString(R.string.friday),getString(R.string.saturday)};
        recyclerView.setHasFixedSize(true);

        //设置分割线
        recyclerView.addItemDecoration(new DividerDecoration(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // discard selections left over from a cancelled dialog
        tempRepeat = repeat;
        WeekListAdapter adapter = new WeekListAdapter(weeks,repeat);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WeekListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles one weekday bit. Because the bit is tested first, subtracting or adding
                // acts as a flip. With tempRepeat 0, tapping position 2 gives 4, and tapping it
                // again returns 0.
                int encodedValue = 1 << position;
                if ((tempRepeat & encodedValue) != 0) {
                    tempRepeat -= encodedValue;
                } else {
                    tempRepeat += encodedValue;
                }
                // The new mask is passed back to the adapter so the list reflects tempRepeat.
                adapter.updateRepeat(tempRepeat);
            }
        });
    }

    /**
     * Turns repeat into the cycle row's label. Three masks get fixed wording: 0 is remind once, 62
     * (bits 1–5, Monday to Friday) is working days, and 127 (all seven bits) is every day. Any
     * other mask lists its days from Sunday to Saturday, joined by a full-width comma. For
     * example, 5 (bits 0 and 2) gives Sunday，Tuesday.
     */
    private String getRepeatStr() {
        String repeatStr;
        if (repeat == 0) {
            repeatStr = getString(R.string.only_remind_once);
        } else if (repeat == 62) {
            repeatStr = getString(R.string.working_day);
        } else if (repeat == 127) {
            repeatStr = getString(R.string.everyday);
        } else {
            // 创建一个 StringBuilder 对象来构建星期的字符串表示
            StringBuilder weekStringBuilder = new StringBuilder();

            // 遍历整数的二进制位，构建对应的星期字符串
            if ((repeat & 1) != 0) {
                weekStringBuilder.append(getString(R.string.sunday));
            }
            if ((repeat & (1 << 1)) != 0) {
                // The separator is added only once the builder already holds a day, so the label
                // never starts with a comma.
                if (!TextUtils.isEmpty(weekStringBuilder.toString())) {
                    weekStringBuilder.append("，");
                }
                weekStringBuilder.append(getString(R.string.monday));
            }
            if ((repeat & (1 << 2)) != 0) {
                if (!TextUtils.isEmpty(weekStringBuilder.toString())) {
                    weekStringBuilder.append("，");
                }
                weekStringBuilder.append(getString(R.string.tuesday));
            }
            if ((repeat & (1 << 3)) != 0) {
                if (!TextUtils.isEmpty(weekStringBuilder.toString())) {
                    weekStringBuilder.append("，");
                }
                weekStringBuilder.append(getString(R.string.wednesday));
            }
            if ((repeat & (1 << 4)) != 0) {
                if (!TextUtils.isEmpty(weekStringBuilder.toString())) {
                    weekStringBuilder.append("，");
                }
                weekStringBuilder.append(getString(R.string.thursday));
            }
            if ((repeat & (1 << 5)) != 0) {
                if (!TextUtils.isEmpty(weekStringBuilder.toString())) {
                    weekStringBuilder.append("，");
                }
                weekStringBuilder.append(getString(R.string.friday));
            }
            if ((repeat & (1 << 6)) != 0) {
                if (!TextUtils.isEmpty(weekStringBuilder.toString())) {
                    weekStringBuilder.append("，");
                }
                weekStringBuilder.append(getString(R.string.saturday));
            }
            repeatStr = weekStringBuilder.toString();
        }
        return repeatStr;
    }

    @OnClick({R.id.ir_cycle})
    public void onClick(View view) {
        if (view.getId() == R.id.ir_cycle) {
            showSelectWeekDialog(this);
        }
    }
}

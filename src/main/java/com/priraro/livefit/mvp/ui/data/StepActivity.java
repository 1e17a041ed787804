/*
 * Hosts the day, week and month step pages under a segment control and lets the user pick a daily
 * step goal. init builds the three fragments, loads the stored goal and unit preference, and
 * switches pages when a segment is tapped. The day and month fragments read the public targetStep
 * and isMetric fields from this activity. Confirming a goal in the bottom picker saves it under
 * TARGET_STEP_COUNT and posts an UPDATE_TARGET_STEP event carrying the new value on the default
 * EventBus.
 */
package com.priraro.livefit.mvp.ui.data;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.SegmentControl;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StepActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.segmentControl)
    SegmentControl segmentControl;

    private List<Fragment> mFragmentList;
    /**
     * Daily step goal, loaded in init with a default of 8000 and replaced when the picker is
     * confirmed; the fragments divide by it or compare against it.
     */
    public int targetStep;
    /**
     * True shows kilometres, false shows miles; read from is_metric, which defaults to true.
     */
    public boolean isMetric;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        Log.e("StepActivity", "onCreate");
        init();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.step));
        // The right-hand top bar icon opens the goal picker.
        commonTopBar.setIvRight(R.drawable.icon_target_white, view -> showTargetStepDialog());
    }

    private void init() {


        FragmentManager fm = getSupportFragmentManager();

        // 创建Fragement
        initFragments();

        // Falls back to 8000 when no goal has been saved yet.
        targetStep = SPUtils.getInt(this, "TARGET_STEP_COUNT", 8000);

        // The tapped index picks a fragment by its position in mFragmentList, so the segment order
        // must match the list order of day, week and month.
        segmentControl.setOnSegmentControlClickListener(index -> {
            showAndHide(fm, R.id.fl_fragment_container, mFragmentList.get(index).getClass());
        });

        segmentControl.setSelectedIndex(0);

        isMetric = SPUtils.getBoolean(this, "is_metric", true);
    }

    private void initFragments() {
        // The order of these adds decides which segment index shows which page.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new StepDayFragment());
        mFragmentList.add(new StepWeekFragment());
        mFragmentList.add(new StepMonthFragment());
    }

    private void showTargetStepDialog() {

        // The picker is rebuilt on every tap, and the font is loaded from assets each time.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Barlow-Medium.ttf");
        // 条件选择器
        List<Integer> optionsItems = new ArrayList<>();
        // Goal options run from 4000 to 30000 in steps of 1000, which gives 27 entries.
        for (int i = 4; i <= 30; i++) {
            optionsItems.add(i * 1000);
        }
        final OptionsPickerView targetStepPicker = new OptionsPickerBuilder(StepActivity.this, (options1, options2, options3, v) -> {
            // options1 indexes optionsItems. The chosen goal is stored in the field, persisted,
            // and then broadcast so that other screens can recompute progress.
            targetStep = optionsItems.get(options1);
            SPUtils.putInt(StepActivity.this, "TARGET_STEP_COUNT", targetStep);

            BaseEvent targetStepEvent = new BaseEvent(BaseEvent.EventType.UPDATE_TARGET_STEP);
            targetStepEvent.setObject(targetStep);
            EventBus.getDefault().post(targetStepEvent);
        })
                .setTitleText(getString(R.string.goal_step))
                .setTextColorCenter(getResources().getColor(R.color.stepGreen)) // 设置选中项文字颜色
                .setDividerColor(getResources().getColor(R.color.stepGreen))
                .setLineSpacingMultiplier(2.4f)
                .setItemVisibleCount(7)
                .setTypeface(typeface)
                .setDialogGravity(Gravity.BOTTOM)
                .isDialog(true) // 是否显示为对话框样式
                .build();

        targetStepPicker.setPicker(optionsItems);//添加数据源
        // Preselects the current goal. indexOf returns -1 when the stored goal is not a multiple
        // of 1000 between 4000 and 30000.
        targetStepPicker.setSelectOptions(optionsItems.indexOf(targetStep));//设置选中项
        targetStepPicker.show();

    }

}

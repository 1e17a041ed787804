/*
 * Blood-pressure screen whose segment control switches among the day, week and month fragments
 * inside one container.
 */
package com.priraro.livefit.mvp.ui.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.SegmentControl;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BpDataActivity extends BaseActivity {

    //region common
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.segmentControl)
    SegmentControl segmentControl;
    private List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init because init registers a listener on segmentControl.
        setContentView(R.layout.activity_bp_data);

        init();
    }

    @Override
    public void initTopbar() {
        //导航返回默认样式，如果还需要其它动作，可自行扩展
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.blood_pressure));
    }

    /**
     * initFragments must run before any segment click, because the segment index goes straight
     * into mFragmentList: 0 is day, 1 week, 2 month. An index outside 0..2 would throw from get.
     */
    public void init() {
        FragmentManager fm = getSupportFragmentManager();
        //region 天数据、周数据、月数据
        initFragments();
        //天、周、月
        segmentControl.setOnSegmentControlClickListener(index -> {
            // Only the fragment's class and the container id are passed to showAndHide.
            showAndHide(fm, R.id.fl_fragment_container, mFragmentList.get(index).getClass());
        });
        // Starts on the day segment.
        segmentControl.setSelectedIndex(0);
        //endregion
    }

    private void initFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new BpDayFragment());
        mFragmentList.add(new BpWeekFragment());
        mFragmentList.add(new BpMonthFragment());
    }
    //endregion
}

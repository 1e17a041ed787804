/*
 * The heart-rate data screen, which hosts day, week and month fragments behind a segment control.
 * onCreate sets the layout and then calls init. init builds the fragment list, maps each segment
 * index to the fragment at that position and then selects the first segment.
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

public class HrDataActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.segmentControl)
    SegmentControl segmentControl;

    private List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_data);
        init();
    }

    @Override
    public void initTopbar() {
        // Puts the top bar into navigate mode with the heart-rate title.
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.heart_rate));
    }

    public void init(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // This has to come before the listener is set, because the listener indexes mFragmentList.
        initFragments();
        segmentControl.setOnSegmentControlClickListener((index) -> {
            // Indexes 0, 1 and 2 map to the day, week and month fragments, and showAndHide
            // receives that fragment's class along with the container id.
            showAndHide(fragmentManager,R.id.fl_fragment_container,mFragmentList.get(index).getClass());
        });
        // The first segment is selected only after the listener exists, so this initial selection
        // can reach it.
        segmentControl.setSelectedIndex(0);
    }

    private void initFragments(){
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new HrDayFragment());
        mFragmentList.add(new HrWeekFragment());
        mFragmentList.add(new HrMonthFragment());
    }
}

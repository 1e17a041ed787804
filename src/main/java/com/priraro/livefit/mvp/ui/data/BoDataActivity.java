/*
 * Hosts the blood-oxygen screen: a segment control above a fragment container, with one fragment
 * each for the day, week and month views. init builds the fragment list first, then wires segment
 * clicks to showAndHide with the class of the fragment at the clicked index, and selects the first
 * segment.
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

/**
 * 血氧数据
 */
public class BoDataActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.segmentControl)
    SegmentControl segmentControl;

    private List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bo_data);
        init();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.blood_oxygen));
    }

    public void init() {
        FragmentManager fm = getSupportFragmentManager();
        //添加展示的fragment
        initFragments();
        // Segment index maps straight onto list order, so 0 is day, 1 week and 2 month; the
        // control and the list must keep the same count.
        segmentControl.setOnSegmentControlClickListener(index -> showAndHide(fm,R.id.fl_fragment_container,mFragmentList.get(index).getClass()));
        //默认展示第一个
        segmentControl.setSelectedIndex(0);
    }

    private void initFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new BoDayFragment());
        mFragmentList.add(new BoWeekFragment());
        mFragmentList.add(new BoMonthFragment());
    }
}

/*
 * Hosts the sleep screen, where a segment control switches one container between the day, week and
 * month fragments. init builds the fragment list, then maps each segment index to the class of the
 * fragment at that list position and passes it to showAndHide.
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

public class SleepActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.segmentControl)
    SegmentControl segmentControl;
    private List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        init();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.sleep));
    }

    private void init() {
        FragmentManager fm = getSupportFragmentManager();
        initFragments();
        // The index is used directly as a list position, so segment order must match list order: 0
        // day, 1 week, 2 month. An index of 3 or more would throw from ArrayList.get.
        segmentControl.setOnSegmentControlClickListener(index ->
                showAndHide(fm, R.id.fl_fragment_container, mFragmentList.get(index).getClass()));
        // Runs after the listener is registered, so that if selecting a segment fires the
        // listener, the day fragment is shown on start.
        segmentControl.setSelectedIndex(0);
    }

    private void initFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new SleepDayFragment());
        mFragmentList.add(new SleepWeekFragment());
        mFragmentList.add(new SleepMonthFragment());
    }

}

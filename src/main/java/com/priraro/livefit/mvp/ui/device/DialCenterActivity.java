package com.priraro.livefit.mvp.ui.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表盘中心
 * Hosts the recommended dials from the server and the custom dial, one tab each. Both fragments
 * follow the band's dial events, and isCustomDial tells them whose transfer is running.
 */
public class DialCenterActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * True once DialCustomFragment has started an install. DialRecommendFragment clears it when it
     * starts its own, so the custom page ignores that transfer's events.
     */
    public boolean isCustomDial;

    private List<Class<? extends Fragment>> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_center);
        initView();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.title_activity_dial_center));
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // The tab position indexes this list: 0 recommended dials, 1 custom dial.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(DialRecommendFragment.class);
        mFragmentList.add(DialCustomFragment.class);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.dial_center_recommend));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.dial_center_custom));
        // Added after the tabs, so the first tab's automatic selection does not reach it; the first
        // page is shown below instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showAndHide(fm, R.id.fl_fragment_container, mFragmentList.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        showAndHide(fm, R.id.fl_fragment_container, mFragmentList.get(0));
    }
}

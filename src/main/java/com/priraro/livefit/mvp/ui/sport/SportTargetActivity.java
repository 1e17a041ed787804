package com.priraro.livefit.mvp.ui.sport;

import android.graphics.Typeface;
import android.os.Bundle;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 运动目标
 * A wheel of whole kilometres for the sport distance goal. The tick in the top bar stores it and
 * tells the home page.
 */
public class SportTargetActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.wv_distance)
    WheelView wv_distance;

    private List<Integer> distances;
    /**
     * 运动目标距离(km)
     */
    private float targetSportDistance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_target);
        initView();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.target_sport_distance));
        commonTopBar.setIvRight(R.drawable.icon_tick_white, view -> {
            SPUtils.putFloat(SportTargetActivity.this, "TARGET_SPORT_DISTANCE", targetSportDistance);
            // The home page only accepts a Float payload here.
            BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_TARGET_SPORT_DISTANCE);
            baseEvent.setObject(targetSportDistance);
            EventBus.getDefault().post(baseEvent);
            finish();
        });
    }

    private void initView() {
        // Same key and default (5 km) as the home sport card reads.
        targetSportDistance = SPUtils.getFloat(this, "TARGET_SPORT_DISTANCE", 5f);
        // Whole kilometres from 1 to 50, so the value at index i is i + 1.
        distances = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            distances.add(i);
        }

        wv_distance.setAdapter(new ArrayWheelAdapter(distances));
        wv_distance.setCyclic(false);
        wv_distance.setItemsVisibleCount(5);
        wv_distance.setCurrentItem(distances.indexOf(Math.round(targetSportDistance)));
        wv_distance.setLineSpacingMultiplier(2.4f);
        wv_distance.setTextSize(24f);
        wv_distance.setTextColorCenter(getResources().getColor(R.color.stepGreen));
        wv_distance.setDividerColor(getResources().getColor(R.color.stepGreen));
        wv_distance.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Barlow-Medium.ttf"));
        wv_distance.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                targetSportDistance = distances.get(index);
            }
        });
    }
}

package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.manager.DataManager;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

import java.util.List;

/**
 * 我的勋章
 * Medals earned from the data stored on the phone: steps in one day, days on which the step goal
 * was met, the distance walked in total, and the sport records.
 */
public class MyMedalActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.ll_medals)
    LinearLayout ll_medals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medal);
        initMedals();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.title_activity_my_medal));
    }

    private void initMedals() {
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        int targetStep = SPUtils.getInt(this, "TARGET_STEP_COUNT", 8000);

        // The band's step history totalled per date: best day, goal days and the distance of all
        // days (metres).
        long totalDistance = 0;
        List<StepEntry> stepEntries = daoSession.getStepEntryDao().loadAll();
        for (StepEntry entry : stepEntries) {
            totalDistance += entry.getDistance();
        }
        int maxDayStep = 0;
        int targetReachedDays = 0;
        for (int step : DataManager.getDaySteps(stepEntries).values()) {
            maxDayStep = Math.max(maxDayStep, step);
            if (step >= targetStep) {
                targetReachedDays++;
            }
        }

        // Sport records: how many, and the longest one (metres).
        int sportCount = 0;
        int maxSportDistance = 0;
        List<SportEntry> sportEntries = daoSession.getSportEntryDao().loadAll();
        for (SportEntry entry : sportEntries) {
            sportCount++;
            maxSportDistance = Math.max(maxSportDistance, entry.getDistance());
        }

        addMedal(R.string.medal_10000_steps, R.string.medal_10000_steps_desc, maxDayStep >= 10000);
        addMedal(R.string.medal_20000_steps, R.string.medal_20000_steps_desc, maxDayStep >= 20000);
        addMedal(R.string.medal_target_7_days, R.string.medal_target_7_days_desc, targetReachedDays >= 7);
        addMedal(R.string.medal_100_km, R.string.medal_100_km_desc, totalDistance >= 100000);
        addMedal(R.string.medal_first_sport, R.string.medal_first_sport_desc, sportCount >= 1);
        addMedal(R.string.medal_marathon, R.string.medal_marathon_desc, maxSportDistance >= 42195);
    }

    /**
     * One row: the medal, its name and what earns it, and whether it is earned.
     */
    private void addMedal(int nameRes, int descRes, boolean earned) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_my_medal, ll_medals, false);
        ImageView iv_medal = view.findViewById(R.id.iv_medal);
        TextView tv_medal_name = view.findViewById(R.id.tv_medal_name);
        TextView tv_medal_desc = view.findViewById(R.id.tv_medal_desc);
        TextView tv_medal_state = view.findViewById(R.id.tv_medal_state);
        // The selected state colours the medal.
        iv_medal.setSelected(earned);
        tv_medal_name.setText(nameRes);
        tv_medal_desc.setText(descRes);
        tv_medal_state.setText(earned ? R.string.medal_earned : R.string.medal_not_earned);
        ll_medals.addView(view);
    }
}

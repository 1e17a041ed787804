/*
 * Drives the countdown with one runnable on a main-thread Handler. onCreate shows the starting
 * count and schedules the first tick. Each tick lowers the count and reschedules itself until the
 * count reaches zero, and then it hands over to the map screen. onDestroy removes whatever tick is
 * still queued.
 */
package com.priraro.livefit.mvp.ui.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.themvp.base.BaseActivity;

/**
 * 开始运动
 * Counts down 3, 2, 1, then opens the sport map with the same "sportType", and closes.
 */
public class StartSportActivity extends BaseActivity {

    private static final int COUNT_DOWN = 3;

    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    private int sportType;
    private int count = COUNT_DOWN;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: 3 is shown at once, after 1 s it becomes 2, after 2 s it becomes 1, and after
            // 3 s it reaches 0 and the map opens, so 0 is never displayed.
            count--;
            if (count > 0) {
                tv_count_down.setText(String.valueOf(count));
                // Reposts the same runnable, so at most one tick is ever queued and a single
                // removeCallbacks clears it.
                handler.postDelayed(this, 1000);
            } else {
                startSport();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_sport);
        // 0 run, 1 walk, 2 cycling; passed on unchanged.
        sportType = getIntent().getIntExtra("sportType", 0);
        tv_count_down.setText(String.valueOf(count));
        handler.postDelayed(countDownRunnable, 1000);
    }

    private void startSport() {
        Intent intent = new Intent(this, GaoMapActivity.class);
        intent.putExtra("sportType", sportType);
        startActivity(intent);
        // Finishing removes the countdown from the back stack, so Back from the map does not
        // return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the countdown starts no sport.
        handler.removeCallbacks(countDownRunnable);
    }
}

/*
 * Shows the sleep total from a CurrentDataEntry as hours and minutes with a horizontal progress
 * bar, and opens SleepActivity when tapped. setData redraws the whole card from one entry and
 * keeps nothing between calls.
 */
package com.priraro.livefit.widget.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.ui.data.SleepActivity;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.view.HorizontalProgressBar;

public class HomeSleepView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.progressBar)
    HorizontalProgressBar progressBar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_hour_value)
    TextView tv_hour_value;
    @BindView(R.id.tv_min_value)
    TextView tv_min_value;

    private Context context;

    public HomeSleepView(Context context) {
        this(context, null);
    }

    public HomeSleepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.home_item_sleep_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        setOnClickListener(this);
    }

    public void setData(CurrentDataEntry entry) {
        int total = 0;
        int deep = 0;
        if (entry != null) {
            total = entry.getTotalSleepTime();
            deep = entry.getDeepSleepTime();
        }

        // A null entry and a zero total are treated alike: the bar and the update time are
        // hidden and both values show "--".
        if (total == 0) {
            progressBar.setVisibility(INVISIBLE);
            tv_time.setText("");
            tv_hour_value.setText("--");
            tv_min_value.setText("--");
        } else {
            // The update time shown is the current clock time, not a time taken from the entry.
            tv_time.setText(TimeUtils.milliseconds2String(context.getString(R.string.time_update), System.currentTimeMillis()));
            // total is split as minutes: 450 gives "7" hours and "30" minutes.
            tv_hour_value.setText(String.valueOf(total/60));
            tv_min_value.setText(String.valueOf(total%60));

            progressBar.setVisibility(VISIBLE);
            // Progress is the share of 8 hours (480) as an integer percent: 450 gives 45000 / 480
            // = 93, and totals above 480 give values over 100.
            int progress = total * 100 / (60*8);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(context, SleepActivity.class);
        context.startActivity(i);
    }
}

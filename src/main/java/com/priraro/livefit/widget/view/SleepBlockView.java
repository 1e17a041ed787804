package com.priraro.livefit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.SleepEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One night as blocks along a time axis, from the earliest block's start to the latest block's
 * end (labelled hh:mm at both ends). Each SleepEntry is a block starting at getTimeInMillis and
 * lasting getSleepTime minutes; type 2 deep sleep is the tallest (sleepPurple), 1 light sleep
 * (sleepLight), 0 awake the lowest (sleepAwake). Other types are left as gaps.
 * A null or empty list draws a "no data" note.
 */
public class SleepBlockView extends View {
    private List<SleepEntry> datas;

    private final int[] colors = new int[3];
    private final float[] heights = {0.4f, 0.7f, 1f};
    private final Paint blockPaint = new Paint();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SleepBlockView(Context context) {
        this(context, null);
    }

    public SleepBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colors[0] = getResources().getColor(R.color.sleepAwake);
        colors[1] = getResources().getColor(R.color.sleepLight);
        colors[2] = getResources().getColor(R.color.sleepPurple);

        axisPaint.setColor(getResources().getColor(R.color.dividerColor));
        axisPaint.setStrokeWidth(dp(1));
        labelPaint.setColor(getResources().getColor(R.color.textSecondary));
        labelPaint.setTextSize(sp(10));
        emptyPaint.setColor(getResources().getColor(R.color.textHint));
        emptyPaint.setTextSize(sp(14));
        emptyPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Each new day clears the blocks until its data arrives. */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        timeClickView.addOnPeriodChangeListener((type, startTime, dayCount) -> {
            datas = null;
            invalidate();
        });
    }

    public void setDatas(List<SleepEntry> datas) {
        this.datas = datas;
        invalidate();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(160), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + dp(8);
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(20);
        if (right <= left || bottom <= top) return;

        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        long start = Long.MAX_VALUE;
        long end = Long.MIN_VALUE;
        if (datas != null) {
            for (SleepEntry e : datas) {
                if (e == null) continue;
                start = Math.min(start, e.getTimeInMillis());
                end = Math.max(end, e.getTimeInMillis() + e.getSleepTime() * 60000L);
            }
        }
        if (start >= end) {
            canvas.drawText(getContext().getString(R.string.chart_no_data), (left + right) / 2f,
                    (top + bottom) / 2f - (emptyPaint.ascent() + emptyPaint.descent()) / 2f, emptyPaint);
            return;
        }

        float scale = (right - left) / (end - start);
        for (SleepEntry e : datas) {
            if (e == null) continue;
            int type = e.getSleepType();
            if (type < 0 || type > 2) continue;
            float x0 = left + (e.getTimeInMillis() - start) * scale;
            float x1 = left + (e.getTimeInMillis() + e.getSleepTime() * 60000L - start) * scale;
            blockPaint.setColor(colors[type]);
            canvas.drawRect(x0, bottom - (bottom - top) * heights[type], Math.max(x1, x0 + 1), bottom, blockPaint);
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ROOT);
        float baseline = bottom + dp(6) - labelPaint.ascent();
        labelPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(format.format(new Date(start)), left, baseline, labelPaint);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(format.format(new Date(end)), right, baseline, labelPaint);
    }
}

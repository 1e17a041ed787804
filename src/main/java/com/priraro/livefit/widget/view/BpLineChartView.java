/*
 * Draws systolic and diastolic lines from a map of BarChartEntry. setDatas copies the map into a
 * TreeMap, so drawing walks the keys in ascending order and each path runs left to right. At the
 * start of every onDraw, the y range and the plot edges are computed, and plotLeft and plotRight
 * are stored in fields that xOf reads. After that, the grid and labels are drawn when tied, and
 * then both lines. Because setupWithTimeClick does not request a layout, the change of height
 * takes effect only at the next measure.
 */
package com.priraro.livefit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Blood pressure as two lines: value1 systolic (bpOrange) and value2 diastolic (boBlue), each
 * point keyed by x.
 * Tied to a day TimeClickView the keys are hours 0-23 on 24 slots, with a value grid and hour
 * labels every 6 h. Not tied (the Home card) the keys 0..n are spread over the width.
 * A null or empty map draws a "no data" note.
 */
public class BpLineChartView extends View {
    /**
     * This is set only by setupWithTimeClick and never cleared. It switches xOf to hour slots and
     * the height to 200 dp, and turns on the grid and both kinds of label.
     */
    private boolean tied;
    /**
     * This is a sorted copy of the caller's map. Later changes to that map do not show here, but
     * the entry objects are shared.
     */
    private Map<Integer, BarChartEntry> datas;

    private final int systolicColor;
    private final int diastolicColor;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * Written by onDraw before any drawing, and read by xOf while drawing.
     */
    private float plotLeft, plotRight;

    public BpLineChartView(Context context) {
        this(context, null);
    }

    public BpLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BpLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systolicColor = getResources().getColor(R.color.bpOrange);
        diastolicColor = getResources().getColor(R.color.boBlue);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        gridPaint.setColor(getResources().getColor(R.color.dividerColor));
        gridPaint.setStrokeWidth(dp(1));
        labelPaint.setColor(getResources().getColor(R.color.textSecondary));
        labelPaint.setTextSize(sp(10));
        emptyPaint.setColor(getResources().getColor(R.color.textHint));
        emptyPaint.setTextSize(sp(14));
        emptyPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Puts the keys on the 24 hours of the picked day; each new day clears the lines until its
     * data arrives.
     */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        tied = true;
        timeClickView.addOnPeriodChangeListener((type, startTime, dayCount) -> {
            datas = null;
            invalidate();
        });
    }

    public void setDatas(Map<Integer, BarChartEntry> datas) {
        // Sorting by key is what lets drawLine join the points in x order.
        this.datas = datas == null ? null : new TreeMap<>(datas);
        invalidate();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    private float xOf(int key) {
        if (tied) {
            // Each hour gets one slot and the point sits at its centre. With 240 px between the
            // edges, hour 0 lands 5 px in and hour 23 lands 235 px in.
            return plotLeft + (plotRight - plotLeft) / 24f * (key + 0.5f);
        }
        // The largest key is rescanned on every call, so drawing n points costs n scans.
        int max = 0;
        for (Integer k : datas.keySet()) {
            if (k != null && k > max) max = k;
        }
        if (max == 0) return (plotLeft + plotRight) / 2f;
        // With keys 0 to 11, key 0 falls on plotLeft and key 11 on plotRight. If the only key is
        // 0, the point is centred instead.
        return plotLeft + (plotRight - plotLeft) * key / max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // tied is read here, at measure time.
        int height = resolveSize((int) dp(tied ? 200 : 80), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean empty = datas == null || datas.isEmpty();

        // y range over both lines, padded by 10 and rounded to tens; 40-160 with no data.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (!empty) {
            for (BarChartEntry e : datas.values()) {
                if (e == null) continue;
                min = Math.min(min, Math.min(e.getValue1(), e.getValue2()));
                max = Math.max(max, Math.max(e.getValue1(), e.getValue2()));
            }
        }
        // This is true only when no non-null entry was seen, meaning the map is empty or every
        // value is null.
        if (min > max) {
            min = 50;
            max = 150;
        }
        // With readings 118/76 and 132/84, min is 76 and max is 132. That gives yMin
        // floor(66/10)*10 = 60 and yMax ceil(142/10)*10 = 150. The span stays positive whenever
        // max is zero or more, so the division into scale below is by a positive number.
        float yMin = Math.max(0, (float) Math.floor((min - 10) / 10f) * 10);
        float yMax = (float) Math.ceil((max + 10) / 10f) * 10;

        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textCenter = -(fm.ascent + fm.descent) / 2f;
        int lines = 4;

        float labelWidth = 0;
        // Value labels are drawn only when tied, so the untied card gets nearly the full width for
        // its lines.
        if (tied) {
            for (int i = 0; i <= lines; i++) {
                labelWidth = Math.max(labelWidth, labelPaint.measureText(String.valueOf(Math.round(yMin + (yMax - yMin) * i / lines))));
            }
            labelWidth += dp(6);
        }
        plotLeft = getPaddingLeft() + labelWidth + dp(4);
        plotRight = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - (tied ? dp(20) : dp(4));
        // When the view is too small, nothing is drawn; plotLeft and plotRight keep these values.
        if (plotRight <= plotLeft || bottom <= top) return;
        float scale = (bottom - top) / (yMax - yMin);

        if (tied) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= lines; i++) {
                float y = bottom - (bottom - top) * i / lines;
                canvas.drawLine(plotLeft, y, plotRight, y, gridPaint);
                canvas.drawText(String.valueOf(Math.round(yMin + (yMax - yMin) * i / lines)), plotLeft - dp(4), y + textCenter, labelPaint);
            }
            labelPaint.setTextAlign(Paint.Align.CENTER);
            // This labels hours 0, 6, 12 and 18, each centred on its hour slot through xOf.
            for (int h = 0; h < 24; h += 6) {
                canvas.drawText(String.format(Locale.ROOT, "%02d:00", h), xOf(h), bottom + dp(6) - fm.ascent, labelPaint);
            }
        }

        if (empty) {
            // Subtracting half of ascent plus descent puts the middle of the text at the middle of
            // the plot.
            canvas.drawText(getContext().getString(R.string.chart_no_data), (plotLeft + plotRight) / 2f, (top + bottom) / 2f - (emptyPaint.ascent() + emptyPaint.descent()) / 2f, emptyPaint);
            return;
        }

        // The systolic line is drawn first, so the diastolic line lies over it where they cross.
        drawLine(canvas, true, bottom, yMin, scale, systolicColor);
        drawLine(canvas, false, bottom, yMin, scale, diastolicColor);
    }

    private void drawLine(Canvas canvas, boolean systolic, float bottom, float yMin, float scale, int color) {
        linePaint.setColor(color);
        pointPaint.setColor(color);
        path.reset();
        boolean first = true;
        // Every point also gets a dot, so a map with a single entry shows a dot and no visible
        // line.
        for (Map.Entry<Integer, BarChartEntry> e : datas.entrySet()) {
            if (e.getKey() == null || e.getValue() == null) continue;
            int value = systolic ? e.getValue().getValue1() : e.getValue().getValue2();
            float x = xOf(e.getKey());
            // A value of yMin sits on bottom. With yMin 60 and scale 1.5, a value of 120 sits 90
            // px above bottom.
            float y = bottom - (value - yMin) * scale;
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, dp(2.5f), pointPaint);
        }
        canvas.drawPath(path, linePaint);
    }
}

package com.priraro.livefit.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.BarChartEntry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Bars over the slots of a period: 24 hours for a day, 7 days for a week, the days of a month.
 * Map keys are the slot index (hour, or day offset from the period start); keys outside the period
 * are not drawn. What a BarChartEntry holds depends on the chart type set in XML (bcv_chartType):
 * - single: value1 from zero (steps, blood oxygen);
 * - range: a bar from value2 (min) up to value1 (max) (heart rate);
 * - bp: two bars side by side, value2..value1 (systolic) and value4..value3 (diastolic);
 * - sleep: value1 (deep), value2 (light) and value3 (awake) minutes stacked, axis in hours.
 * Without a TimeClickView the slots are numbered from 1, at least 7 of them.
 * A null or empty map draws the empty grid with a "no data" note.
 */
public class BarChartView extends View {
    static final int TYPE_SINGLE = 0;
    static final int TYPE_RANGE = 1;
    static final int TYPE_BP = 2;
    static final int TYPE_SLEEP = 3;

    private final int chartType;
    private final int color1;
    private final int color2;
    private final int color3;

    /** -1 until tied to a TimeClickView. */
    private int timeType = -1;
    private long periodStart;
    private int periodDays = 7;

    private Map<Integer, BarChartEntry> datas;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarChartView);
        chartType = a.getInt(R.styleable.BarChartView_bcv_chartType, TYPE_SINGLE);
        int def1, def2, def3;
        if (chartType == TYPE_SLEEP) {
            def1 = R.color.sleepPurple;
            def2 = R.color.sleepLight;
            def3 = R.color.sleepAwake;
        } else if (chartType == TYPE_BP) {
            def1 = R.color.bpOrange;
            def2 = R.color.boBlue;
            def3 = R.color.boBlue;
        } else if (chartType == TYPE_RANGE) {
            def1 = def2 = def3 = R.color.hrRed;
        } else {
            def1 = def2 = def3 = R.color.stepGreen;
        }
        color1 = a.getColor(R.styleable.BarChartView_bcv_barColor, getResources().getColor(def1));
        color2 = getResources().getColor(def2);
        color3 = getResources().getColor(def3);
        a.recycle();

        gridPaint.setColor(getResources().getColor(R.color.dividerColor));
        gridPaint.setStrokeWidth(dp(1));
        labelPaint.setColor(getResources().getColor(R.color.textSecondary));
        labelPaint.setTextSize(sp(10));
        emptyPaint.setColor(getResources().getColor(R.color.textHint));
        emptyPaint.setTextSize(sp(14));
        emptyPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Takes the x axis from the picker: every new period clears the bars until its data arrives.
     */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        timeClickView.addOnPeriodChangeListener((type, startTime, dayCount) -> {
            timeType = type;
            periodStart = startTime;
            periodDays = dayCount;
            datas = null;
            invalidate();
        });
    }

    public void setDatas(Map<Integer, BarChartEntry> datas) {
        this.datas = datas;
        invalidate();
    }

    private int getSlotCount() {
        if (timeType == TimeClickView.TYPE_DAY) return 24;
        if (timeType == TimeClickView.TYPE_WEEK || timeType == TimeClickView.TYPE_MONTH) return periodDays;
        int count = 7;
        if (datas != null) {
            for (Integer key : datas.keySet()) {
                if (key != null && key + 1 > count) count = key + 1;
            }
        }
        return count;
    }

    /** The highest point a bar reaches, in the chart's unit. */
    private int getTop(BarChartEntry e) {
        if (chartType == TYPE_SLEEP) return e.getValue1() + e.getValue2() + e.getValue3();
        if (chartType == TYPE_BP) return Math.max(e.getValue1(), e.getValue3());
        return e.getValue1();
    }

    private float getAxisMax() {
        int max = 0;
        if (datas != null) {
            for (BarChartEntry e : datas.values()) {
                if (e != null) max = Math.max(max, getTop(e));
            }
        }
        if (chartType == TYPE_SLEEP) {
            // Whole hours per grid line: at least 8 h, growing by 4 h (1 h per line).
            int m = (int) Math.ceil(max / 240f) * 240;
            return Math.max(m, 480);
        }
        return Math.max(niceCeil(max), 4);
    }

    /** Rounds up to 1, 2 or 5 times a power of ten. */
    static float niceCeil(float v) {
        if (v <= 0) return 0;
        double exp = Math.pow(10, Math.floor(Math.log10(v)));
        double f = v / exp;
        double nf = f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10;
        return (float) (nf * exp);
    }

    private String formatAxisValue(float v) {
        if (chartType == TYPE_SLEEP) return Math.round(v / 60f) + "h";
        if (v == Math.round(v)) return String.valueOf(Math.round(v));
        return String.format(Locale.ROOT, "%.1f", v);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(200), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float axisMax = getAxisMax();
        int lines = 4;

        float labelWidth = 0;
        for (int i = 0; i <= lines; i++) {
            labelWidth = Math.max(labelWidth, labelPaint.measureText(formatAxisValue(axisMax * i / lines)));
        }
        float left = getPaddingLeft() + labelWidth + dp(6);
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(10);
        float bottom = getHeight() - getPaddingBottom() - dp(20);
        if (right <= left || bottom <= top) return;

        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textCenter = -(fm.ascent + fm.descent) / 2f;

        // Horizontal grid with its values on the left.
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= lines; i++) {
            float y = bottom - (bottom - top) * i / lines;
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(formatAxisValue(axisMax * i / lines), left - dp(4), y + textCenter, labelPaint);
        }

        int slots = getSlotCount();
        float slotWidth = (right - left) / slots;
        drawXLabels(canvas, slots, left, slotWidth, bottom + dp(6) - fm.ascent);

        if (datas == null || datas.isEmpty()) {
            canvas.drawText(getContext().getString(R.string.chart_no_data), (left + right) / 2f, (top + bottom) / 2f, emptyPaint);
            return;
        }

        float barWidth = Math.min(slotWidth * 0.6f, dp(24));
        float radius = Math.min(barWidth / 2f, dp(3));
        float scale = (bottom - top) / axisMax;
        for (Map.Entry<Integer, BarChartEntry> entry : datas.entrySet()) {
            Integer key = entry.getKey();
            BarChartEntry e = entry.getValue();
            if (key == null || e == null || key < 0 || key >= slots) continue;
            float cx = left + slotWidth * (key + 0.5f);
            float x0 = cx - barWidth / 2f;
            float x1 = cx + barWidth / 2f;
            if (chartType == TYPE_SLEEP) {
                float y = bottom;
                int[] values = {e.getValue1(), e.getValue2(), e.getValue3()};
                int[] colors = {color1, color2, color3};
                for (int i = 0; i < values.length; i++) {
                    if (values[i] <= 0) continue;
                    float h = values[i] * scale;
                    barPaint.setColor(colors[i]);
                    canvas.drawRect(x0, y - h, x1, y, barPaint);
                    y -= h;
                }
            } else if (chartType == TYPE_BP) {
                drawBar(canvas, x0, cx, e.getValue2(), e.getValue1(), bottom, scale, color1, radius);
                drawBar(canvas, cx, x1, e.getValue4(), e.getValue3(), bottom, scale, color2, radius);
            } else if (chartType == TYPE_RANGE) {
                drawBar(canvas, x0, x1, e.getValue2(), e.getValue1(), bottom, scale, color1, radius);
            } else {
                if (e.getValue1() <= 0) continue;
                drawBar(canvas, x0, x1, 0, e.getValue1(), bottom, scale, color1, radius);
            }
        }
    }

    /** One bar from value low to value high; a bar with no height still shows as a short mark. */
    private void drawBar(Canvas canvas, float x0, float x1, int low, int high, float bottom, float scale, int color, float radius) {
        if (high <= 0) return;
        if (low > high) {
            int t = low;
            low = high;
            high = t;
        }
        float yTop = bottom - high * scale;
        float yBottom = bottom - Math.max(low, 0) * scale;
        if (yBottom - yTop < dp(3)) yTop = yBottom - dp(3);
        barPaint.setColor(color);
        rect.set(x0 + dp(0.5f), yTop, x1 - dp(0.5f), yBottom);
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }

    private void drawXLabels(Canvas canvas, int slots, float left, float slotWidth, float baseline) {
        labelPaint.setTextAlign(Paint.Align.CENTER);
        if (timeType == TimeClickView.TYPE_DAY) {
            // Hours sit on the slot edges: 00:00 at the left, 24:00 at the right, both kept inside.
            for (int h = 0; h <= 24; h += 6) {
                labelPaint.setTextAlign(h == 0 ? Paint.Align.LEFT : h == 24 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(String.format(Locale.ROOT, "%02d:00", h), left + slotWidth * h, baseline, labelPaint);
            }
        } else if (timeType == TimeClickView.TYPE_WEEK) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(periodStart);
            SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
            for (int i = 0; i < slots; i++) {
                canvas.drawText(format.format(c.getTime()), left + slotWidth * (i + 0.5f), baseline, labelPaint);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else if (timeType == TimeClickView.TYPE_MONTH) {
            for (int i = 0; i < slots; i++) {
                int day = i + 1;
                if (day == 1 || day % 5 == 0) {
                    canvas.drawText(String.valueOf(day), left + slotWidth * (i + 0.5f), baseline, labelPaint);
                }
            }
        } else {
            for (int i = 0; i < slots; i++) {
                canvas.drawText(String.valueOf(i + 1), left + slotWidth * (i + 0.5f), baseline, labelPaint);
            }
        }
    }
}

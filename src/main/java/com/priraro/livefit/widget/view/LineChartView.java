package com.priraro.livefit.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.priraro.livefit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * One line through integer values keyed by x.
 * Tied to a day TimeClickView the keys are hours 0-23 placed on 24 slots, with a value grid on the
 * left and hour labels from the XAxisValueFormatter (every 6 h without one). Not tied (the Home
 * cards) the keys 0..n are spread over the width and only the line and limit lines are drawn.
 * The y range follows the data and the limit lines, padded to tens.
 * setDatas clears the limit lines, so callers add them again after each setDatas.
 * With a ChartMarkerView set, touching the chart shows the nearest point's value.
 * A null or empty map draws a "no data" note.
 */
public class LineChartView extends View {
    private final int lineColor;

    private XAxisValueFormatter xValueFormatter;
    private ChartMarkerView valueMarker;
    private boolean tied;

    private Map<Integer, Integer> datas;
    private String unit;
    private final List<Float> limitLines = new ArrayList<>();
    /** Key of the point the marker shows, or null. */
    private Integer selectedKey;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    // Plot area of the last draw, used to find the touched point.
    private float plotLeft, plotRight;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineChartView);
        lineColor = a.getColor(R.styleable.LineChartView_lcv_lineColor, getResources().getColor(R.color.hrRed));
        a.recycle();

        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setColor(lineColor);
        gridPaint.setColor(getResources().getColor(R.color.dividerColor));
        gridPaint.setStrokeWidth(dp(1));
        limitPaint.setColor(getResources().getColor(R.color.textHint));
        limitPaint.setStyle(Paint.Style.STROKE);
        limitPaint.setStrokeWidth(dp(1));
        limitPaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(3)}, 0));
        labelPaint.setColor(getResources().getColor(R.color.textSecondary));
        labelPaint.setTextSize(sp(10));
        emptyPaint.setColor(getResources().getColor(R.color.textHint));
        emptyPaint.setTextSize(sp(14));
        emptyPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setXValueFormatter(XAxisValueFormatter xValueFormatter) {
        this.xValueFormatter = xValueFormatter;
        invalidate();
    }

    public void setValueMarker(ChartMarkerView valueMarker) {
        this.valueMarker = valueMarker;
    }

    /**
     * Puts the keys on the 24 hours of the picked day; each new day clears the line until its data
     * arrives.
     */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        tied = true;
        timeClickView.addOnPeriodChangeListener((type, startTime, dayCount) -> {
            datas = null;
            selectedKey = null;
            invalidate();
        });
    }

    /**
     * @param unit shown after the value in the marker, none when null
     */
    public void setDatas(Map<Integer, Integer> datas, String unit) {
        this.datas = datas == null ? null : new TreeMap<>(datas);
        this.unit = unit;
        limitLines.clear();
        selectedKey = null;
        invalidate();
    }

    /** A dashed horizontal line at value, drawn once however often it is added. */
    public void addLimitLine(float value) {
        if (!limitLines.contains(value)) {
            limitLines.add(value);
            invalidate();
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    private int maxKey() {
        int max = 0;
        for (Integer key : datas.keySet()) {
            if (key != null && key > max) max = key;
        }
        return max;
    }

    private float xOf(int key) {
        if (tied) {
            float slot = (plotRight - plotLeft) / 24f;
            return plotLeft + slot * (key + 0.5f);
        }
        int max = maxKey();
        if (max == 0) return (plotLeft + plotRight) / 2f;
        return plotLeft + (plotRight - plotLeft) * key / max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(tied ? 200 : 80), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean empty = datas == null || datas.isEmpty();

        // y range over the values and the limit lines, padded by 10 and rounded to tens.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (!empty) {
            for (Integer v : datas.values()) {
                if (v == null) continue;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        for (Float l : limitLines) {
            min = Math.min(min, l);
            max = Math.max(max, l);
        }
        if (min > max) {
            min = 0;
            max = 100;
        }
        float yMin = Math.max(0, (float) Math.floor((min - 10) / 10f) * 10);
        float yMax = (float) Math.ceil((max + 10) / 10f) * 10;

        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textCenter = -(fm.ascent + fm.descent) / 2f;
        int lines = 4;

        float labelWidth = 0;
        if (tied) {
            for (int i = 0; i <= lines; i++) {
                labelWidth = Math.max(labelWidth, labelPaint.measureText(String.valueOf(Math.round(yMin + (yMax - yMin) * i / lines))));
            }
            labelWidth += dp(6);
        }
        plotLeft = getPaddingLeft() + labelWidth + dp(4);
        plotRight = getWidth() - getPaddingRight() - dp(tied ? 8 : 24);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - (tied ? dp(20) : dp(4));
        if (plotRight <= plotLeft || bottom <= top) return;
        float scale = (bottom - top) / (yMax - yMin);

        if (tied) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= lines; i++) {
                float y = bottom - (bottom - top) * i / lines;
                canvas.drawLine(plotLeft, y, plotRight, y, gridPaint);
                canvas.drawText(String.valueOf(Math.round(yMin + (yMax - yMin) * i / lines)), plotLeft - dp(4), y + textCenter, labelPaint);
            }
            XAxisValueFormatter formatter = xValueFormatter != null ? xValueFormatter : new XAxisValueFormatter(6);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            for (int h = 0; h < 24; h++) {
                String label = formatter.getFormattedValue(h);
                if (label == null || label.isEmpty()) continue;
                canvas.drawText(label, xOf(h), bottom + dp(6) - fm.ascent, labelPaint);
            }
        }

        // Limit lines, with their value at the right end.
        labelPaint.setTextAlign(Paint.Align.LEFT);
        for (Float l : limitLines) {
            float y = bottom - (l - yMin) * scale;
            path.reset();
            path.moveTo(plotLeft, y);
            path.lineTo(plotRight, y);
            canvas.drawPath(path, limitPaint);
            if (!tied) {
                canvas.drawText(String.valueOf(Math.round(l)), plotRight + dp(4), y + textCenter, labelPaint);
            }
        }

        if (empty) {
            canvas.drawText(getContext().getString(R.string.chart_no_data), (plotLeft + plotRight) / 2f, (top + bottom) / 2f - (emptyPaint.ascent() + emptyPaint.descent()) / 2f, emptyPaint);
            return;
        }

        path.reset();
        boolean first = true;
        for (Map.Entry<Integer, Integer> e : datas.entrySet()) {
            if (e.getKey() == null || e.getValue() == null) continue;
            float x = xOf(e.getKey());
            float y = bottom - (e.getValue() - yMin) * scale;
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        for (Map.Entry<Integer, Integer> e : datas.entrySet()) {
            if (e.getKey() == null || e.getValue() == null) continue;
            canvas.drawCircle(xOf(e.getKey()), bottom - (e.getValue() - yMin) * scale, dp(2.5f), pointPaint);
        }

        if (valueMarker != null && selectedKey != null && datas.get(selectedKey) != null) {
            int value = datas.get(selectedKey);
            float x = xOf(selectedKey);
            float y = bottom - (value - yMin) * scale;
            canvas.drawCircle(x, y, dp(4.5f), pointPaint);
            String text = value + (unit == null ? "" : unit);
            if (tied) {
                text = String.format(Locale.ROOT, "%02d:00  ", selectedKey) + text;
            }
            valueMarker.refreshContent(text);
            valueMarker.drawAt(canvas, x, y, getWidth());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing to pick before the first draw has laid out the plot.
        if (valueMarker == null || datas == null || datas.isEmpty() || plotRight <= plotLeft) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Keeps a scrolling parent from taking the drag along the line.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            Integer nearest = null;
            float best = Float.MAX_VALUE;
            for (Integer key : datas.keySet()) {
                if (key == null) continue;
                float d = Math.abs(xOf(key) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = key;
                }
            }
            if (nearest != null && !nearest.equals(selectedKey)) {
                selectedKey = nearest;
                invalidate();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}

/*
 * setProgress only stores the value and asks for a redraw. onDraw fits the ring to the padded area
 * on every pass, so it follows whatever size layout gives it, and it asks for 120dp square when
 * the parent leaves the size open.
 */
package com.priraro.livefit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.priraro.livefit.R;

/**
 * A ring filled clockwise from the top to a percentage (0-100; more draws a full ring): an 8dp
 * stepGreen bar on a dividerColor rim.
 */
public class ProgressWheel extends View {
    /**
     * Kept exactly as set, even outside 0-100; the range is applied only when drawing.
     */
    private int progress;
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        barPaint.setColor(getResources().getColor(R.color.stepGreen));
        rimPaint.setColor(getResources().getColor(R.color.dividerColor));

        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Percent of the ring to fill. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = barPaint.getStrokeWidth() / 2f;
        // The radius is pulled in by half the stroke so the stroke stays inside the padded box;
        // e.g. a 120dp box with an 8dp stroke gives a 56dp radius to the stroke's centre line.
        float radius = Math.min(w, h) / 2f - half;
        if (radius <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawArc(oval, 0, 360, false, rimPaint);
        // A negative value draws only the rim; e.g. 25 sweeps 90 degrees from -90 (twelve o'clock)
        // to 0 (three o'clock).
        int p = Math.max(0, Math.min(100, progress));
        if (p > 0) {
            canvas.drawArc(oval, -90, 360f * p / 100f, false, barPaint);
        }
    }
}

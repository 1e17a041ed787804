/*
 * Draws a rounded track and a filled part whose width is a share of the padded width. setProgress
 * stores the raw number and only invalidates. The clamp to 0..100 happens while drawing, so
 * progress may hold any int. The default height is 8 dp.
 */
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

/**
 * A rounded bar filled to a percentage. Values above 100 draw a full bar, below 0 an empty one.
 * The bar's colour from hpb_progressColor (colorAccent), the track dividerColor.
 */
public class HorizontalProgressBar extends View {
    /**
     * A raw, unclamped value that starts at 0, so a new bar shows only the track.
     */
    private int progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);
        progressPaint.setColor(a.getColor(R.styleable.HorizontalProgressBar_hpb_progressColor, getResources().getColor(R.color.colorAccent)));
        trackPaint.setColor(getResources().getColor(R.color.dividerColor));
        a.recycle();
    }

    /** Percent of the bar to fill. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) return;
        // Half the height as the corner radius makes both ends full semicircles.
        float radius = (bottom - top) / 2f;

        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        int p = Math.max(0, Math.min(100, progress));
        // Zero draws no fill at all, not even the round dot.
        if (p == 0) return;
        // At least a full round cap, so a small percentage still shows as a dot.
        float end = Math.max(left + (right - left) * p / 100f, left + radius * 2);
        // With 200 px of width and an 8 px height, progress 2 gives 4 px, which is raised to 8 px
        // and shows as a circle; progress 50 gives 100 px. The min keeps that cap inside the track
        // when the bar is narrower than it is tall.
        rect.set(left, top, Math.min(end, right), bottom);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}

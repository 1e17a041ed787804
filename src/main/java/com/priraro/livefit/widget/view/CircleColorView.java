/*
 * A selectable colour dot. setCircleColor sets the colour and returns the view for chaining.
 * setSelected switches between a plain fill and a fill with a ring around it, and both calls
 * redraw. The default size is 44 dp square unless the parent's measure spec limits or fixes it.
 */
package com.priraro.livefit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A colour swatch: a filled circle of the set colour; when selected, a ring of the same colour
 * around it with a gap.
 */
public class CircleColorView extends View {
    /**
     * The value is 0 until it is set, which is a fully transparent colour, so nothing shows before
     * setCircleColor.
     */
    private int circleColor;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleColorView(Context context) {
        this(context, null);
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp(2));
    }

    public CircleColorView setCircleColor(int color) {
        this.circleColor = color;
        invalidate();
        return this;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // invalidate makes sure onDraw picks up the new selected state.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(44);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // This is the radius of the ring's centre line, inset by half the 2 dp stroke so the ring
        // stays inside the padded area. In a 44 dp box with no padding, the ring sits at 21 dp
        // (inner edge 20 dp) and the fill at 17 dp, leaving a 3 dp gap.
        float outer = Math.min(w, h) / 2f - ringPaint.getStrokeWidth() / 2f;
        fillPaint.setColor(circleColor);
        ringPaint.setColor(circleColor);
        if (isSelected()) {
            canvas.drawCircle(cx, cy, outer, ringPaint);
            canvas.drawCircle(cx, cy, outer - dp(4), fillPaint);
        } else {
            // The fill has the same radius whether selected or not, so selecting adds the ring
            // without changing the dot's size.
            canvas.drawCircle(cx, cy, outer - dp(4), fillPaint);
        }
    }
}

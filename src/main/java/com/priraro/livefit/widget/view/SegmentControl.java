/*
 * Splits the padded width into equal segments, one per string, and draws the selected fill first,
 * then the outline and dividers over it, then the labels. selectedIndex is the only changing
 * state: onTouchEvent maps the lift point to an index and goes through setSelectedIndex, which
 * redraws and calls the listener. The listener must be set before setSelectedIndex to receive that
 * first report.
 */
package com.priraro.livefit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.priraro.livefit.R;

/**
 * A row of equal segments (Day, Week, Month from R.array.segment_control_texts) in a rounded
 * outline; the selected one is filled with colorAccent.
 * Touching another segment selects it and reports its index; setSelectedIndex always reports,
 * which is how the hosts show their first fragment.
 */
public class SegmentControl extends View {
    private final String[] texts;
    private final int selectedColor;
    /**
     * Starts at 0, so the first segment is filled before any call; an index outside 0..count-1
     * fills nothing and turns no label white.
     */
    private int selectedIndex;
    private OnSegmentControlClickListener onSegmentControlClickListener;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedColor = getResources().getColor(R.color.colorAccent);
        texts = getResources().getStringArray(R.array.segment_control_texts);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(1));
        strokePaint.setColor(selectedColor);
        fillPaint.setColor(selectedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener onSegmentControlClickListener) {
        this.onSegmentControlClickListener = onSegmentControlClickListener;
    }

    /**
     * Neither checks the range nor compares with the current index, so each call redraws and
     * reports, even for the same index; with no listener set, nothing is reported.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
        if (onSegmentControlClickListener != null) {
            onSegmentControlClickListener.onSegmentControlClick(index);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 72dp per segment by 32dp; e.g. three texts ask for 216dp of width.
        int width = resolveSize((int) dp(72 * texts.length), widthMeasureSpec);
        int height = resolveSize((int) dp(32), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = texts.length;
        if (count == 0) return;
        // Edges are inset by half the stroke so the outline is not clipped at the view's bounds.
        float half = strokePaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // The corner radius is capped at half the height so a short view still gets valid rounded
        // ends.
        float radius = Math.min(dp(6), (bottom - top) / 2f);
        float segment = (right - left) / count;

        // Fill of the selected segment, rounded only on the outer corners.
        if (selectedIndex >= 0 && selectedIndex < count) {
            float l = left + segment * selectedIndex;
            float r = l + segment;
            float rl = selectedIndex == 0 ? radius : 0;
            float rr = selectedIndex == count - 1 ? radius : 0;
            path.reset();
            rect.set(l, top, r, bottom);
            // Radii come in pairs for top-left, top-right, bottom-right and bottom-left; only the
            // first segment rounds its left corners and only the last its right, so with a single
            // segment all four corners are rounded.
            path.addRoundRect(rect, new float[]{rl, rl, rr, rr, rr, rr, rl, rl}, Path.Direction.CW);
            canvas.drawPath(path, fillPaint);
        }

        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        for (int i = 1; i < count; i++) {
            float x = left + segment * i;
            canvas.drawLine(x, top, x, bottom, strokePaint);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down by half the glyph height and centres the text vertically.
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < count; i++) {
            textPaint.setColor(i == selectedIndex ? getResources().getColor(R.color.white) : selectedColor);
            canvas.drawText(texts[i], left + segment * (i + 0.5f), baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || texts.length == 0) return false;
        // Only the lift selects; down and move events are still consumed by returning true so that
        // the lift arrives here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            // The position within the padded width becomes an index by proportion; e.g. width 300
            // with three texts and x 250 past the left padding gives 2. The clamp is needed
            // because lifts in the padding or dragged past the edges map outside 0..count-1.
            int index = (int) ((event.getX() - getPaddingLeft()) * texts.length / width);
            index = Math.max(0, Math.min(texts.length - 1, index));
            // Touching the selected segment again changes nothing.
            if (index != selectedIndex) {
                setSelectedIndex(index);
            }
        }
        return true;
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}

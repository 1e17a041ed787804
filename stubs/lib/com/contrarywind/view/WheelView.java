/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView): a plain View that
 * shows the items of its adapter as a vertical wheel: itemsVisibleCount rows share the view's
 * height (without a fixed height a row is the text height times the line spacing multiplier),
 * the selected item sits in the middle row between two divider lines, in the centre colour, the
 * others in grey. Dragging scrolls it, a fling keeps it spinning (OverScroller), a tap on a row
 * brings that row to the middle, and it always comes to rest on a row, then tells the
 * OnItemSelectedListener the new item. A cyclic wheel wraps around; a non-cyclic one stops at its
 * first and last item. An optional label is drawn after the middle item: with fixNum (the
 * default) at a fixed place after the widest item, without it right after the middle item's own
 * text.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int SNAP_MS = 200;
    private static final int STILL = 0;
    private static final int DRAGGING = 1;
    private static final int FLINGING = 2;
    private static final int SNAPPING = 3;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private String label;
    private boolean fixNum = true;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;

    /** Wheel position in rows: 0 is the first item in the middle row, 2.5 half-way between 2 and 3. */
    private float position;
    /** The item the wheel last came to rest on. */
    private int selected;
    private int state = STILL;
    private float lastY;
    private float downY;
    private boolean moved;
    private float maxItemWidth = -1f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, getResources().getDisplayMetrics()));
        textPaint.setTypeface(Typeface.DEFAULT);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        maxItemWidth = -1f;
        setCurrentItem(selected);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Rows shown at once; an even count gets one more, so that one row is in the middle.
     */
    public void setItemsVisibleCount(int count) {
        this.itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        maxItemWidth = -1f;
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        maxItemWidth = -1f;
        requestLayout();
        invalidate();
    }

    /**
     * Text drawn after the middle item, such as a unit; null or "" for none.
     */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /**
     * true: the label keeps one place, after the widest item; false: it follows the middle item.
     */
    public void setFixNum(boolean fixNum) {
        this.fixNum = fixNum;
        invalidate();
    }

    /**
     * Puts the item in the middle row at once, without telling the listener. Out-of-range
     * positions go to the nearest end.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        state = STILL;
        int count = count();
        selected = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        position = selected;
        invalidate();
    }

    /**
     * The item in the middle row (the nearest one while the wheel moves).
     */
    public int getCurrentItem() {
        if (state == STILL) {
            return selected;
        }
        return indexAt(Math.round(position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A row is the font's line height (at least the text size) times the line spacing.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float rowHeight = Math.max(fm.descent - fm.ascent, textPaint.getTextSize()) * lineSpacingMultiplier;
        int wantedHeight = (int) Math.ceil(rowHeight * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        float textWidth = maxItemWidth() + labelWidth();
        int wantedWidth = (int) Math.ceil(textWidth + 2 * textPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = rowHeight();
        if (rowHeight <= 0f) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        dividerPaint.setColor(dividerColor);
        canvas.drawLine(getPaddingLeft(), centerY - rowHeight / 2f, getWidth() - getPaddingRight(), centerY - rowHeight / 2f, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + rowHeight / 2f, getWidth() - getPaddingRight(), centerY + rowHeight / 2f, dividerPaint);

        int count = count();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        float labelWidth = labelWidth();
        float half = itemsVisibleCount / 2f;
        int first = (int) Math.floor(position - half);
        int last = (int) Math.ceil(position + half);
        float middleTextRight = centerX;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int row = first; row <= last; row++) {
            if (!cyclic && (row < 0 || row >= count)) {
                continue;
            }
            float distance = row - position;
            float y = centerY + distance * rowHeight;
            String text = String.valueOf(adapter.getItem(indexAt(row)));
            float width = textPaint.measureText(text);
            float x = centerX - (width + labelWidth) / 2f;
            boolean middle = Math.abs(distance) < 0.5f;
            if (middle) {
                textPaint.setColor(textColorCenter);
                middleTextRight = x + width;
            } else {
                textPaint.setColor(textColorOut);
                float fade = 1f - Math.min(1f, (Math.abs(distance) - 0.5f) / (half + 0.5f));
                textPaint.setAlpha((int) (Color.alpha(textColorOut) * (0.3f + 0.7f * fade)));
            }
            canvas.drawText(text, x, y + baselineShift, textPaint);
        }
        canvas.restore();

        if (labelWidth > 0f) {
            textPaint.setColor(textColorCenter);
            float labelX = fixNum ? centerX - (maxItemWidth() + labelWidth) / 2f + maxItemWidth() : middleTextRight;
            canvas.drawText(" " + label, labelX, centerY + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float rowHeight = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                state = DRAGGING;
                downY = lastY = event.getY();
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!moved && Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (moved && rowHeight > 0f) {
                    position = clamp(position + (lastY - y) / rowHeight);
                    invalidate();
                }
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocity = velocityTracker.getYVelocity();
                if (!moved) {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / rowHeight);
                    snapTo(Math.round(position) + rows);
                } else if (Math.abs(velocity) > minFling) {
                    state = FLINGING;
                    int minY = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int maxY = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * rowHeight);
                    scroller.fling(0, (int) (position * rowHeight), 0, (int) -velocity, 0, 0, minY, maxY);
                    postInvalidateOnAnimation();
                } else {
                    snapTo(Math.round(position));
                }
                releaseVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round(position));
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (state != FLINGING && state != SNAPPING) {
            return;
        }
        float rowHeight = rowHeight();
        if (scroller.computeScrollOffset() && rowHeight > 0f) {
            position = clamp(scroller.getCurrY() / rowHeight);
            postInvalidateOnAnimation();
            return;
        }
        if (state == FLINGING) {
            snapTo(Math.round(position));
        } else {
            settle(Math.round(position));
        }
    }

    private void snapTo(int row) {
        if (!cyclic) {
            row = Math.max(0, Math.min(count() - 1, row));
        }
        float rowHeight = rowHeight();
        int from = (int) (position * rowHeight);
        int to = (int) (row * rowHeight);
        if (from == to || rowHeight <= 0f) {
            settle(row);
            return;
        }
        state = SNAPPING;
        scroller.startScroll(0, from, 0, to - from, SNAP_MS);
        postInvalidateOnAnimation();
    }

    private void settle(int row) {
        state = STILL;
        int index = indexAt(row);
        position = index;
        invalidate();
        if (index != selected) {
            selected = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    private float clamp(float p) {
        if (cyclic) {
            return p;
        }
        return Math.max(0f, Math.min(count() - 1, p));
    }

    private int indexAt(int row) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return cyclic ? Math.floorMod(row, count) : Math.max(0, Math.min(count - 1, row));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) itemsVisibleCount;
    }

    private float maxItemWidth() {
        if (maxItemWidth < 0f) {
            float max = 0f;
            for (int i = 0; i < count(); i++) {
                max = Math.max(max, textPaint.measureText(String.valueOf(adapter.getItem(i))));
            }
            maxItemWidth = max;
        }
        return maxItemWidth;
    }

    private float labelWidth() {
        return label == null || label.isEmpty() ? 0f : textPaint.measureText(" " + label);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}

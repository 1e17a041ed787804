/*
 * Adds dividers to a RecyclerView in two steps. getItemOffsets reserves dividerHeight pixels under
 * each row that gets a divider, and onDraw paints a rectangle into that gap. Both steps ask
 * hasDivider, so the reserved space and the drawn line always match. The margins and the bottom
 * flag are read on each layout and draw pass rather than cached.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priraro.livefit.R;

/**
 * 列表分割线
 * Draws a thin line in dividerColor under every row but the last. The last row gets one too after
 * setDrawBottomDivider(true). The left and right margins are in pixels.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int dividerHeight;
    private boolean drawBottomDivider;
    private int marginLeft;
    private int marginRight;

    /**
     * The divider is half a dp, rounded. At density 3.0 it is round(1.5) = 2 px. At density 0.75,
     * round(0.375) = 0, which is raised to 1.
     */
    public DividerDecoration(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.dividerColor));
        paint.setStyle(Paint.Style.FILL);
        // One pixel at least, whatever the density.
        dividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
    }

    /**
     * 是否绘制最后一项下方的分割线
     */
    public void setDrawBottomDivider(boolean drawBottomDivider) {
        this.drawBottomDivider = drawBottomDivider;
    }

    /**
     * 分割线左右边距(px)
     */
    public void setMargin(int left, int right) {
        this.marginLeft = left;
        this.marginRight = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (hasDivider(parent, view)) {
            // Only the bottom edge gets space, which pushes the next row down so the line does not
            // overlap it.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            // Rows without a divider get no extra space. This includes the last row unless
            // drawBottomDivider is set.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's width inside its padding and is then narrowed by the margins.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the row's bottom margin and follows translationY, so it moves
            // with the row while items animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        // Rows that are being removed or have no adapter position yet report NO_POSITION and get
        // neither space nor a line.
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items and the flag off, positions 0 to 3 get a divider and 4 does not. With no
        // adapter, itemCount is 0, so no row gets one unless the flag is set.
        return drawBottomDivider || position < itemCount - 1;
    }
}

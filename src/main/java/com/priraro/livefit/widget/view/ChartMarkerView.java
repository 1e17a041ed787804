package com.priraro.livefit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.priraro.livefit.R;

/**
 * The bubble a LineChartView shows over the point the user touches. It inflates the given layout,
 * whose TextView tv_content gets the point's text; the chart measures and draws it, it is never
 * added to a window.
 */
public class ChartMarkerView extends FrameLayout {
    private final TextView tv_content;

    public ChartMarkerView(Context context, @LayoutRes int layoutResource) {
        super(context);
        inflate(context, layoutResource, this);
        tv_content = findViewById(R.id.tv_content);
    }

    void refreshContent(String text) {
        if (tv_content != null) {
            tv_content.setText(text);
        }
    }

    /**
     * Draws the marker centred above (x, y), kept inside [0, chartWidth]; below the point when
     * there is no room above.
     */
    void drawAt(Canvas canvas, float x, float y, int chartWidth) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        layout(0, 0, w, h);

        float gap = h / 4f;
        float left = Math.max(0, Math.min(x - w / 2f, chartWidth - w));
        float top = y - h - gap;
        if (top < 0) top = y + gap;

        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}

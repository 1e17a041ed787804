package com.priraro.livefit.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.priraro.livefit.R;

/**
 * The title bar of the inner screens: a back image on the left (iv_back, hidden until
 * setUpNavigateMode or setLeftImage), the title in the middle (tv_title) and an optional image
 * (iv_right) or text (tv_right) on the right. The bar takes colorPrimary as background unless the
 * layout gives it one.
 */
public class CommonTopBar extends FrameLayout {
    private ImageView iv_back;
    private TextView tv_title;
    private ImageView iv_right;
    private TextView tv_right;

    public CommonTopBar(Context context) {
        this(context, null);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = inflate(context, R.layout.layout_common_topbar, null);
        iv_back = view.findViewById(R.id.iv_back);
        tv_title = view.findViewById(R.id.tv_title);
        iv_right = view.findViewById(R.id.iv_right);
        tv_right = view.findViewById(R.id.tv_right);
        addView(view);

        if (getBackground() == null) {
            setBackgroundResource(R.color.colorPrimary);
        }
    }

    /**
     * Shows the back arrow (ic_back); a click finishes the activity that holds the bar.
     */
    public void setUpNavigateMode() {
        iv_back.setImageResource(R.drawable.ic_back);
        iv_back.setVisibility(VISIBLE);
        iv_back.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    public void setTvTitle(String title) {
        tv_title.setText(title);
    }

    /** Shows the left image with the caller's own click action instead of finishing. */
    public void setLeftImage(@DrawableRes int resId, View.OnClickListener listener) {
        iv_back.setImageResource(resId);
        iv_back.setVisibility(VISIBLE);
        iv_back.setOnClickListener(listener);
    }

    public void setIvRight(@DrawableRes int resId, View.OnClickListener listener) {
        iv_right.setImageResource(resId);
        iv_right.setVisibility(VISIBLE);
        iv_right.setOnClickListener(listener);
    }

    public void setTvRight(String text, View.OnClickListener listener) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
        tv_right.setOnClickListener(listener);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

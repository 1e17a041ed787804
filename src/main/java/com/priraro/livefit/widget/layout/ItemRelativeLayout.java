package com.priraro.livefit.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.priraro.livefit.R;

/**
 * A settings row: the title on the left, a value text and an image (an arrow, a switch) on the
 * right. Title and right image come from the XML attributes irl_title and irl_rightDrawable, the
 * right text from setRightText; the right text and image stay hidden until given.
 */
public class ItemRelativeLayout extends FrameLayout {
    private TextView tv_title;
    private TextView tv_right;
    private ImageView iv_right;

    public ItemRelativeLayout(Context context) {
        this(context, null);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemRelativeLayout);
        String title = a.getString(R.styleable.ItemRelativeLayout_irl_title);
        Drawable rightDrawable = a.getDrawable(R.styleable.ItemRelativeLayout_irl_rightDrawable);
        a.recycle();

        View view = inflate(context, R.layout.layout_item_relative, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_right = view.findViewById(R.id.tv_right);
        iv_right = view.findViewById(R.id.iv_right);
        tv_title.setText(title);
        if (rightDrawable != null) {
            iv_right.setImageDrawable(rightDrawable);
            iv_right.setVisibility(VISIBLE);
        }
        addView(view);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
    }

    public void setRightDrawable(@DrawableRes int resId) {
        iv_right.setImageResource(resId);
        iv_right.setVisibility(VISIBLE);
    }
}

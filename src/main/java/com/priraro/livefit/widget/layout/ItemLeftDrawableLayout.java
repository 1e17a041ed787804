/*
 * Builds a row from four XML attributes: an icon on the left, a function title, an optional
 * description and optional right-hand text. All three constructors funnel into init, which reads
 * the attributes, fills the inflated child layout and adds it. Afterwards only the title and the
 * right text can be changed.
 */
package com.priraro.livefit.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.priraro.livefit.R;

public class ItemLeftDrawableLayout extends FrameLayout {
    private TextView tv_function;
    private TextView tv_desc;
    private TextView tv_right;

    private ImageView iv_left;

    private Drawable leftDrawable;
    private String function;
    private String desc;
    private String rightText;

    public ItemLeftDrawableLayout(Context context) {
        this(context, null);
    }

    public ItemLeftDrawableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLeftDrawableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes must be read before recycle releases the array; each one not set comes back
        // null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemLeftDrawableLayout);
        leftDrawable = a.getDrawable(R.styleable.ItemLeftDrawableLayout_leftDrawable);
        function = a.getString(R.styleable.ItemLeftDrawableLayout_function);
        desc = a.getString(R.styleable.ItemLeftDrawableLayout_desc);
        rightText = a.getString(R.styleable.ItemLeftDrawableLayout_rightText);
        a.recycle();

        View view = inflate(context, R.layout.item_custom_left_drawable_layout, null);
        tv_function = view.findViewById(R.id.tv_function);
        tv_function.setText(function);
        tv_desc = view.findViewById(R.id.tv_desc);
        // An empty or missing description hides the line with GONE, so it takes no space.
        if (TextUtils.isEmpty(desc)) {
            tv_desc.setVisibility(GONE);
        } else {
            tv_desc.setVisibility(VISIBLE);
            tv_desc.setText(desc);
        }
        iv_left = view.findViewById(R.id.iv_left);
        // With no drawable set, the image view keeps whatever the layout gives it.
        if (leftDrawable != null) {
            iv_left.setImageDrawable(leftDrawable);
        }
        tv_right = view.findViewById(R.id.tv_right);
        // An empty right text leaves tv_right at the layout's own visibility; setRightText later
        // forces it visible.
        if (!TextUtils.isEmpty(rightText)) {
            tv_right.setVisibility(VISIBLE);
            tv_right.setText(rightText);
        }

        addView(view);
    }

    public void setFunction(String s) {
        tv_function.setText(s);
    }

    public void setRightText(String s) {
        // Shows the view first, since the layout may leave it hidden when no rightText attribute
        // was given; even an empty string makes it visible.
        if (tv_right.getVisibility() != VISIBLE) {
            tv_right.setVisibility(VISIBLE);
        }
        tv_right.setText(s);
    }
}

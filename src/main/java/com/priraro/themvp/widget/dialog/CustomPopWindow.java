/*
 * Wraps a PopupWindow built in two steps: PopupWindowBuilder's setters write straight into one
 * private CustomPopWindow, and create() copies those fields into a new PopupWindow and returns the
 * wrapper. showAsDropDown then shows that window, so create() has to run before it.
 */
package com.priraro.themvp.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through {@link PopupWindowBuilder}.
 */
public class CustomPopWindow {

    private final Context mContext;
    private View mContentView;
    /**
     * -2 is WRAP_CONTENT, so the popup sizes to its content unless size() is called.
     */
    private int mWidth = -2;
    private int mHeight = -2;
    private boolean mFocusable;
    private boolean mOutsideTouchable;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Null until build() runs.
     */
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    /**
     * Shows the window below the anchor view.
     */
    public CustomPopWindow showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    private void build() {
        // Built on the context, so the window takes the theme's popup background.
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setFocusable(mFocusable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // A null listener is skipped, leaving the PopupWindow without a dismiss callback.
        if (mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(mOnDismissListener);
        }
    }

    public static class PopupWindowBuilder {

        /**
         * The single wrapper this builder fills and create() returns; setters write its fields
         * directly.
         */
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        /**
         * @param width  width in px, or -1 (MATCH_PARENT) / -2 (WRAP_CONTENT)
         * @param height height in px, or -1 (MATCH_PARENT) / -2 (WRAP_CONTENT)
         */
        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mCustomPopWindow.mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call builds a new PopupWindow from the current fields; setters used after it do not
         * reach the window already built until create() runs again.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}

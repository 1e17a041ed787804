/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): AndroidX's
 * SwipeRefreshLayout (its pull gesture and spinner), with the three members the app calls. A pull
 * released far enough, or autoRefresh(), shows the spinner and calls the OnRefreshListener at once;
 * finishRefresh() hides it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    /** Named in full: SwipeRefreshLayout has an OnRefreshListener of its own. */
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener onRefreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void autoRefresh() {
        setRefreshing(true);
        onRefreshListener.onRefresh(this);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    /**
     * A released pull that starts the spinner calls the listener here, not at the end of the
     * spinner's slide-in (SwipeRefreshLayout's own listener).
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(event);
        if (!wasRefreshing && isRefreshing()) {
            onRefreshListener.onRefresh(this);
        }
        return handled;
    }
}

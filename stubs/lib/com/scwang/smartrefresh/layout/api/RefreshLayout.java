/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): what a refresh listener
 * may do with the layout that called it. SmartRefreshLayout is the implementation.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    /**
     * Starts a refresh as if the user had pulled: shows the header and calls the listener.
     */
    void autoRefresh();

    /**
     * Ends the running refresh: the header goes away.
     */
    void finishRefresh();
}

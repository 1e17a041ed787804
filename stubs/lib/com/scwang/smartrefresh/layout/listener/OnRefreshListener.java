/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): told when a refresh
 * starts (pull released past the header, or autoRefresh()).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}

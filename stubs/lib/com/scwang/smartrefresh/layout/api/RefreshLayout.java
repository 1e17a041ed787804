/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the layout a refresh
 * listener is handed (the app calls nothing on it). SmartRefreshLayout is the implementation.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}

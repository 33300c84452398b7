/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener
 * (com.scwang.smartrefresh.layout.listener), written for this project: a small stand-in with only
 * the members the app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a pull-down asks for a refresh or a pull-up asks for the next page.
 */
public interface OnRefreshLoadmoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadmore(RefreshLayout refreshLayout);
}

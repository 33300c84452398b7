/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout.api), written
 * for this project: a small stand-in with only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The layout as its listener sees it.
 */
public interface RefreshLayout {
}

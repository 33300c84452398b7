/*
 * Callbacks a paging layout manager raises when it is ready, when a page is released and when a
 * page is selected.
 */
package com.lansario.wz.activity.ceshi;

public interface OnViewPagerListener {

    //初始化完成
    void onInitComplete();

    // 释放的位置
    void onPageRelease(boolean isNext, int position);

    //选中的位置
    void onPageSelected(int position,boolean isBottom);

}

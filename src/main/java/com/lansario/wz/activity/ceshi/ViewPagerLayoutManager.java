/*
 * Makes a LinearLayoutManager page one item per swipe through a PagerSnapHelper, and reports page
 * events to one listener. onLayoutCompleted signals onInitComplete once, after the first layout
 * that has children. onScrollStateChanged reports the page snapped to when scrolling stops. A
 * child-detach listener reports each released page along with the direction recorded by the last
 * scrollVerticallyBy. The snap helper and detach listener are attached in onAttachedToWindow, and
 * the detach listener is removed in onDetachedFromWindow.
 */
package com.lansario.wz.activity.ceshi;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 一次滑动一页的LayoutManager，通过OnViewPagerListener报告页面的初始化、选中和释放
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    /** 最近一次滑动的位移，大于等于0表示向后翻页 */
    private int mDrift;
    /** 第一页布局完成后已通知onInitComplete，列表清空后重置 */
    private boolean mInitComplete;

    public ViewPagerLayoutManager(Context context, int orientation) {
        // reverseLayout is false, so position 0 is laid out first and positions follow in order.
        super(context, orientation, false);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Needs the RecyclerView instance, which the constructor does not have, so snapping starts
        // only once the list is attached.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // An emptied list resets the flag, so the next layout that has children fires
        // onInitComplete again.
        if (getChildCount() == 0) {
            mInitComplete = false;
        } else if (!mInitComplete) {
            mInitComplete = true;
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onInitComplete();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 滑动停下时吸附到的那一页为选中页
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView != null && mOnViewPagerListener != null) {
                int position = getPosition(snapView);
                // The second argument is true only for the last item; for example, with 5 items,
                // snapping to position 4 passes true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // dy is the requested distance, positive toward later items; only vertical scrolls pass
        // through here to update mDrift.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * 页面移出屏幕时通知释放
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (mOnViewPagerListener != null) {
                // mDrift >= 0 reports that the latest scroll moved toward later items. getPosition
                // reads the position of the view being detached.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };
}

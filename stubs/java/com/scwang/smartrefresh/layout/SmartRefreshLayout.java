/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project: a
 * small stand-in with only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Wraps one content view. Pulling down while the content cannot scroll up calls onRefresh, pulling
 * up while it cannot scroll down calls onLoadmore, each only while enabled and when the pull
 * reaches 64dp. The content follows the finger at half the distance and springs back on release.
 * isRefreshing and isLoading stay true until finishRefresh and finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final int triggerDistance;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshLoadmoreListener listener;
    private float downY;
    private boolean dragging;
    /** Direction of the current pull, fixed when it starts: true for down (refresh). */
    private boolean pullDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    /**
     * A pull starts once the finger passes the touch slop toward an edge the content has reached.
     * Nothing starts while a refresh or load-more is still running.
     */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || refreshing || loading || Math.abs(dy) <= touchSlop) {
            return false;
        }
        pullDown = dy > 0;
        return pullDown ? enableRefresh && !content.canScrollVertically(-1)
                : enableLoadmore && !content.canScrollVertically(1);
    }

    /**
     * Distance pulled in the pull's own direction; moving back past the start counts as 0.
     */
    private float pulled(float dy) {
        return Math.max(0, pullDown ? dy : -dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = canPull(ev.getY() - downY);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(dy);
                }
                if (dragging) {
                    getChildAt(0).setTranslationY(pullDown ? pulled(dy) / 2 : -pulled(dy) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    getChildAt(0).setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled(dy) >= triggerDistance) {
                        if (pullDown) {
                            refreshing = true;
                            if (listener != null) listener.onRefresh(this);
                        } else {
                            loading = true;
                            if (listener != null) listener.onLoadmore(this);
                        }
                    }
                }
                dragging = false;
                break;
        }
        return true;
    }
}

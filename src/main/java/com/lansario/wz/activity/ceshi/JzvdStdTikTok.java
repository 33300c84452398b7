/*
 * Video player view that forwards JzvdStd's progress callback to one optional listener after the
 * base class has handled it.
 */
package com.lansario.wz.activity.ceshi;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频列表使用的播放器，把播放进度报告给PlayerProgressChangeListener
 */
public class JzvdStdTikTok extends JzvdStd {

    private PlayerProgressChangeListener progressListener;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setProgressListener(PlayerProgressChangeListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Base handling runs first, then the same three values go to the listener unchanged.
        super.onProgress(progress, position, duration);
        if (progressListener != null) {
            progressListener.onProgressChange(progress, position, duration);
        }
    }
}

/*
 * A VideoView that sizes itself from the measure spec and its current size rather than keeping the
 * size the base class measured.
 */
package com.lansario.wz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CusVideoView extends VideoView {
    public CusVideoView(Context context) {
        super(context);
    }

    public CusVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize returns the spec size under EXACTLY and AT_MOST, and the current width or
        // height only under UNSPECIFIED, where both are 0 before the first layout.
        setMeasuredDimension(getDefaultSize(getWidth(), widthMeasureSpec),
                getDefaultSize(getHeight(), heightMeasureSpec));
    }
}

/*
 * Draws a full translucent ring with a rounded arc over it that sweeps clockwise from the top in
 * proportion to progress. Both paints are built once in the constructor with a 3dp stroke.
 * setProgress stores the value and calls invalidate to schedule onDraw. onDraw recomputes the
 * square bounds from the current size on every pass.
 */
package com.lansario.wz.activity.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：底色圆环上从顶部顺时针画出进度（0~100）
 */
public class CircularProgressView extends View {

    private Paint backPaint;
    private Paint progressPaint;
    private RectF rectF = new RectF();
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp converted to pixels; for example, at density 2.0 this is 6px.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(Color.parseColor("#66FFFFFF"));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#FFC107"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 圆环在控件正中，线宽的一半留在边内
        float half = backPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        // Example: a 200x100 view gives size 100, left 50 and top 0; with a 6px stroke the box
        // runs from 53,3 to 147,97, so the stroke stays inside the view.
        rectF.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(rectF, 0, 360, false, backPaint);
        // -90 degrees points up; progress 25 gives a sweep of 90 degrees. The value is used
        // exactly as stored by setProgress.
        canvas.drawArc(rectF, -90, 360 * progress / 100f, false, progressPaint);
    }

    /**
     * @param progress 进度，0~100
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}

package com.elvobex.showandtell.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from twelve o'clock as progress goes from 0 to max. The capture screens
 * add one per second, so max is in seconds (60 until setMax is called). The background colour is
 * the colour of the unfilled ring, not of the view's rectangle.
 */
public class CircularProgressView extends View {

    private static final long ANIMATION_DURATION = 300L;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float max = 60f;
    private float progress;
    private float drawnProgress;
    private ValueAnimator progressAnimator;

    public CircularProgressView(Context context) {
        super(context);
        init();
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.WHITE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.RED);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * getProgress returns the new value at once; with animate the arc sweeps to it over 300 ms.
     */
    public void setProgress(float progress, boolean animate) {
        this.progress = progress;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (animate) {
            progressAnimator = ValueAnimator.ofFloat(drawnProgress, progress);
            progressAnimator.setDuration(ANIMATION_DURATION);
            progressAnimator.addUpdateListener(animation -> {
                drawnProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            progressAnimator.start();
        } else {
            drawnProgress = progress;
            invalidate();
        }
    }

    public void resetProgress(boolean animate) {
        setProgress(0f, animate);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = (Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom())
                - trackPaint.getStrokeWidth()) / 2f;
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(arcBounds, trackPaint);
        // A max of 0 (no media length known yet) draws an empty ring.
        float fraction = max > 0 ? Math.min(drawnProgress / max, 1f) : 0f;
        canvas.drawArc(arcBounds, -90f, 360f * fraction, false, progressPaint);
    }
}

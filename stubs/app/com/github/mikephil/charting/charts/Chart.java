// Stand-in for MPAndroidChart's Chart (not served by any registry).
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A view that keeps chart data and draws it in onDraw, or the no-data text while it has none.
 * A tap selects the touched value and tells the listener. There is no dragging or zooming.
 */
public abstract class Chart<T> extends View {
    T mData;
    Highlight highlight;
    float phaseX = 1f;
    float phaseY = 1f;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;

    Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the data (null clears it), drops the selection and redraws. */
    public void setData(T data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        setData(null);
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Nothing flings (no dragging), so the friction has no effect. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Selects the first given value, or clears the selection for null or empty. */
    public void highlightValues(Highlight[] highlights) {
        highlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    /** Reveals the data from left to right over the duration. */
    public void animateX(int durationMillis) {
        animate(true, durationMillis, null);
    }

    /** Grows the data (bars, lines or slices) from zero over the duration. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(false, durationMillis, easing);
    }

    private void animate(final boolean x, int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    abstract boolean hasData();

    abstract void drawChart(Canvas canvas);

    /** The value under the point, or null. */
    abstract Highlight highlightAt(float x, float y);

    abstract Entry entryFor(Highlight h);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasData()) {
            drawChart(canvas);
        } else if (noDataText != null && !noDataText.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap) {
            highlight = highlightAt(event.getX(), event.getY());
            if (listener != null) {
                if (highlight == null) listener.onNothingSelected();
                else listener.onValueSelected(entryFor(highlight), highlight);
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Draws the legend row (one form and label per entry, centred) at the top or bottom of the
     * view and returns the height the chart must leave for it (0 when off or drawn inside).
     */
    float drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!legend.isEnabled() || labels.isEmpty()) return 0f;
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8f), gap = dp(4f), space = dp(legend.getXEntrySpace());
        float width = 0f;
        for (String label : labels) width += form + gap + paint.measureText(label) + space;
        width -= space;
        float lineHeight = Math.max(form, paint.getTextSize());
        float offset = dp(legend.getYOffset());
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float centreY = top ? offset + lineHeight / 2f : getHeight() - offset - lineHeight / 2f;
        float x = (getWidth() - width) / 2f;
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(dp(2f));
                canvas.drawLine(x, centreY, x + form, centreY, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, centreY - form / 2f, x + form, centreY + form / 2f, paint);
            }
            x += form + gap;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x, centreY - (paint.ascent() + paint.descent()) / 2f, paint);
            x += paint.measureText(labels.get(i)) + space;
        }
        return legend.isDrawInside() ? 0f : lineHeight + 2f * offset;
    }
}

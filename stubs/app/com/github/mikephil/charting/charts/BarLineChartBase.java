// Stand-in for MPAndroidChart's BarLineChartBase (not served by any registry).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * A chart on x and y axes: draws the legend, the grid, the axis lines and labels, then the data
 * inside the plot rectangle. Labels of the left axis only; the right axis is kept for its switch.
 * There is no zooming or dragging, so those settings change nothing.
 */
public abstract class BarLineChartBase<T> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The grid background starts on here, unlike MPAndroidChart, where it stays off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    /** The plot rectangle and the value ranges of the last drawing. */
    final RectF content = new RectF();
    float xMin, xMax, yMin, yMax;

    BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** Redraws after the data changed (call the data's notifyDataChanged first). */
    public void notifyDataSetChanged() {
        // This only redraws, unlike MPAndroidChart, which recomputes axis ranges, legend and
        // offsets here; the stub derives them again in every drawChart, so a redraw is all it
        // needs.
        invalidate();
    }

    /** Data bounds: x min, x max, y min, y max. */
    abstract float[] dataBounds();

    abstract float drawLegend(Canvas canvas);

    abstract void drawData(Canvas canvas);

    float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    void drawChart(Canvas canvas) {
        float[] b = dataBounds();
        xMin = b[0];
        xMax = b[1] > b[0] ? b[1] : b[0] + 1f;
        yMin = axisLeft.minimumOr(b[2]);
        yMax = Math.max(b[3], yMin + 1f);
        yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        List<Float> yLabels = axisLeft.labelValues(yMin, yMax);
        if (!axisLeft.isDrawTopYLabelEntryEnabled() && !yLabels.isEmpty()) yLabels.remove(yLabels.size() - 1);
        List<Float> xLabels = xAxis.labelValues(xMin, xMax);

        float legendSpace = drawLegend(canvas);
        boolean legendTop = getLegend().getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float pad = dp(8f);
        boolean showY = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        float yLabelWidth = 0f;
        paint.setTextSize(dp(axisLeft.getTextSize()));
        if (showY) for (float v : yLabels) yLabelWidth = Math.max(yLabelWidth, paint.measureText(label(axisLeft, v)));
        paint.setTextSize(dp(xAxis.getTextSize()));
        boolean showX = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xLabelHeight = showX ? paint.getTextSize() + dp(4f) : 0f;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        content.set(pad + (showY ? yLabelWidth + dp(4f) : 0f),
                pad + (legendTop ? legendSpace : 0f) + (xTop ? xLabelHeight : 0f),
                getWidth() - pad,
                getHeight() - pad - (legendTop ? 0f : legendSpace) - (xTop ? 0f : xLabelHeight));
        if (content.width() <= 0f || content.height() <= 0f) return;

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(dp(1f));
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            if (axisLeft.isDrawGridLinesEnabled()) for (float v : yLabels) canvas.drawLine(content.left, py(v), content.right, py(v), paint);
            if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) canvas.drawLine(content.left, py(0f), content.right, py(0f), paint);
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp(1f));
            if (xAxis.isDrawGridLinesEnabled()) for (float v : xLabels) canvas.drawLine(px(v), content.top, px(v), content.bottom, paint);
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
                float y = xTop ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        if (showY) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yLabels) canvas.drawText(label(axisLeft, v), content.left - dp(4f), py(v) + paint.getTextSize() / 3f, paint);
        }
        if (showX) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xTop ? content.top - dp(4f) : content.bottom + dp(2f) + paint.getTextSize();
            for (float v : xLabels) canvas.drawText(label(xAxis, v), px(v), y, paint);
        }
        canvas.save();
        canvas.clipRect(content.left - dp(4f), content.top - dp(4f), content.right + dp(4f), content.bottom + dp(4f));
        drawData(canvas);
        canvas.restore();
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }
}

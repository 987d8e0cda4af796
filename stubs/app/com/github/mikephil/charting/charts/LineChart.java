// Stand-in for MPAndroidChart's LineChart (not served by any registry).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/** Lines through each data set's entries (straight or smoothed), with circles, fill and values. */
public class LineChart extends BarLineChartBase<LineData> {
    private static final ValueFormatter PLAIN = new ValueFormatter() {
    };

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(LineData data) {
        if (data != null) data.notifyDataChanged();
        super.setData(data);
    }

    @Override
    boolean hasData() {
        // Data with no entries counts as none, so the no-data text shows, whereas MPAndroidChart
        // shows that text only for null data and otherwise draws the empty axes.
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    float[] dataBounds() {
        return new float[]{mData.getXMin(), mData.getXMax(), mData.getYMin(), mData.getYMax()};
    }

    @Override
    float drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (LineDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor(0));
        }
        return drawLegend(canvas, labels, colors);
    }

    @Override
    void drawData(Canvas canvas) {
        // Only phaseX is read here and phaseY is ignored, so animateY redraws without growing the
        // lines, unlike MPAndroidChart, which scales the y values by the phase.
        float lastX = xMin + (xMax - xMin) * phaseX;
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> shown = new ArrayList<>();
            for (Entry e : set.getValues()) if (e.getX() <= lastX) shown.add(e);
            if (shown.isEmpty()) continue;
            Path line = new Path();
            float prevX = px(shown.get(0).getX()), prevY = py(shown.get(0).getY());
            line.moveTo(prevX, prevY);
            for (int i = 1; i < shown.size(); i++) {
                float x = px(shown.get(i).getX()), y = py(shown.get(i).getY());
                // Only HORIZONTAL_BEZIER is smoothed; every other mode, CUBIC_BEZIER and STEPPED
                // included, draws straight segments, unlike MPAndroidChart, which draws cubic
                // curves and steps for those.
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(px(shown.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(set.getValueTextSize()));
            for (Entry e : shown) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    // Values always go through the plain formatter, and the data's or set's
                    // formatter is never consulted, unlike MPAndroidChart, which formats line
                    // values with the data set's value formatter.
                    canvas.drawText(PLAIN.getFormattedValue(e.getY()), px(e.getX()), py(e.getY()) - dp(5f), paint);
                }
            }
        }
        if (highlight != null) {
            paint.setColor(mData.getDataSetByIndex(0).getHighLightColor());
            paint.setStrokeWidth(dp(1f));
            canvas.drawLine(px(highlight.getX()), content.top, px(highlight.getX()), content.bottom, paint);
            canvas.drawLine(content.left, py(highlight.getY()), content.right, py(highlight.getY()), paint);
        }
    }

    /** The entry nearest the point among sets with highlighting on, or null. */
    @Override
    Highlight highlightAt(float x, float y) {
        Entry best = null;
        double bestDistance = Double.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getValues()) {
                double d = Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                }
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY());
    }

    @Override
    Entry entryFor(Highlight h) {
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }
}

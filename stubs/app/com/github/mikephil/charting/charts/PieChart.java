// Stand-in for MPAndroidChart's PieChart (not served by any registry).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie (or ring, with the hole on) of the data set's entries in the set's colours, each slice
 * showing its value (or share in percent) and label. No centre text or translucent ring is drawn
 * and the pie is not turned by dragging, so those settings change nothing.
 */
public class PieChart extends Chart<PieData> {
    private static final ValueFormatter PLAIN = new ValueFormatter() {
    };
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    private final float[] extraOffsets = new float[4];
    private final RectF oval = new RectF();
    /** Centre and radii of the last drawing, for finding the tapped slice. */
    private float cx, cy, radius, inner;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slice values show as shares of the total in percent instead of as given. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    /** Extra room (dp) on the left, top, right and bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setTransparentCircleColor(int color) {
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : mData.getDataSet().getValues()) total += Math.max(0f, e.getY());
        return total;
    }

    @Override
    boolean hasData() {
        // A data set whose values total zero or less counts as no data, so the no-data text shows,
        // whereas MPAndroidChart shows that text only when the data is null.
        return mData != null && mData.getDataSet() != null && total() > 0f;
    }

    @Override
    void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getValues();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            labels.add(entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel());
            colors.add(set.getColor(i));
        }
        float legendSpace = drawLegend(canvas, labels, colors);
        boolean legendTop = getLegend().getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float left = dp(extraOffsets[0]), right = getWidth() - dp(extraOffsets[2]);
        float top = dp(extraOffsets[1]) + (legendTop ? legendSpace : 0f);
        float bottom = getHeight() - dp(extraOffsets[3]) - (legendTop ? 0f : legendSpace);
        float shift = dp(set.getSelectionShift());
        radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (radius <= 0f) return;
        cx = (left + right) / 2f;
        cy = (top + bottom) / 2f;
        inner = drawHole ? radius * holeRadius / 100f : 0f;
        float total = total();
        int slices = 0;
        for (PieEntry e : entries) if (e.getY() > 0f) slices++;
        float gap = slices > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        ValueFormatter formatter = mData.getValueFormatter() == null ? PLAIN : mData.getValueFormatter();
        float angle = rotationAngle;
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getY();
            if (value <= 0f) continue;
            float sweep = value / total * 360f * phaseY;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            boolean selected = highlight != null && (int) highlight.getX() == i;
            float dx = selected ? (float) Math.cos(mid) * shift : 0f, dy = selected ? (float) Math.sin(mid) * shift : 0f;
            float drawn = Math.max(0f, sweep - gap);
            path.reset();
            oval.set(cx + dx - radius, cy + dy - radius, cx + dx + radius, cy + dy + radius);
            path.arcTo(oval, angle + gap / 2f, drawn);
            if (inner > 0f) {
                oval.set(cx + dx - inner, cy + dy - inner, cx + dx + inner, cy + dy + inner);
                path.arcTo(oval, angle + gap / 2f + drawn, -drawn);
            } else {
                path.lineTo(cx + dx, cy + dy);
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawPath(path, paint);
            float labelRadius = inner > 0f ? (radius + inner) / 2f : radius * 0.6f;
            float tx = cx + dx + (float) Math.cos(mid) * labelRadius, ty = cy + dy + (float) Math.sin(mid) * labelRadius;
            paint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(formatter.getFormattedValue(usePercentValues ? value / total * 100f : value), tx, ty, paint);
                ty += paint.getTextSize();
            }
            if (drawEntryLabels && entries.get(i).getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entries.get(i).getLabel(), tx, ty, paint);
            }
            angle += sweep;
        }
        if (inner > 0f && Color.alpha(holeColor) > 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
    }

    /** The slice under the point (x = its index, y = its value), or null off the ring. */
    @Override
    Highlight highlightAt(float x, float y) {
        float distance = (float) Math.hypot(x - cx, y - cy);
        if (distance > radius || distance < inner) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> entries = mData.getDataSet().getValues();
        float total = total(), start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0f, entries.get(i).getY()) / total * 360f;
            if (angle < start + sweep) return new Highlight(i, entries.get(i).getY());
            start += sweep;
        }
        return null;
    }

    @Override
    Entry entryFor(Highlight h) {
        return mData.getDataSet().getValues().get((int) h.getX());
    }
}

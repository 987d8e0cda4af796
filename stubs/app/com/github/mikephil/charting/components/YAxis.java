// Stand-in for MPAndroidChart's YAxis (not served by any registry).
package com.github.mikephil.charting.components;

/**
 * Vertical axis. Labels are always drawn outside the plot, and every data set is plotted against
 * the left axis (the only dependency callers use).
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private float spaceTop = 10f;
    private boolean drawZeroLine;
    private boolean drawTopYLabelEntry = true;

    public void setPosition(YAxisLabelPosition position) {
    }

    /** Room above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawTopYLabelEntry(boolean drawTopYLabelEntry) {
        this.drawTopYLabelEntry = drawTopYLabelEntry;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }
}

// Stand-in for MPAndroidChart's Legend (not served by any registry).
package com.github.mikephil.charting.components;

/**
 * One centred horizontal row of entries (form + label), above or below the chart. Callers ask for
 * no other alignment or orientation, so those setters only accept the values they pass.
 */
public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendForm { SQUARE, LINE }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendForm form = LegendForm.SQUARE;
    private boolean drawInside;
    private float yOffset = 3f;
    private float xEntrySpace = 6f;

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /** Inside: drawn over the chart; outside: the chart gives the legend its own band. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInside() {
        return drawInside;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Vertical spacing only matters for stacked rows, which this one-row legend never has. */
    public void setYEntrySpace(float yEntrySpace) {
    }
}

// Stand-in for MPAndroidChart's XAxis (not served by any registry).
package com.github.mikephil.charting.components;

/** Horizontal axis; its labels sit above the plot unless moved to the bottom. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}

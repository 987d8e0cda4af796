// Stand-in for MPAndroidChart's Highlight (not served by any registry).
package com.github.mikephil.charting.highlight;

/** A selected value: x (for a pie, the slice index) and y. */
public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

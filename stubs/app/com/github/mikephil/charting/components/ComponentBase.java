// Stand-in for MPAndroidChart's ComponentBase (not served by any registry).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Switch and text settings shared by the legend, the description and the axes; sizes in dp. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}

// Stand-in for MPAndroidChart's ColorTemplate (not served by any registry).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** Ready colour sets and a helper turning a colour array into a list. */
public final class ColorTemplate {
    /** Teal, amber, red, blue. */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(38, 166, 154), Color.rgb(255, 202, 40), Color.rgb(239, 83, 80), Color.rgb(66, 165, 245)};

    private ColorTemplate() {
    }

    public static List<Integer> createColors(int[] colors) {
        List<Integer> list = new ArrayList<>();
        for (int color : colors) list.add(color);
        return list;
    }
}

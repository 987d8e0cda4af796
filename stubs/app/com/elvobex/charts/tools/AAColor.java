// Stand-in for the maker's chart library AAColor (com.elvobex.charts, not served by any registry).
package com.elvobex.charts.tools;

import java.util.Locale;

/** Colours as CSS strings ("#rrggbb" or "rgba(r,g,b,a)"). */
public final class AAColor {
    public static final String Black = "#000000";
    public static final String Transparent = "rgba(0,0,0,0)";
    /** Default series palette: green, blue, amber, red, purple, teal. */
    public static final String[] colorsArr = {"#66bb6a", "#42a5f5", "#ffca28", "#ef5350", "#ab47bc", "#26a69a"};

    private AAColor() {
    }

    public static String rgbaColor(int red, int green, int blue, float alpha) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%s)", red, green, blue, alpha);
    }
}

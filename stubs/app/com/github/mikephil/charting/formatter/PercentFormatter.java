// Stand-in for MPAndroidChart's PercentFormatter (not served by any registry).
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** A share already in percent, with one decimal and the sign: 75 -> "75.0 %". */
public class PercentFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}

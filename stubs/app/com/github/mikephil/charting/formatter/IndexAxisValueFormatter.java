// Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served by any registry).
package com.github.mikephil.charting.formatter;

/** Labels x = i with values[i] (rounded index); outside the array the label is empty. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values == null ? new String[0] : values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length && values[index] != null ? values[index] : "";
    }
}

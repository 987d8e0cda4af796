// Stand-in for MPAndroidChart's PieData (not served by any registry).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The pie's one data set and the formatter of its slice values. */
public class PieData {
    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Null when none was set. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        dataSet.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }
}

/*
 * Turns a chart axis value into a label by truncating the value to an int index into the labels
 * list.
 */
package com.elvobex.showandtell.utilities;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class DayAxisValueFormatter extends ValueFormatter {

    private BarLineChartBase<?> chart;
    private int position = 0;
    private ArrayList<String> labels;

    public DayAxisValueFormatter(BarLineChartBase<?> chart, ArrayList<String> labels) {
        this.chart = chart;
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // Out-of-range indexes or an empty list give an empty string; 2.7 truncates to index 2,
        // and -0.5 truncates to index 0.
        return labels.size() > 0 && ((int) value) >= 0 && (int) value < labels.size()
                ? labels.get((int) value)
                : "";
    }
}

/*
 * Configures an MPAndroidChart PieChart from a list of slice entries, drawn as percentages of
 * their total. The Builder owns a private instance: setChartView and setData fill in its chart and
 * entries, then build either styles the chart and loads the data or, when Utility.isValidList
 * rejects the entries, empties the chart. initialisePieChart sets the look, calls
 * initialisePieChartData to attach the data set, then starts the fill animation and styles the
 * legend.
 */
package com.elvobex.showandtell.utilities;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.elvobex.showandtell.R;

import java.util.ArrayList;
import java.util.List;

public final class PieChartView {
    private Context context;
    private ArrayList<PieEntry> entries;
    private PieChart pieChart;
    private int viewedCount;
    private int noViewedCount;
    private PieChartView(Context context) {
        this.context = context;
    }

    /**
     * Removing the data and any highlight, then invalidating, makes the chart redraw in its empty
     * state; the chart must already be set or this throws a NullPointerException.
     */
    private void clearData(){
        this.pieChart.setData(null);
        this.pieChart.highlightValues(null);
        this.pieChart.invalidate();
    }

    private void initialisePieChart(){
        // With percent values on, each slice is shown as its share of the sum, so entries of 30
        // and 10 read as 75 and 25 through the PercentFormatter attached in
        // initialisePieChartData.
        this.pieChart.setUsePercentValues(true);
        this.pieChart.getDescription().setEnabled(false);
        this.pieChart.setExtraOffsets(5,0,5,5);
        this.pieChart.setDragDecelerationFrictionCoef(0.95f);
        this.pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.terms_conditions_text));
        this.pieChart.setDrawEntryLabels(true);
        this.pieChart.setDrawHoleEnabled(true);
        this.pieChart.setHoleColor(Color.TRANSPARENT);
        this.pieChart.setHoleRadius(30f);
        this.pieChart.setDrawCenterText(false);
        this.pieChart.setTransparentCircleRadius(0);
        this.pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        this.pieChart.setRotationAngle(45);
        this.pieChart.setRotationEnabled(true);
        this.pieChart.setHighlightPerTapEnabled(true);
        // Data is attached before animateY so the animation has slices to grow over its 1400 ms.
        initialisePieChartData();
        this.pieChart.animateY(1400, Easing.EaseInOutQuad);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(-5f);
        legend.setTextColor(Color.WHITE);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        // entry label styling
        this.pieChart.setEntryLabelColor(Color.WHITE);
        this.pieChart.setEntryLabelTextSize(12f);
    }

    private boolean isDataAvailable(){
        return viewedCount!=0 && noViewedCount!=0;
    }

    private void initialisePieChartData(){
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(5f);
        dataSet.setSelectionShift(5f);
        // Slice colours come from the chart_colors array resource, turned into the list form that
        // the data set takes.
        int[] mColors = context.getResources().getIntArray(R.array.chart_colors);
        List<Integer> colors = ColorTemplate.createColors(mColors);
        dataSet.setColors(colors);
        dataSet.setValueLineWidth(2f);
        dataSet.setDrawValues(true);
        dataSet.setValueLinePart1OffsetPercentage(90f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.WHITE);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        // Setting the data, clearing highlights and invalidating is the same sequence clearData
        // uses, here with a filled PieData.
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Each Builder wraps one PieChartView made from its context; setChartView must come before
     * build, since both build paths touch the chart.
     */
    public static class Builder {
        private PieChartView pieChartView;
        private boolean isSNTShared=true;
        public Builder(Context context) {
            this.pieChartView = new PieChartView(context);
        }

        public Builder setChartView(PieChart pieChart){
            this.pieChartView.pieChart = pieChart;
            return this;
        }

        public Builder setData(ArrayList<PieEntry> entries){
            this.pieChartView.entries = entries;
            return this;
        }

        public Builder setSNTShared(boolean shared){
            this.isSNTShared = shared;
            return this;
        }

        public void build(){
            if (Utility.isValidList(this.pieChartView.entries)) {
                this.pieChartView.initialisePieChart();
            }else {
                this.pieChartView.clearData();
            }
        }

    }
}

/*
 * Draws a list of report entries as a line chart of views per day on an MPAndroidChart LineChart
 * inside a ReportsActivity. The Builder creates the instance, takes the chart through setChartView
 * and, in loadData, checks that a chart was given and the list is non-empty before calling
 * initialise. initialise styles the chart through initialiseChart and hands it to setData, which
 * turns each report into a point whose x is its list position and whose x-axis label is its
 * reformatted date. When the chart already holds a data set, setData swaps its values instead of
 * building a new one.
 */
package com.elvobex.showandtell.utilities;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ReportsActivity;
import com.elvobex.showandtell.models.STReportResponse;

import java.util.ArrayList;
import java.util.List;

public class ReportChartView{
    private Activity context;
    private LineChart lineChart;
    private List<STReportResponse.EachReport> reportList;

    ReportChartView(Activity context){
        this.context = context;
    }

    /**
     * The list is stored before the chart is styled and filled; styling runs on every call, so the
     * listener and axis settings are reapplied on each reload.
     */
    public void initialise(List<STReportResponse.EachReport> reportList){
        this.reportList = reportList;
        setData(initialiseChart(this.lineChart),reportList);
    }

    private LineChart initialiseChart(LineChart mChart){
        mChart.setPinchZoom(true);
        mChart.getDescription().setEnabled(false);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
               // Shows the tapped point's raw coordinates, for example index 2 with 15 views gives
               // "2.0 : 15.0".
               displayShortToast(e.getX()+" : "+e.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        XAxis xLabels = mChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setTextColor(ContextCompat.getColor(context, R.color.white));
        xLabels.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indices, so each label lines up with one report.
        xLabels.setGranularity(1f);
        xLabels.setLabelCount(5);
        xLabels.setAxisLineWidth(2f);
        xLabels.setAxisLineColor(ContextCompat.getColor(context, R.color.graph_grid_color));
        xLabels.setDrawLabels(true);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.transparent));
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.white));
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.graph_grid_color));
        leftAxis.setLabelCount(10);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(10f);
        leftAxis.setGranularity(1f);
        // The left axis starts at zero and steps by whole numbers, which suits view counts; the
        // space top of 10 leaves 10 percent headroom above the highest point.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l =  mChart.getLegend();
        l.setEnabled(false);
        mChart.setNoDataTextColor(ContextCompat.getColor(context, R.color.buttonColor));
        return mChart;
    }

    private void setData(LineChart lineChart, List<STReportResponse.EachReport> reportList){
        try{
            if (reportList!=null && reportList.size() > 0){
                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<String> xValues = new ArrayList<>();
                // Each report becomes the point (i, views) and its date goes into xValues at the
                // same index i, so for three reports the x values are 0, 1 and 2 and xValues holds
                // three display dates in the same order.
                for (int i = 0; i < reportList.size(); i++){
                    //noinspection ConstantConditions
                    entries.add(new Entry(i, new Float(reportList.get(i).getNoOfViews())));
                    // The date is parsed with the report format and rewritten in the display
                    // format; a parse failure throws out of the loop before the chart is touched,
                    // and the catch below leaves the chart as it was.
                    xValues.add(i,ShowAndTell.REPORTS_DISPLAY_DATE_FORMAT.format(ShowAndTell.REPORTS_DATE_FORMAT.parse(reportList.get(i).getDate())));
                }
                // When a dataset already exists, only its values and axis dates are swapped. Both
                // the data and the chart are notified so axis ranges are recomputed. Styling from
                // the first load is kept.
                if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                    LineDataSet set1;
                    set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                    set1.setValues(entries);
                    lineChart.getXAxis().setValueFormatter(new DayAxisValueFormatter(lineChart, xValues));
                    lineChart.getData().notifyDataChanged();
                    lineChart.notifyDataSetChanged();
                }else{
                    // First load of this chart: the data set gets its full styling here, and the
                    // update branch above keeps that styling.
                    LineDataSet dataSet = new LineDataSet(entries, "DataSet 1");
                    dataSet.setColor(ContextCompat.getColor(this.context, R.color.graph_line_color));
                    dataSet.setDrawCircles(true);
                    dataSet.setCircleColor(ContextCompat.getColor(this.context, R.color.graph_grid_color));
                    dataSet.setLineWidth(2f);
                    dataSet.setDrawValues(false);
                    dataSet.setValueTextColor(Color.WHITE);
                    dataSet.setDrawCircleHole(false);
                    dataSet.setValueTextSize(9f);
                    dataSet.setDrawFilled(false);
                    dataSet.setFormLineWidth(1f);
                    dataSet.setFormSize(15.f);
                    dataSet.setHighlightEnabled(false);
                    LineData data = new LineData(dataSet);
                    lineChart.setData(data);
                    DayAxisValueFormatter formatter = new DayAxisValueFormatter(lineChart, xValues);
                    lineChart.getXAxis().setValueFormatter(formatter);
                }
            }else{
                lineChart.setNoDataText(this.context.getString(R.string.no_chart_data));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The held activity is cast to ReportsActivity, so any other activity makes this throw a
     * ClassCastException.
     */
    private void displayShortToast(String text){
        ((ReportsActivity)this.context).displayShortToast(text);
    }



    public static class Builder {
        private ReportChartView reportChartView;
        public Builder(Activity context) {
            this.reportChartView = new ReportChartView(context);
        }

        public Builder setChartView(LineChart lineChart){
            this.reportChartView.lineChart = lineChart;
            return this;
        }

        /**
         * Returns the filled ReportChartView only when a chart was set and the list has at least
         * one report; an empty or null list shows the no-data text and a missing chart shows a
         * toast, and both return null, so callers must check the result.
         */
        public ReportChartView loadData(List<STReportResponse.EachReport> reportList){
            if (this.reportChartView.lineChart != null) {
                if (reportList!=null && reportList.size() > 0) {
                    this.reportChartView.initialise(reportList);
                    return this.reportChartView;
                } else {
                    this.reportChartView.lineChart.setNoDataText(this.reportChartView.context.getString(R.string.no_chart_data));
                    this.reportChartView.lineChart.invalidate();
                    return null;
                }
            }else {
                this.reportChartView.displayShortToast("Please send chart view and report data to load.");
                return null;
            }
        }

    }

}

/*
 * Draws a token report as an MPAndroidChart line chart, in one of two modes fixed through the
 * Builder. Slide mode plots view counts in 5-second buckets of the video; activity mode plots sent
 * and viewed counts for each of 24 hours and keeps one activity record per hour for callers.
 * Builder.build() and refresh() both run start(), which checks for data, resets the collections
 * for the current mode, fills them from the report, and then styles the chart and attaches or
 * updates its data sets. The chart and the report must both be set before build(), because start()
 * reads both.
 */
package com.elvobex.showandtell.activities.reports;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.TokenReportResponse;
import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class TokenReportChartView {

    private LineChart mChart;
    private TokenReportResponse.TokenReport tokenReport;
    private Context context;
    private final int HOURS_IN_DAY = 24;
    /**
     * Hour 0–23 mapped to that hour's activity record. Filled only in activity mode and handed to
     * the report list through getActivityMap().
     */
    private TreeMap<Integer, TokenReportResponse.EachActivityInfo> activityMap;
    /**
     * Keys are decimal strings of seconds, so the TreeMap orders them as text ("10" before "5").
     * Chart entries come from loop order, not from this map's order.
     */
    private TreeMap<String, Integer> videoDurationMap;
    /**
     * One axis label per hour, indexed by hour, read by the x-axis IndexAxisValueFormatter.
     */
    private String timeArray[];
    /**
     * Slide mode: view count per 5-second bucket. Activity mode: sent count per hour. Backs the
     * first data set.
     */
    private ArrayList<Entry> yValues1;
    /**
     * Viewed count per hour, used only in activity mode as the second data set.
     */
    private ArrayList<Entry> yValues2;
    /**
     * Defaults to slide mode unless the Builder sets it to false.
     */
    private boolean isForSlideReport = true;

    private TokenReportChartView(Context context) {
        this.context = context;
    }

    /**
     * Resetting first matters on refresh: without new lists, a second run would append another
     * full set of entries after the old ones.
     */
    private void init() {
        reset();
        initialiseValues();
    }

    /**
     * Only stores the report. Nothing is redrawn until refresh() is called.
     */
    protected void setSelectedReport(TokenReportResponse.TokenReport tokenReport) {
        this.tokenReport = tokenReport;
    }

    /**
     * activityMap stays null in slide mode, and also until activity data has been formed, so
     * callers get an empty map then.
     */
    public TreeMap<Integer, TokenReportResponse.EachActivityInfo> getActivityMap() {
        return activityMap == null ? new TreeMap<>() : activityMap;
    }

    /**
     * Only the collections for the current mode are recreated. In slide mode activityMap,
     * yValues2 and timeArray keep whatever they held before.
     */
    public void reset() {
        if (isForSlideReport) {
            videoDurationMap = new TreeMap<>();
        } else {
            activityMap = new TreeMap<>();
            yValues2 = new ArrayList<>();
            timeArray = new String[HOURS_IN_DAY];
        }

        // Recreated in both modes, since it backs the first data set either way.
        yValues1 = new ArrayList<>();
    }

    /**
     * With no data the collections and the chart data are cleared. The chart shows the no-data
     * text only while it holds no data set.
     */
    private void start() {
        if (isDataAvailableForChart()) init();
        else {
            reset();
            mChart.setNoDataText(context.getString(R.string.no_chart_data_available));
            // Clearing removes the chart data, so the next run with data builds fresh data sets
            // instead of updating old ones.
            mChart.clear();
        }
    }

    /**
     * Runs on every start with data, so the styling, the axis formatter and the 1-second X
     * animation are reapplied on each refresh.
     */
    private void initialiseLineChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(true);
        mChart.setBackgroundColor(Color.TRANSPARENT);

        // Data is attached before animateX so the animation plays over the new entries.
        initialiseLineChartData();
        mChart.animateX(1000);
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        if (isForSlideReport)
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    return Math.round(value) + " sec";
                }
            });
        else xAxis.setValueFormatter(new IndexAxisValueFormatter(timeArray));
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);
        // Counts are never below zero, so the axis is pinned at 0 instead of auto-scaling below
        // it.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawTopYLabelEntry(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Common style for every set: filled area at alpha 65 of 255 in the line colour, smooth
     * horizontal bezier, and no value labels or highlighting.
     */
    private LineDataSet getLineDataSet(List<Entry> entryArrayList, String label, int color) {
        LineDataSet set1 = new LineDataSet(entryArrayList, label);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(color);
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(1f);
        set1.setCircleRadius(2f);
        set1.setFillAlpha(65);
        set1.setDrawFilled(true);
        set1.setFillColor(color);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setValueTextColor(Color.WHITE);
        set1.setValueTextSize(6f);

        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        return set1;
    }

    private void initialiseValues() {
        // The data must be formed before the chart is set up, because the chart reads yValues and
        // timeArray.
        if (isForSlideReport) formSlideReportData();
        else formActivityReportData();
        initialiseLineChart();
    }

    private boolean isDataAvailableForChart() {
       // Throws if tokenReport is null. In activity mode only the sent map is checked, so a report
       // with views but no sends shows the no-data text.
       return isForSlideReport ? !this.tokenReport.getVideoSegmentsMap().isEmpty() : !this.tokenReport.getSentTimeMap().isEmpty();
    }

    private void formSlideReportData() {
        // The bound is total duration + 5, so the last bucket can pass the end. For a duration of
        // 10, i takes 0, 5, 10 and 15.
        for (int i = 0; i <= this.tokenReport.getTotal_video_duration() + 5; i += 5) {
            // The first point is always 0 and the segments map is not consulted for it.
            if (i == 0) videoDurationMap.put(String.valueOf(i), i);
            else
                videoDurationMap.put(String.valueOf(i), this.tokenReport.getVideoSegmentsMap().containsKey(String.valueOf(i)) ? this.tokenReport.getVideoSegmentsMap().get(String.valueOf(i)) : 0);
            yValues1.add(new Entry(i, videoDurationMap.get(String.valueOf(i))));
        }
    }

    private void formActivityReportData() {
        // Every hour gets a record, even with zero counts, so the chart and the list always have
        // 24 points.
        for (int i = 0; i < HOURS_IN_DAY; i++) {
            TokenReportResponse.EachActivityInfo instance = this.tokenReport.getNewActivityInstance();
            instance.setTime(Utility.getDisplayTime(i, Utility.REPORTS_HOUR_FORMAT));
            // Display time spans from this hour's label to the next one, e.g. the label for i
            // followed by " - " and the label for i+1.
            instance.setDisplayTime(instance.getTime() + " - " + Utility.getDisplayTime(i + 1, Utility.REPORTS_HOUR_FORMAT));
            // Both count maps are keyed by the hour as a decimal string. A missing hour counts as
            // 0.
            instance.setSentCount(this.tokenReport.getSentTimeMap().containsKey(String.valueOf(i)) ? this.tokenReport.getSentTimeMap().get(String.valueOf(i)) : 0);
            instance.setViewCount(this.tokenReport.getViewedTimeMap().containsKey(String.valueOf(i)) ? this.tokenReport.getViewedTimeMap().get(String.valueOf(i)) : 0);
            activityMap.put(i, instance);
            yValues1.add(new Entry(i, instance.getSentCount()));
            yValues2.add(new Entry(i, instance.getViewCount()));
            timeArray[i] = instance.getTime();
        }
    }


    /**
     * Reuses existing data sets when the chart already holds data, so only their values change.
     * Otherwise it builds new ones.
     */
    public void initialiseLineChartData() {
        if (isForSlideReport) {
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(yValues1);
                // Both notifications are needed: the first recomputes the data's min/max, the
                // second makes the chart recalculate its axes before redraw.
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                LineDataSet set1 = getLineDataSet(yValues1, context.getString(R.string.view_count), ContextCompat.getColor(context, R.color.terms_conditions_text));
                LineData data = new LineData(set1);
                mChart.setData(data);
            }
        } else {
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                // Index 1 exists because the existing data was created here in activity mode, and
                // a view's mode is set only through the Builder.
                LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                LineDataSet set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
                set1.setValues(yValues1);
                set2.setValues(yValues2);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();

            } else {
                LineDataSet set1 = getLineDataSet(yValues1, context.getString(R.string.sent), ContextCompat.getColor(context, R.color.terms_conditions_text));
                // The second set takes its colour from the first material template colour to set
                // it apart from the sent line.
                LineDataSet set2 = getLineDataSet(yValues2, context.getString(R.string.viewed), ColorTemplate.MATERIAL_COLORS[0]);
                LineData data = new LineData(set1, set2);
                mChart.setData(data);

            }

        }

    }

    /**
     * Re-runs start() against whatever report setSelectedReport last stored, and returns this for
     * chaining.
     */
    protected TokenReportChartView refresh(){
        start();
        return this;
    }

    /**
     * Fills a single instance field by field. Calls after build() still change that same returned
     * view.
     */
    public static class Builder {

        private TokenReportChartView lineChartView;

        public Builder(Context context) {
            this.lineChartView = new TokenReportChartView(context);
        }

        public Builder setChartView(LineChart lineChart) {
            this.lineChartView.mChart = lineChart;
            return this;
        }

        public Builder setSelectedReport(TokenReportResponse.TokenReport tokenReport) {
            this.lineChartView.tokenReport = tokenReport;
            return this;
        }

        public Builder isForSlideReport(boolean isForSlideReport) {
            this.lineChartView.isForSlideReport = isForSlideReport;
            return this;
        }

        public TokenReportChartView build() {
            // Draws straight away, so setChartView and setSelectedReport must have been called
            // first or start() dereferences null.
            this.lineChartView.start();
            return this.lineChartView;
        }


    }


}

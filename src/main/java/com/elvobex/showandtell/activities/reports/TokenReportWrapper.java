/*
 * Fills the token report screen for one show-and-tell item from the launching intent: title and
 * description, then either the slide report or the activity report layout. Slide mode shows an
 * as-on date, a list of slide views, a line chart and a funnel chart. Activity mode shows an as-on
 * date, the line chart and an hourly list taken from the chart view's activity map. The chart view
 * and the list adapter are created on first render and updated on later renders, such as after
 * loadTokenSummaryReport fetches a fresh report.
 */
package com.elvobex.showandtell.activities.reports;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvobex.charts.chartcreator.AAChartModel;
import com.elvobex.charts.chartcreator.AASeriesElement;
import com.elvobex.charts.optionsmodel.AADataLabels;
import com.elvobex.charts.optionsmodel.AAStyle;
import com.elvobex.charts.tools.AAColor;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.adapters.TokenReportsAdapter;
import com.elvobex.showandtell.models.SlingReportsDetails;
import com.elvobex.showandtell.models.TokenReportResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TokenReportWrapper {

    /**
     * The hosting activity, used as the Context and also for its view binding, progress bar and
     * toast helpers.
     */
    private TokenReportActivity context;
    private boolean isForSlideReport;
    private SlingReportsDetails slingReportsDetails;
    private TokenReportChartView tokenReportChartView;
    private TokenReportsAdapter tokenReportsAdapter;
    private TokenReportResponse.TokenReport tokenReport;

    TokenReportWrapper(TokenReportActivity context) {
        this.context = context;
        // Defaults to slide mode when the extra is absent. The mode never changes afterwards, so
        // only one layout and one chart are ever used.
        this.isForSlideReport = this.context.getIntent().getBooleanExtra("isForSlideReport", true);
        this.slingReportsDetails = (SlingReportsDetails) this.context.getIntent().getSerializableExtra("slingReportsDetails");
        this.tokenReport = (TokenReportResponse.TokenReport) this.context.getIntent().getSerializableExtra("tokenReport");
        // Renders straight from the intent's report. No fetch is needed for the first display.
        updateSNTDetails();
    }

    private void updateSNTDetails() {

        context.mBinding.slideActivityInfoView.sntTitle.setText(slingReportsDetails.getEachST().getTitle());
        context.mBinding.slideActivityInfoView.sntDesc.setText(slingReportsDetails.getEachST().getDisplayDescription());

        // Exactly one of the two report layouts is visible, chosen by mode.
        context.mBinding.slideReportView.getRoot().setVisibility(isForSlideReport ? View.VISIBLE : View.GONE);
        context.mBinding.activityReportView.getRoot().setVisibility(isForSlideReport ? View.GONE : View.VISIBLE);
        handleView();
    }

    /**
     * Shared by the constructor and by a successful load. Scrolling to the top afterwards shows
     * the refreshed content from its start.
     */
    private void handleView() {
        if (this.isForSlideReport) updateSlideReportsToUI();
        else updateActivityReportToUI();
        context.mBinding.mainScrollView.scrollTo(0, 0);
    }

    private void updateSlideReportsToUI() {
        context.mBinding.slideReportView.asOnDateView.setText(context.getString(R.string.as_on_text, tokenReport.getDisplayEpochTime()));
        updateSlideReportDetails();
        updateChartView();
        updateFunnelView();
    }

    private void updateActivityReportToUI() {
        context.mBinding.activityReportView.asOnDateView.setText(context.getString(R.string.as_on_text, tokenReport.getDisplayEpochTime()));
        // Must run before the list update: the activity list reads the map that the chart view
        // builds, and on the first render tokenReportChartView is created here.
        updateChartView();
        updateActivityInfoReportDetails();
    }

    private void updateSlideReportDetails() {
        // The first call sets up the layout manager, adapter and empty view. Later calls only swap
        // in the new slide items.
        if (tokenReportsAdapter == null) {
            context.mBinding.slideReportView.reportRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            tokenReportsAdapter = new TokenReportsAdapter(context, isForSlideReport);
            tokenReportsAdapter.setSlideItems(tokenReport.getSortedSlideViewMap());
            context.mBinding.slideReportView.reportRecyclerView.setAdapter(tokenReportsAdapter);
            context.mBinding.slideReportView.reportRecyclerView.setEmptyView(context.mBinding.slideReportView.reportEmptyView);
        } else
            tokenReportsAdapter.setSlideItems(tokenReport.getSortedSlideViewMap());
    }

    protected void loadTokenSummaryReport() {
        JSONObject params = this.slingReportsDetails.getEachST().getSlingReportsDetailParams();
        // With no params, nothing is shown and no request is made.
        if (params != null) {
            this.context.showProgressBar(this.context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getTokenReportSummary(Utility.getMetadataPostBody(params.toString()), new Callback() {
                @Override
                public void onSuccess(Object object) {
                    TokenReportResponse response = (TokenReportResponse) object;
                    // The new report is stored and prepared before handleView re-renders from it.
                    // The progress bar is hidden only after rendering.
                    setTokenReport(response.getData());
                    handleView();
                    context.hideProgressBar();
                }

                @Override
                public void onFailure(String displayErrorMessage) {
                    context.hideProgressBar();
                    context.displayShortToast(displayErrorMessage);

                }
            });
        }
    }

    private void setTokenReport(TokenReportResponse.TokenReport tokenReport) {
        this.tokenReport = tokenReport;
        // init() runs on the fetched report before any view reads it.
        this.tokenReport.init();
    }


    private void updateFunnelView() {
        // With no slide views, the funnel is hidden and its empty view is shown instead.
        if (!tokenReport.getSortedSlideViewMap().isEmpty()) {
            List<Object> data = new ArrayList<Object>();
            for (Integer id : tokenReport.getSortedSlideViewMap().keySet())
                data.add(new Object[]{tokenReport.getSortedSlideViewMap().get(id).getSlideName(), tokenReport.getSortedSlideViewMap().get(id).getViewCount()});
            context.mBinding.slideReportView.funnelChartView.aa_drawChartWithChartModel(configureFunnelChart(data.toArray()));
            context.mBinding.slideReportView.funnelChartView.setBackgroundColor(context.getResources().getColor(R.color.transparent, null));
            toggleFunnelView(true);
        } else toggleFunnelView(false);
    }

    private void toggleFunnelView(boolean visible) {
        context.mBinding.slideReportView.funnelChartView.setVisibility(visible ? View.VISIBLE : View.GONE);
        context.mBinding.slideReportView.funnelEmptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Funnel with empty titles and series name, a transparent background, and black 12-point
     * labels centred inside each segment with no text outline or border.
     */
    private AAChartModel configureFunnelChart(Object[] data) {
        return new AAChartModel()
                .chartType("funnel")
                .animationType("easeFromTo")
                .title("")
                .subtitle("")
                .colorsTheme(AAColor.colorsArr)
                .yAxisTitle("")
                .backgroundColor(AAColor.Transparent)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .borderWidth(1.0f)
                                .dataLabels(new AADataLabels()
                                        .enabled(true)
                                        .inside(true)
                                        .verticalAlign("middle")
                                        .color(AAColor.Black)
                                        .borderColor(AAColor.rgbaColor(0, 0, 0, 0.0f))
                                        .style(new AAStyle().fontSize(12f).textOutline("none")))
                                .data(data)
                });
    }

    private void updateChartView() {
        // The first call picks the line chart for the current mode and builds the view, which
        // draws at once. Later calls pass the new report and refresh the same view.
        if (tokenReportChartView == null)
            tokenReportChartView = new TokenReportChartView.Builder(context)
                    .setChartView(isForSlideReport ? context.mBinding.slideReportView.lineChart : context.mBinding.activityReportView.lineChart)
                    .isForSlideReport(isForSlideReport)
                    .setSelectedReport(tokenReport)
                    .build();
        else {
            tokenReportChartView.setSelectedReport(tokenReport);
            tokenReportChartView.refresh();
        }
    }

    private void updateActivityInfoReportDetails() {
        // Mirrors the slide list setup, but takes its items from the chart view's activity map.
        // That map is empty if the chart found no sent data.
        if (tokenReportsAdapter == null) {
            context.mBinding.activityReportView.reportRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            tokenReportsAdapter = new TokenReportsAdapter(context, isForSlideReport);
            tokenReportsAdapter.setActivityItems(tokenReportChartView.getActivityMap());
            context.mBinding.activityReportView.reportRecyclerView.setAdapter(tokenReportsAdapter);
            context.mBinding.activityReportView.reportRecyclerView.setEmptyView(context.mBinding.activityReportView.reportEmptyView);
        } else
            tokenReportsAdapter.setActivityItems(tokenReportChartView.getActivityMap());
    }
}

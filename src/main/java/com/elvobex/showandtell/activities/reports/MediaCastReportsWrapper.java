/*
 * Fills the media cast report screen from two intent extras: a SlingReportsDetails under
 * "slingReportsDetails" and a MediaCastInfo under "mediaCastInfo". The constructor starts a chain
 * of calls that all read the mediaCastInfo field: first the titles and descriptions, then the
 * section titles and segment control, then the overall counts and chart, and finally the master
 * and multicast breakup. A segment control switches between the overall and breakup views, and its
 * index also picks the subject and body for the email and copy buttons. Refresh requests fresh
 * data, replaces mediaCastInfo, and reruns the chain from the overall step.
 */
package com.elvobex.showandtell.activities.reports;

import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.EachMultiCastReportBinding;
import com.elvobex.showandtell.databinding.MediaCastReportActivityBinding;
import com.elvobex.showandtell.models.MediaCastReportResponse;
import com.elvobex.showandtell.models.SlingReportsDetails;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.PieChartView;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.segmentcontrol.SegmentControl;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class MediaCastReportsWrapper {

    private MediaCastReportActivity context;
    private MediaCastReportResponse.MediaCastInfo mediaCastInfo;
    private SlingReportsDetails slingReportsDetails;

    MediaCastReportsWrapper(MediaCastReportActivity context) {
        this.context = context;
        // Read under the key "slingReportsDetails"; the launching intent must use exactly this
        // key, or the calls below dereference null.
        slingReportsDetails = (SlingReportsDetails) context.getIntent().getSerializableExtra("slingReportsDetails");
        // Initial data; loadCastReport may later replace it through setMediaCastInfo.
        mediaCastInfo = (MediaCastReportResponse.MediaCastInfo) context.getIntent().getSerializableExtra("mediaCastInfo");
        updateSNTDetails();
    }

    private void updateSNTDetails() {
        // The overall and breakup panels each have their own title and description views, so the
        // same text is set on both.
        context.mBinding.castOverAllInfoView.sntTitle.setText(slingReportsDetails.getEachST().getTitle());
        context.mBinding.castOverAllInfoView.sntDesc.setText(slingReportsDetails.getEachST().getDisplayDescription());
        context.mBinding.castBreakupInfoView.sntTitle.setText(slingReportsDetails.getEachST().getTitle());
        context.mBinding.castBreakupInfoView.sntDesc.setText(slingReportsDetails.getEachST().getDisplayDescription());
        updateViewTitle();
    }

    private void updateViewTitle() {
        context.mBinding.overallReportView.reportNameTitle.setText(context.getString(R.string.overall_report));
        context.mBinding.overallReportView.chartViewTitle.setText(context.getString(R.string.overall_performance));
        context.mBinding.masterReportView.reportNameTitle.setText(context.getString(R.string.master_reports));
        context.mBinding.masterReportView.chartViewTitle.setText(context.getString(R.string.master_performance));
        context.mBinding.multiCastReportView.chartViewTitle.setText(context.getString(R.string.multicast_performance));
        context.mBinding.multiCastReportView.reportNameTitle.setText(context.getString(R.string.multicast_reports));
        // Index 0 shows only the overall view and index 1 shows only the breakup view; any other
        // index hides both.
        context.mBinding.segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int position) {
                context.mBinding.overallView.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
                context.mBinding.breakupView.setVisibility((position == 1) ? View.VISIBLE : View.GONE);
            }
        });
        // Starts on the overall tab; getSubjectBasedOn and getReportsBodyBasedOn read this same
        // index later.
        context.mBinding.segmentControl.setSelectedIndex(0);
        // Heads a chain: the overall step calls the breakup step, which calls master, which calls
        // multicast, so one call redraws every section.
        updateOverAllDetailsToUI();
    }

    private void updateOverAllDetailsToUI() {
        // The as-on date is the device's current time when the section is drawn, formatted with
        // REPORTS_SHARE_DATE_FORMAT, not a time taken from the report data.
        context.mBinding.asOnDateOverallView.setText(context.getString(R.string.as_on_text, Utility.getDisplayDate((new Date()).getTime(), Utility.REPORTS_SHARE_DATE_FORMAT)));
        updateCountDetails(context.mBinding.overallReportView, mediaCastInfo.getOverAll());
        displayChart(context.mBinding.overallReportView.pieChart, mediaCastInfo.getOverAll());
        updateBreakupDetailsToUI();
    }

    private void updateBreakupDetailsToUI() {
        context.mBinding.asOnDateBreakupView.setText(context.getString(R.string.as_on_text, Utility.getDisplayDate((new Date()).getTime(), Utility.REPORTS_SHARE_DATE_FORMAT)));
        updateMasterDetailsToUI();
    }

    private void updateMasterDetailsToUI() {
        updateCountDetails(context.mBinding.masterReportView, mediaCastInfo.getMaster());
        displayChart(context.mBinding.masterReportView.pieChart, mediaCastInfo.getMaster());
        updateMultiCastDetailsToUI();
    }

    /**
     * Writes all six counts with String.valueOf, so a zero shows as 0 rather than being hidden.
     */
    private void updateCountDetails(EachMultiCastReportBinding binding, MediaCastReportResponse.MediaCastInfo.CastInfo castInfo) {
        binding.totalCountTV.setText(String.valueOf(castInfo.getTotal()));
        binding.setupCountTV.setText(String.valueOf(castInfo.getSetup()));
        binding.recordedCountTV.setText(String.valueOf(castInfo.getRecorded()));
        binding.submittedCountTV.setText(String.valueOf(castInfo.getSubmitted()));
        binding.approvedCountTV.setText(String.valueOf(castInfo.getApproved()));
        binding.rejectedCountTV.setText(String.valueOf(castInfo.getRejected()));
    }

    private void updateMultiCastDetailsToUI() {
        updateCountDetails(context.mBinding.multiCastReportView, mediaCastInfo.getMultiCasting());
        displayChart(context.mBinding.multiCastReportView.pieChart, mediaCastInfo.getMultiCasting());
    }

    /**
     * Only swaps the data; the caller must redraw, as loadCastReport does with
     * updateOverAllDetailsToUI.
     */
    public void setMediaCastInfo(MediaCastReportResponse.MediaCastInfo mediaCastInfo) {
        this.mediaCastInfo = mediaCastInfo;
    }

    public void handleCTA(View view) {
        // Any call-to-action view other than the copy button sends an email; the copy button puts
        // the same body on the clipboard instead.
        if(view.getId() != R.id.ctaCopyReportBtn){
            Utility.sendOnlyInEmail(context, "", getSubjectBasedOn(slingReportsDetails.getEachST().getTitle()), getReportsBodyBasedOn());
        } else {
            Utility.copyToClipBoard(context, getReportsBodyBasedOn(), true);
        }
    }

    private String getSubjectBasedOn(String sntTitle) {
        // Segment 0 gives the overall subject, and any other index gives the breakup subject.
        return (context.mBinding.segmentControl.getCurrentIndex() == 0?
                mediaCastInfo.getCastReportOverallSubject(sntTitle)
                : mediaCastInfo.getCastReportBreakUpSubject(sntTitle));
    }

    private String getReportsBodyBasedOn() {
        return (context.mBinding.segmentControl.getCurrentIndex() == 0?
                mediaCastInfo.getOverAllReportsBodyToShare()
                : mediaCastInfo.getBreakupReportsBodyToShare());
    }

    protected void loadCastReport() {
        JSONObject jsonObject = slingReportsDetails.getEachST().getSlingReportsDetailParams();
        // Without parameters there is no request and no feedback.
        if(jsonObject != null){
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getMediaCastReports(Utility.getMetadataPostBody(jsonObject.toString()), new Callback() {
                @Override
                public void onSuccess(Object object) {
                    // The data is replaced before the redraw, so every section in the chain reads
                    // the new response.
                    MediaCastReportsWrapper.this.setMediaCastInfo(((MediaCastReportResponse)object).getData());
                    updateOverAllDetailsToUI();
                    context.hideProgressBar();
                }
                @Override
                public void onFailure(String errorMessage) {
                    context.hideProgressBar();
                    context.displayShortToast(errorMessage);
                }
            });
        }
    }

    private void displayChart(PieChart chartView, MediaCastReportResponse.MediaCastInfo.CastInfo castInfo) {
        // A chart is built only when the total is positive; with a zero total the PieChart is left
        // as it was.
        if(castInfo.getTotal() > 0){
            PieChartView.Builder builder = new PieChartView.Builder(context);
            builder.setChartView(chartView);
            // Populate data
            builder.setData(getChartEntries(castInfo));
            builder.build();
        }
    }

    private ArrayList<PieEntry> getChartEntries(MediaCastReportResponse.MediaCastInfo.CastInfo castInfo) {
        // Only statuses with a positive count get a slice, in the order setup, recorded,
        // submitted, approved, rejected. For example, setup 2, recorded 0 and approved 3 give two
        // slices, setup and approved, and the total never becomes a slice.
        ArrayList<PieEntry> values = new ArrayList<>();
        if(castInfo.getSetup() > 0){
            values.add(new PieEntry((float)castInfo.getSetup(), context.getString(R.string.setup)));
        }
        if(castInfo.getRecorded() > 0){
            values.add(new PieEntry((float)castInfo.getRecorded(), context.getString(R.string.recorded)));
        }
        if(castInfo.getSubmitted() > 0){
            values.add(new PieEntry((float)castInfo.getSubmitted(), context.getString(R.string.submitted)));
        }
        if(castInfo.getApproved() > 0){
            values.add(new PieEntry((float)castInfo.getApproved(), context.getString(R.string.approved)));
        }
        if(castInfo.getRejected() > 0){
            values.add(new PieEntry((float)castInfo.getRejected(), context.getString(R.string.rejected)));
        }
        return values;
    }
}

/*
 * Drives the detailed report screen of one content item for SlingReportDetailsActivity. The
 * constructor reads the report bundle from the launching intent, fills the title, description and
 * as-on date, and gives the recycler view the sections that ReportSection builds. Button taps come
 * through handleCTA, which copies or emails the value report, copies the legend, or asks the
 * server for a token report and opens TokenReportActivity. The two share strings are built the
 * first time they are needed and then reused, and the legend dialog reuses the section list that
 * was already built.
 */
package com.elvobex.showandtell.wrapper;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SlingReportDetailsActivity;
import com.elvobex.showandtell.activities.reports.TokenReportActivity;
import com.elvobex.showandtell.adapters.SlingDetailsReportAdapter;
import com.elvobex.showandtell.databinding.ReportInfoViewBinding;
import com.elvobex.showandtell.databinding.SlingReportDetailsBinding;
import com.elvobex.showandtell.models.SlingReportsDetails;
import com.elvobex.showandtell.models.TokenReportResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.Utility;

import org.json.JSONObject;

public class RxSlingReportDetailsWrapper {

    private SlingReportDetailsActivity context;
    private SlingDetailsReportAdapter reportAdapter;
    private SlingReportsDetails slingReportsDetails;
    private ReportSection reportSection;
    /**
     * Cache for the full share texts; both start unset and are filled on first use by their
     * private getters.
     */
    private String reportToShare = null, legendToShare;


    public RxSlingReportDetailsWrapper(SlingReportDetailsActivity context) {
        this.context = context;
        // The key must match the extra put by the activity that launches this screen; a missing
        // extra leaves the field null, and initialise then fails on it.
        this.slingReportsDetails = (SlingReportsDetails) context.getIntent().getSerializableExtra("slingReportDetails");
        initialise();
    }

    /**
     * startProcessing runs exactly once here, so the ReportSection buffers and header list hold
     * each section once, which both the share text and the legend dialog depend on.
     */
    private void initialise() {
        context.mBinding.slingDetailsInfoView.sntTitle.setText(slingReportsDetails.getEachST().getTitle());
        context.mBinding.slingDetailsInfoView.sntDesc.setText(slingReportsDetails.getEachST().getDisplayDescription());
        context.mBinding.asOnDateView.setText(context.getString(R.string.as_on_text, slingReportsDetails.getAuthorReportDetails().getDisplayReportAsOn()));
        context.mBinding.detailReportsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        reportSection = new ReportSection.Builder(context)
                .setAuthorReportDetails(slingReportsDetails.getAuthorReportDetails())
                .build();
        // The false flag marks this adapter as the value view; handleInfoIcon passes true to get
        // the definitions view from the same headers.
        reportAdapter = new SlingDetailsReportAdapter(context, reportSection.startProcessing(), false);
        context.mBinding.detailReportsRecyclerView.setAdapter(reportAdapter);
        // The empty view is attached to the recycler view so a blank section list shows the
        // placeholder layout instead.
        context.mBinding.detailReportsRecyclerView.setEmptyView(context.mBinding.directReportEmptyView);

    }

    /**
     * The text is built only when Utility.isValidString rejects the cached value, so the copy and
     * email buttons reuse one string after the first build.
     */
    private String getReportsToShare() {
        if (!Utility.isValidString(reportToShare)) {
            // The title and as-on date are embedded in the body, and the email subject in
            // handleCTA builds the same phrase separately.
            String subjectValue = "Below is the detailed report of your content '" + slingReportsDetails.getEachST().getTitle() + "' as on " + slingReportsDetails.getAuthorReportDetails().getDisplayReportAsOn() + ".\n";
            String body = reportSection.getReportToShare() + "\n";
            setReportToShare("Hi,\n\n" + subjectValue + body + "Thank you.\n");
        }
        return reportToShare;
    }

    /**
     * Same first-use caching as the report text, wrapped around ReportSection's numbered
     * definitions with a fixed greeting and closing.
     */
    private String getLegendToShare() {
        if (!Utility.isValidString(legendToShare)) {
            String body = reportSection.getLegendInfoToShare() + "\n";
            setLegendToShare("Hi,\n\nBelow are the definitions for the each of the labels in the detailed report.\n" + body + "Thank you.\n");
        }
        return legendToShare;
    }

    public void setLegendToShare(String legendToShare) {
        this.legendToShare = legendToShare;
    }

    public void setReportToShare(String reportToShare) {
        this.reportToShare = reportToShare;
    }

    /**
     * Inflates a new layout on every tap, so each dialog gets its own adapter over the shared
     * section list.
     */
    public void handleInfoIcon() {
        ReportInfoViewBinding reportInfoViewBinding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.report_info_view, null));
        reportInfoViewBinding.reportsInfoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Reads getSectionHeaderList rather than calling startProcessing again, which would add
        // duplicate sections.
        SlingDetailsReportAdapter reportInfoAdapter = new SlingDetailsReportAdapter(context, reportSection.getSectionHeaderList(), true);
        reportInfoViewBinding.reportsInfoRecyclerView.setAdapter(reportInfoAdapter);
        reportInfoViewBinding.reportsInfoRecyclerView.setEmptyView(reportInfoViewBinding.directReportEmptyView);
        // The listener only dismisses, so closing the dialog changes no state in this wrapper.
        context.displayJustAlertDialog(context, context.getString(R.string.legend_info), reportInfoViewBinding.getRoot(), context.getString(R.string.close_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Ids that are not listed fall through with no action.
     */
    public void handleCTA(View view) {
        switch (view.getId()) {
            case R.id.slideReportBtn:
                loadSlideWiseReport(true);
                break;
            case R.id.activityReportBtn:
                loadSlideWiseReport(false);
                break;
            case R.id.ctaCopyReportBtn:
                Utility.copyToClipBoard(context, getReportsToShare(), true);
                break;
            case R.id.ctaEmailBtn:
                // The recipient is passed as an empty string; the subject and body come from the
                // same title and as-on date, and the body is the cached report text.
                Utility.sendOnlyInEmail(context, "", "Detailed report of your content '" + slingReportsDetails.getEachST().getTitle() + "' as on " + slingReportsDetails.getAuthorReportDetails().getDisplayReportAsOn(), getReportsToShare());
                break;
            case R.id.infoCopyReportBtn:
                Utility.copyToClipBoard(context, getLegendToShare(), true);
                break;
        }
    }

    /**
     * Both the slide and activity buttons make the same request, and the flag is only passed on to
     * TokenReportActivity so that it can pick the view.
     */
    protected void loadSlideWiseReport(final boolean isForSlideReport) {
        JSONObject slingReportsParams = slingReportsDetails.getEachST().getSlingReportsDetailParams();
        // With no parameters the tap does nothing, and no progress bar or message is shown.
        if (slingReportsParams != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getTokenReportSummary(Utility.getMetadataPostBody(slingReportsParams.toString()), new Callback() {
                @Override
                public void onSuccess(Object response) {
                    // The progress bar is hidden before the cast to TokenReportResponse and the
                    // navigation, so it is already gone even if those steps throw.
                    context.hideProgressBar();
                    TokenReportResponse.TokenReport tokenReport = ((TokenReportResponse) response).getData();
                    moveToTokenReportPage(tokenReport, isForSlideReport);
                }

                @Override
                public void onFailure(String message) {
                    context.hideProgressBar();
                    context.displayShortToast(message);
                }
            });
        }
    }

    private void moveToTokenReportPage(TokenReportResponse.TokenReport tokenReport, final boolean isForSlideReport){
        // init runs on the response object before it is placed in the intent extras.
        tokenReport.init();
        // Uses the extra key "slingReportsDetails", which TokenReportActivity has to read under
        // that exact name.
        context.startActivity(new Intent(context, TokenReportActivity.class).putExtra("slingReportsDetails", slingReportsDetails).putExtra("isForSlideReport", isForSlideReport).putExtra("tokenReport", tokenReport));
    }

}

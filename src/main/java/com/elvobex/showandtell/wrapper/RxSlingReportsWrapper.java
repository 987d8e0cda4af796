/*
 * Drives the summary report screen of one content item for SlingReportsActivity. The constructor
 * reads the report bundle from the launching intent and initialiseUI fills the counts, success
 * rate and date, shows the media cast button only for media templates, and draws a viewed against
 * not viewed pie chart when the item has been shared. onRefresh fetches a new author report,
 * stores it in the same bundle and runs initialiseUI again. handleCTA sends each button to a copy
 * or email action or to a server request whose result is stored in the bundle or passed on before
 * the next screen opens. Each request does nothing when its parameter object is null.
 */
package com.elvobex.showandtell.wrapper;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.data.PieEntry;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SlingReportDetailsActivity;
import com.elvobex.showandtell.SlingReportsActivity;
import com.elvobex.showandtell.activities.reports.ManagerActivity;
import com.elvobex.showandtell.activities.reports.MediaCastReportActivity;
import com.elvobex.showandtell.databinding.SlingReportsActivityBinding;
import com.elvobex.showandtell.models.AuthorReport;
import com.elvobex.showandtell.models.AuthorReportDetails;
import com.elvobex.showandtell.models.ManagerTeam;
import com.elvobex.showandtell.models.MediaCastReportResponse;
import com.elvobex.showandtell.models.SlingReportsDetails;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.PieChartView;
import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class RxSlingReportsWrapper {

    private SlingReportsActivity context;
    /**
     * Shared by every action: refresh replaces its author report, and the team and detail requests
     * store their results in it before it is passed on as an intent extra.
     */
    private SlingReportsDetails slingReportsDetails;

    public RxSlingReportsWrapper(SlingReportsActivity context) {
        this.context = context;
        // The key must match the launching intent; without the extra the field is null and
        // initialiseUI fails on it.
        this.slingReportsDetails = (SlingReportsDetails) context.getIntent().getSerializableExtra("slingReportDetails");
        initialiseUI();
    }

    /**
     * Runs once from the constructor and again after each successful refresh, so every value it
     * sets is recomputed from the current author report.
     */
    private void initialiseUI() {
        context.mBinding.slingReportsInfoView.sntTitle.setText(slingReportsDetails.getEachST().getTitle());
        context.mBinding.slingReportsInfoView.sntDesc.setText(slingReportsDetails.getEachST().getDisplayDescription());
        // The raw as-on value is formatted with REPORTS_SHARE_DATE_FORMAT here, while the details
        // screen uses the model's ready-made display date.
        context.mBinding.asOnDateView.setText(context.getString(R.string.as_on_text, Utility.getDisplayDate(slingReportsDetails.getAuthorReport().getReportAsOn(), Utility.REPORTS_SHARE_DATE_FORMAT)));
        context.mBinding.noOfRepsTV.setText(String.valueOf(slingReportsDetails.getAuthorReport().getNoOfReps()));
        context.mBinding.sentCountTV.setText(String.valueOf(slingReportsDetails.getAuthorReport().getSentCount()));
        context.mBinding.viewedCountTV.setText(String.valueOf(slingReportsDetails.getAuthorReport().getViewedCount()));
        // Only the percent sign is added here; the number itself comes already formatted from
        // getDisplaySuccessRate.
        context.mBinding.successRateTV.setText(slingReportsDetails.getAuthorReport().getDisplaySuccessRate() + "%");
        enableMediaCastReports();
        initialisePieChart();
    }

    /**
     * The border and the button share one condition, so they are always shown or hidden together.
     */
    private void enableMediaCastReports() {
        context.mBinding.mediaCastReportBtnBorder.setVisibility(slingReportsDetails.getEachST().isMediaTemplate() ? View.VISIBLE : View.GONE);
        context.mBinding.mediaCastReportBtn.setVisibility(slingReportsDetails.getEachST().isMediaTemplate() ? View.VISIBLE : View.GONE);
    }

    private void initialisePieChart() {
        // When the item has not been shared, no chart is built, and this method does not touch the
        // chart view that is already there.
        if (slingReportsDetails.getAuthorReport().isThisSNTShared()) {
            new PieChartView.Builder(context)
                    .setChartView(context.mBinding.pieChart)
                    .setData(getChartEntries())
                    .build();
        }
    }

    /**
     * Two slices, for example 6 viewed and 4 not viewed give slices of 6 and 4 labelled "Viewed"
     * and "Not Viewed"; both counts come from the model.
     */
    private ArrayList<PieEntry> getChartEntries() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(slingReportsDetails.getAuthorReport().getViewedCount(), "Viewed"));
        entries.add(new PieEntry(slingReportsDetails.getAuthorReport().getNotViewedCount(), "Not Viewed"));
        return entries;
    }

    /**
     * The request body comes from getSlingReportsParams, unlike the detail and cast requests,
     * which use getSlingReportsDetailParams.
     */
    public void onRefresh() {
        JSONObject slingReportsParams = slingReportsDetails.getEachST().getSlingReportsParams();
        if (slingReportsParams != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getAuthorReport(Utility.getMetadataPostBody(slingReportsParams.toString()), new Callback() {
                @Override
                public void onSuccess(Object response) {
                    // The new report is stored before initialiseUI runs again so that the redraw
                    // reads the fresh values.
                    slingReportsDetails.setAuthorReport(((AuthorReport) response).getData());
                    context.hideProgressBar();
                    initialiseUI();
                    context.displayShortToast(context.getString(R.string.report_refresh_msg));
                }

                @Override
                public void onFailure(String message) {
                    context.hideProgressBar();
                    context.displayShortToast(message);
                }
            });
        }
    }

    /**
     * The copy and email actions use the bundle's prebuilt author report text, so after a refresh
     * they reflect the new report only if that model builds its text from the current report.
     */
    public void handleCTA(View view) {
        switch (view.getId()) {
            case R.id.ctaTeamReportBtn:
                onClickOfTeamReports();
                break;
            case R.id.ctaDetailReportBtn:
                onClickOfDetailedReport();
                break;
            case R.id.ctaCopyReportBtn:
                Utility.copyToClipBoard(context, slingReportsDetails.getAuthorReportToShare(), true);
                break;
            case R.id.ctaEmailBtn:
                Utility.sendOnlyInEmail(context, "", slingReportsDetails.getContentEmailSubject(slingReportsDetails.getEachST().getTitle()), slingReportsDetails.getAuthorReportToShare());
                break;
            case R.id.mediaCastReportBtn:
                loadCastReport();
                break;
        }
    }

    /**
     * The request body comes from the bundle's manager report parameters; with null parameters the
     * tap does nothing.
     */
    private void onClickOfTeamReports() {
        JSONObject managerReportParams = slingReportsDetails.getManagerReportParams();
        if (managerReportParams != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getManagers(Utility.getMetadataPostBody(managerReportParams.toString()), new Callback() {
                @Override
                public void onSuccess(Object response) {
                    // The manager list is stored in the bundle before it is passed to
                    // ManagerActivity, so that screen gets the data through the intent extra
                    // instead of its own request.
                    slingReportsDetails.setManagerList(((ManagerTeam) response).getData());
                    context.startActivity(new Intent(context, ManagerActivity.class).putExtra("slingReportDetails", slingReportsDetails));
                    context.hideProgressBar();
                }

                @Override
                public void onFailure(String message) {
                    context.hideProgressBar();
                    context.displayShortToast(message);
                }
            });
        }
    }

    /**
     * The latest details report is stored in the bundle, and SlingReportDetailsActivity reads it
     * back through RxSlingReportDetailsWrapper under the same "slingReportDetails" key.
     */
    private void onClickOfDetailedReport() {
        JSONObject slingReportsDetailParams = slingReportsDetails.getEachST().getSlingReportsDetailParams();
        if (slingReportsDetailParams != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getAuthorReportDetails(Utility.getMetadataPostBody(slingReportsDetailParams.toString()), new Callback() {
                @Override
                public void onSuccess(Object response) {
                    // getLatestDetailsReport picks one report out of the response, and this is the
                    // model that ReportSection later turns into sections.
                    slingReportsDetails.setAuthorReportDetails(((AuthorReportDetails) response).getLatestDetailsReport());
                    context.startActivity(new Intent(context, SlingReportDetailsActivity.class).putExtra("slingReportDetails", slingReportsDetails));
                    context.hideProgressBar();
                }

                @Override
                public void onFailure(String message) {
                    context.hideProgressBar();
                    context.displayShortToast(message);
                }
            });
        }
    }

    /**
     * Uses the same detail parameters as the detailed report request but asks for media cast data;
     * the button only shows for media templates.
     */
    protected void loadCastReport() {
        JSONObject slingReportsDetailParams = slingReportsDetails.getEachST().getSlingReportsDetailParams();
        if (slingReportsDetailParams != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getMediaCastReports(Utility.getMetadataPostBody(slingReportsDetailParams.toString()), new Callback() {
                @Override
                public void onSuccess(Object response) {
                    context.hideProgressBar();
                    MediaCastReportResponse.MediaCastInfo mediaCastReport = ((MediaCastReportResponse) response).getData();
                    moveToMediaCastReportsPage(mediaCastReport);
                }

                @Override
                public void onFailure(String message) {
                    context.hideProgressBar();
                    context.displayShortToast(message);
                }
            });
        }
    }

    /**
     * The bundle and the cast info are sent as two separate extras, with the bundle under the key
     * "slingReportsDetails".
     */
    private void moveToMediaCastReportsPage(MediaCastReportResponse.MediaCastInfo mediaCastReport) {
        context.startActivity(new Intent(context, MediaCastReportActivity.class).putExtra("slingReportsDetails", slingReportsDetails).putExtra("mediaCastInfo", mediaCastReport));
    }
}

/*
 * Runs the team report screen of a TeamListActivity. It reads a SlingReportsDetails from the
 * launching intent, moves it down one level, and fills the content, overall report, personal info
 * and team list views from it. A detailed report shows only the overall report; otherwise a
 * two-segment control switches between the overall report (index 0) and a sortable, searchable
 * team list (index 1). Tapping a team either fetches that team's report or, at the third level,
 * uses the team itself, then starts a new TeamListActivity with the same details object. Author
 * info missing from a team is fetched on demand before the personal info view is filled.
 */
package com.elvobex.showandtell.activities.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.data.PieEntry;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.AuthorInfoResponse;
import com.elvobex.showandtell.models.SlingReportsDetails;
import com.elvobex.showandtell.models.TeamDetails;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.PieChartView;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.ReportSearchView;
import com.elvobex.showandtell.views.segmentcontrol.SegmentControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TeamListWrapper {

    /**
     * Owning activity; its mBinding holds every view filled here, and it also supplies dialogs,
     * toasts, the progress bar and the toolbar title.
     */
    private TeamListActivity context;
    /**
     * Index into R.array.sort_type as handled by sortDisplayList: 0 is success rate, 1 is viewed
     * count, 2 or any other value is sent count, all in descending order.
     */
    private int selectedSortType;
    private TeamListAdapter teamListAdapter;
    /**
     * Navigation state passed between TeamListActivity instances through the intent extra; it is
     * changed in place and sent again when a team is opened.
     */
    private SlingReportsDetails slingReportsDetails;
    private ReportSearchView reportSearchView;
    /**
     * Visible segment, 0 for the overall report and 1 for the team list; handleCTA uses it to
     * choose which report text to share.
     */
    private int selectedIndex;

    public TeamListWrapper(TeamListActivity context) {
        this.context = context;
        // The extra must be present: if getSerializableExtra returns null, the next line throws a
        // NullPointerException.
        this.slingReportsDetails = (SlingReportsDetails) context.getIntent().getSerializableExtra("slingReportDetails");

        //increment the current level.
        this.slingReportsDetails.setCurrentLevel(this.slingReportsDetails.getCurrentLevel() + 1);
        // Runs after the level increment, so it works with the new level, and before initialise,
        // which reads the loaded data.
        this.slingReportsDetails.loadNextLevelData();
        initialise();
    }

    private void initialise() {
        if(slingReportsDetails.isForDetailedReport()){
            //in detailed report we will not show segmented control.
            //also we will hide teamList view
            enableDetailReportView();
        }
        else {
            enableCompleteView();
            context.setToolBarTitle(slingReportsDetails.getCurrentLevelTitle(context));
        }
    }

    /**
     * No team list is built in this mode, so teamListAdapter and reportSearchView are not created
     * here.
     */
    private void enableDetailReportView() {
        // The segment control is hidden and selectedIndex keeps its value, 0 unless changed, so
        // sharing uses the overall report text.
        context.mBinding.segmentControl.setSelectedIndex(0);
        context.mBinding.segmentControl.setVisibility(View.GONE);
        context.mBinding.overAllReport.setVisibility(View.VISIBLE);
        context.mBinding.overAllReportView.overAllReportRefreshBtn.setVisibility(View.GONE);
        context.mBinding.teamView.setVisibility(View.GONE);
        initContentInfoView();
        initOverAllReportView();
        checkAndUpdatePersonalInfoView();
    }

    private void enableCompleteView() {
        context.mBinding.segmentControl.setSelectedIndex(0);
        context.mBinding.segmentControl.setVisibility(View.VISIBLE);
        context.mBinding.overAllReport.setVisibility(View.VISIBLE);
        context.mBinding.overAllReportView.overAllReportRefreshBtn.setVisibility(View.VISIBLE);
        context.mBinding.teamView.setVisibility(View.VISIBLE);
        // Sets selectedIndex to 0 and shows only the overall report before any segment is tapped.
        toggleSegmentViews(0);
        context.mBinding.segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                toggleSegmentViews(index);
            }
        });
        initDataLoad();
    }

    /**
     * The same sequence is rerun by onClickOfRefresh; initTeamListView ends by filling the
     * personal info view, so no separate call is needed here.
     */
    private void initDataLoad() {
        initContentInfoView();
        initOverAllReportView();
        initTeamListView();
    }

    /**
     * Each text change filters the adapter through its Filter; this must run after teamListAdapter
     * exists, which initTeamListView ensures by calling it after setAdapter.
     */
    private void initSearchView() {
        //init Search view.
        reportSearchView = new ReportSearchView(context, context.mBinding.teamListView.reportsSearchView);
        reportSearchView.initialiseSearchListeners(new ReportSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(String query) {
                teamListAdapter.getFilter().filter(query);
            }
        });
    }

    /**
     * Only visibility changes; both views keep their contents.
     */
    private void toggleSegmentViews(int index) {
        selectedIndex = index;
        context.mBinding.overAllReport.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        context.mBinding.teamView.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    public void displaySortOptionsView() {
        displaySortOptions(selectedSortType);
    }

    /**
     * The phone number and email address are always the selected manager's; segment 0 shares the
     * overall team report and the list segment shares the team list report, and the email
     * subject's boolean follows the same choice.
     */
    public void handleCTA(View view) {
        switch (view.getId()){
            case R.id.ctaCallBtn:
                Utility.callPhoneNumber(context, slingReportsDetails.getSelectedManagerPhoneNo());
                break;

            case R.id.ctaWhatsAppListBtn:
                if(selectedIndex == 0)
                    Utility.sendViaWhatsApp(context, slingReportsDetails.getSelectedManagerPhoneNo(), slingReportsDetails.getTeamReportToShare());
                else
                    Utility.sendViaWhatsApp(context, slingReportsDetails.getSelectedManagerPhoneNo(), slingReportsDetails.getTeamListReportToShare());
                break;

            case R.id.ctaEmailListBtn:
                if(selectedIndex == 0)
                    Utility.sendOnlyInEmail(context, slingReportsDetails.getSelectedManagerEmail(), slingReportsDetails.getTeamReportSubject
                            (slingReportsDetails.getEachST().getTitle(), true), slingReportsDetails.getTeamReportToShare());
                else
                    Utility.sendOnlyInEmail(context, slingReportsDetails.getSelectedManagerEmail(), slingReportsDetails.getTeamReportSubject
                        (slingReportsDetails.getEachST().getTitle(), false), slingReportsDetails.getTeamListReportToShare());
                break;

            case R.id.ctaCopyReportListBtn:
                if(selectedIndex == 0)
                    Utility.copyToClipBoard(context, slingReportsDetails.getTeamReportToShare(), true);
                else
                    Utility.copyToClipBoard(context, slingReportsDetails.getTeamListReportToShare(), true);
                break;
        }

    }

    /**
     * The first listener records each tapped item as selectedSortType at once; the second re-sorts
     * only if that differs from the type the dialog opened with, else a toast names the current
     * sort. Example: opened with 0, tap item 1, then the second listener sorts by viewed count.
     */
    private void displaySortOptions(int previouslySelectedType) {
        context.displaySingleChoiceDialog(context,
                context.getString(R.string.sort_type),
                context.getResources().getStringArray(R.array.sort_type),
                previouslySelectedType,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedSortType = which;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // previouslySelectedType is the value captured when the dialog was opened,
                        // not the current field.
                        if(previouslySelectedType != selectedSortType)
                            teamListAdapter.setItems(sortDisplayList(teamListAdapter.getList(), selectedSortType));
                        else
                            context.displayShortToast(context.getString(R.string.report_display_msg)
                                    +context.getResources().getStringArray(R.array.sort_type)[selectedSortType]);
                        dialog.cancel();
                    }
                });

    }

    private void initTeamListView() {
        // The as-on date is the device's current time when the view is built, not a time taken
        // from the report.
        context.mBinding.teamListView.asOnDateView.setText(context.getString(R.string.as_on_text, Utility.getDisplayDate(new Date().getTime(), Utility.REPORTS_SHARE_DATE_FORMAT)));
        context.mBinding.teamListView.teamListRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty and is filled below once the listener is set.
        teamListAdapter = new TeamListAdapter(context, new ArrayList<TeamDetails.EachTeam>());
        context.mBinding.teamListView.teamListRecyclerView.setAdapter(teamListAdapter);
        context.mBinding.teamListView.teamListRecyclerView.setEmptyView(context.mBinding.teamListView.reportEmptyView);
        teamListAdapter.setOnItemSelectedListener(new TeamListAdapter.onItemSelectedListener() {
            @Override
            public void onItemSelected(TeamDetails.EachTeam eachTeam, int selectedPos) {
                openTeamReport(eachTeam);
            }
        });
        // Sorts by success rate, which also resets selectedSortType to 0; sortDisplayList sorts
        // the passed list in place and gives that same list to the adapter.
        teamListAdapter.setItems(sortDisplayList(slingReportsDetails.getTeamList(),0));
        initSearchView();
        // In the full view the personal info view is filled from here; the detailed view calls
        // this from enableDetailReportView instead.
        checkAndUpdatePersonalInfoView();
    }

    /**
     * reportSearchView exists only after initTeamListView has run.
     */
    protected void toggleSearchView() {
        reportSearchView.toggleSearchView();
    }

    private void initOverAllReportView() {
        //load over all report information from slingReportsDetails
        context.mBinding.overAllReportView.overAllAsOnDateView.setText(context.getString(R.string.as_on_text, Utility.getDisplayDate(new Date().getTime(), Utility.REPORTS_SHARE_DATE_FORMAT)));
        context.mBinding.overAllReportView.sentCountTV.setText(String.valueOf(slingReportsDetails.getTeamOverAllReport().getSentCount()));
        context.mBinding.overAllReportView.viewedCountTV.setText(String.valueOf(slingReportsDetails.getTeamOverAllReport().getViewedCount()));
        context.mBinding.overAllReportView.notViewedTV.setText(String.valueOf(slingReportsDetails.getTeamOverAllReport().getNotViewedCount()));
        context.mBinding.overAllReportView.successRateTV.setText(slingReportsDetails.getTeamOverAllReport().getDisplaySuccessRate());

        // When no content was shared the chart gets an empty entry list; otherwise it gets the
        // viewed and not-viewed entries.
        new PieChartView.Builder(context)
                .setChartView(context.mBinding.overAllReportView.pieChart)
                .setSNTShared(slingReportsDetails.getTeamOverAllReport().isSNTShared())
                .setData(slingReportsDetails.getTeamOverAllReport().isSNTShared() ? getChartEntries() : new ArrayList<PieEntry>())
                .build();
    }

    /**
     * Two entries whose values are the counts, e.g. viewed 30 and not viewed 10 give entries of 30
     * and 10.
     */
    private ArrayList<PieEntry> getChartEntries() {
        //return list of pieEntries
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(slingReportsDetails.getTeamOverAllReport().getViewedCount(), "Viewed"));
        pieEntries.add(new PieEntry(slingReportsDetails.getTeamOverAllReport().getNotViewedCount(), "Not Viewed"));
        return pieEntries;
    }


    /**
     * A team report needs the selected team's author info. If it is missing, it is fetched first
     * with forEmailSelection false, so initPersonalInfoView runs when the request succeeds, and
     * after a failure only if the team has author info. If getAuthorInfoParams returns null, no
     * request is made and the view stays unfilled.
     */
    private void checkAndUpdatePersonalInfoView() {
        //check if forTeamReport. if yes, then check if authorInfo is available.
        if(slingReportsDetails.isForTeamReport()){
            if(slingReportsDetails.getSelectedTeam().isAuthorInfoAvailable()){
                initPersonalInfoView();
            }
            else {
                //fetch the author info for the selected team
                onClickOfEmailId(slingReportsDetails.getSelectedTeam(), false, 0);
            }
        }
        else {
            //selectedManagerReport
            initPersonalInfoView();
        }
    }

    /**
     * Both content blocks get the same title and description, so each segment shows them.
     */
    private void initContentInfoView() {
        context.mBinding.overAllContentInfo.sntTitle.setText(slingReportsDetails.getEachST().getTitle());
        context.mBinding.overAllContentInfo.sntDesc.setText(slingReportsDetails.getEachST().getDisplayDescription());

        context.mBinding.teamViewContentInfo.sntTitle.setText(slingReportsDetails.getEachST().getTitle());
        context.mBinding.teamViewContentInfo.sntDesc.setText(slingReportsDetails.getEachST().getDisplayDescription());
    }

    /**
     * In a team report all fields but email come from the selected team's author info, so that
     * info must be loaded first; the email field shows the team's manager id. A first name of "NA"
     * in any case is replaced by a generic label.
     */
    private void initPersonalInfoView() {
        //from slingReportsDetails, check if forTeamReport, if yes, check
        //selectedTeam and then proceed.
        if(slingReportsDetails.isForTeamReport()){
            context.mBinding.personalInfoView.nameTV.setText(slingReportsDetails.getSelectedTeam().getAuthorUserInfo().getFullName());
            context.mBinding.personalInfoView.mobileNoTV.setText(slingReportsDetails.getSelectedTeam().getAuthorUserInfo().getDisplayMobileNo());
            context.mBinding.personalInfoView.emailTV.setText(slingReportsDetails.getSelectedTeam().getManagerId());
            context.mBinding.personalInfoView.regionTV.setText(slingReportsDetails.getSelectedTeam().getAuthorUserInfo().getRegion());
            context.mBinding.teamListView.teamReportTitleTV.setText(context.getString(R.string.dynamic_team_label,
                    slingReportsDetails.getSelectedTeam().getAuthorUserInfo().getFirstName().equalsIgnoreCase("NA") ?
                            context.getString(R.string.team_reports) :
                            slingReportsDetails.getSelectedTeam().getAuthorUserInfo().getFirstName()));
            // initialise sets no toolbar title in detailed mode, so it is set here once the
            // author's first name is known.
            if(slingReportsDetails.isForDetailedReport()){
                String title = slingReportsDetails.getSelectedTeam().getAuthorUserInfo().getFirstName();
                if(Utility.isValidString(title) && !title.equalsIgnoreCase("NA"))
                    context.setToolBarTitle(context.getString(R.string.dynamic_report_label, title));
                else
                    context.setToolBarTitle(context.getString(R.string.detail_report));
            }
        }
        else {
            context.mBinding.personalInfoView.nameTV.setText(slingReportsDetails.getSelectedManager().getFullName());
            context.mBinding.personalInfoView.emailTV.setText(slingReportsDetails.getSelectedManager().getEmailId());
            context.mBinding.personalInfoView.mobileNoTV.setText(slingReportsDetails.getSelectedManager().getDisplayMobileNo());
            context.mBinding.personalInfoView.regionTV.setText(slingReportsDetails.getSelectedManager().getRegion());
            context.mBinding.teamListView.teamReportTitleTV.setText(context.getString(R.string.dynamic_team_label, slingReportsDetails.getSelectedManager().getFirstName()));
        }

        // The call and WhatsApp buttons follow the selected manager's phone number after the view
        // is filled.
        handleCallAndWhatsApp();
    }

    /**
     * Only the call and WhatsApp group is toggled; the email and copy buttons stay as they are.
     */
    private void handleCallAndWhatsApp() {
        if(Utility.isValidString(slingReportsDetails.getSelectedManagerPhoneNo())) {
            //show call and whatsapp
            context.mBinding.overAllReportView.ctaView.callWhatsAppCTAView.setVisibility(View.VISIBLE);
        }
        else {
            context.mBinding.overAllReportView.ctaView.callWhatsAppCTAView.setVisibility(View.GONE);
        }
    }

    private void openTeamReport(TeamDetails.EachTeam eachTeam) {
        //check the current level, if it is currently 3rdLevel
        // just get the overall report from current data
        if(!slingReportsDetails.isIn3rdLevel()){
            JSONObject metadata = slingReportsDetails.getTeamReportParams(eachTeam);
            if(metadata != null ) {
                //show progress
                context.showProgressBar(context.getString(R.string.progress_text_generic));
                ShowTellRequest.getInstance(context).getTeamReport(slingReportsDetails.isIn2ndLevel(),
                        slingReportsDetails.isIn1stLevel(),
                        Utility.getMetadataPostBody(metadata.toString()), new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        context.hideProgressBar();
                        handleTeamReportSuccess(object, eachTeam, false);
                    }

                    @Override
                    public void onFailure(String message) {
                        context.hideProgressBar();
                        context.displayShortToast(message);
                    }
                });
            }
        }
        else {
            //just get the report from current
            handleTeamReportSuccess(null, eachTeam, true);
        }

    }

    /**
     * object must be a TeamDetails when forDetailedReport is false and is unused when it is true.
     * The next level's data is written into slingReportsDetails, then the same object is sent to a
     * new TeamListActivity, whose wrapper increments the level and loads that data.
     */
    private void handleTeamReportSuccess(Object object, TeamDetails.EachTeam eachTeam, boolean forDetailedReport) {
        SlingReportsDetails.NextDataToLoad nextDataToLoad = slingReportsDetails.getNextDataToLoad();
        nextDataToLoad.setSelectedTeam(eachTeam);
        nextDataToLoad.setForTeamReport(true);
        nextDataToLoad.setForDetailView(forDetailedReport);
        if(forDetailedReport){
            //use the eachTeam as the overall report.
            nextDataToLoad.setTeamOverAllReport(eachTeam);
        }
        else {
            // The cast requires the report callback to deliver a TeamDetails.
            nextDataToLoad.setTeamList(((TeamDetails) object).getData());
        }

        slingReportsDetails.setNextDataToLoad(nextDataToLoad);
        context.startActivity(new Intent(context, TeamListActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("slingReportDetails", slingReportsDetails));

    }

    public void setSelectedSortType(int selectedType) {
        this.selectedSortType = selectedType;
    }

    /**
     * Sorts descending by the chosen count; Collections.sort is stable, so ties keep their order.
     * Example with sort type 2: sent counts 5, 12, 8 become 12, 8, 5.
     */
    private List<TeamDetails.EachTeam> sortDisplayList(List<TeamDetails.EachTeam> data, int sortType) {
        //display in accordance given sortType
        setSelectedSortType(sortType);
        switch (sortType){
            case 0:
                Collections.sort(data, new Comparator<TeamDetails.EachTeam>() {
                    @Override
                    public int compare(TeamDetails.EachTeam o1, TeamDetails.EachTeam o2) {
                        // Arguments are reversed so the higher rate comes first.
                        return Double.compare(o2.getSuccessRate(), o1.getSuccessRate());
                    }
                });
                break;

            case 1:
                Collections.sort(data, new Comparator<TeamDetails.EachTeam>() {
                    @Override
                    public int compare(TeamDetails.EachTeam o1, TeamDetails.EachTeam o2) {
                        return Integer.compare(o2.getViewedCount(), o1.getViewedCount());
                    }
                });
                break;

            case 2:
            default:
                Collections.sort(data, new Comparator<TeamDetails.EachTeam>() {
                    @Override
                    public int compare(TeamDetails.EachTeam o1, TeamDetails.EachTeam o2) {
                        return Integer.compare(o2.getSentCount(), o1.getSentCount());
                    }
                });
                break;
        }
        return data;
    }

    /**
     * Asks for the report of the selected generic team with the flags isIn3rdLevel and
     * isIn2ndLevel. On success only the team list is replaced; initDataLoad then rebuilds the
     * adapter and search view, sorts by success rate again and redraws the overall report from the
     * existing overall data.
     */
    public void onClickOfRefresh() {
        //call teamReport api for passed selectedGenericTeam
        JSONObject metadata = slingReportsDetails.getManagerReportParams(slingReportsDetails.getSelectedGenericTeam());
        if(metadata != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getTeamReport(slingReportsDetails.isIn3rdLevel(), slingReportsDetails.isIn2ndLevel(),
                    Utility.getMetadataPostBody(metadata.toString()), new Callback() {
                        @Override
                        public void onSuccess(Object object) {
                            slingReportsDetails.setTeamList(((TeamDetails) object).getData());
                            initDataLoad();
                            // The progress bar is hidden only after the views are rebuilt.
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
     * If the team's author info is already loaded, only the adapter row at selectedPos is toggled;
     * otherwise it is fetched first. forEmailSelection false fills the personal info view instead
     * of toggling a row, and selectedPos is then unused.
     */
    public void onClickOfEmailId(TeamDetails.EachTeam eachTeam, boolean forEmailSelection, int selectedPos) {
        if(!eachTeam.isAuthorInfoAvailable())
            getAuthorInfo(eachTeam, forEmailSelection, selectedPos);
        else
            toggleEmailIdName(selectedPos);
    }

    private void toggleEmailIdName(int selectedPos) {
        teamListAdapter.toggle(selectedPos);
    }

    /**
     * If getAuthorInfoParams returns null, no request or progress bar is shown. The result is
     * stored on eachTeam itself, so later calls find it available and skip the request.
     */
    private void getAuthorInfo(final TeamDetails.EachTeam eachTeam, final boolean forEmailSelection, final int selectedPos) {
        JSONObject metadata = slingReportsDetails.getAuthorInfoParams(eachTeam);
        if(metadata != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getAuthorInfo(Utility.getMetadataPostBody(metadata.toString()), new Callback() {
                @Override
                public void onSuccess(Object object) {
                    // Stored before any branch, so both initPersonalInfoView and the adapter
                    // toggle see the new info.
                    eachTeam.setAuthorUserInfo(((AuthorInfoResponse) object).getUserInfo());
                    context.hideProgressBar();
                    if(!forEmailSelection)
                        initPersonalInfoView();
                    else
                        toggleEmailIdName(selectedPos);
                }

                @Override
                public void onFailure(String message) {
                    context.hideProgressBar();
                    context.displayShortToast(message);
                    // A failed fetch for a row tap leaves the row untouched, while for the
                    // personal info view initPersonalInfoView runs only if the team has author info.
                    if(!forEmailSelection && eachTeam.isAuthorInfoAvailable())
                        initPersonalInfoView();
                }
            });
        }
    }
}

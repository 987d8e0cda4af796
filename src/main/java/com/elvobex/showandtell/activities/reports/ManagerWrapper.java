/*
 * Drives the manager list screen. It reads the SlingReportsDetails passed under
 * "slingReportDetails", shows its title and description, fills a ManagerAdapter with its manager
 * list, and wires a ReportSearchView to the adapter's filter. Tapping a manager's info button
 * builds request parameters for that manager and fetches its team report. On success, the same
 * details object is given the selected manager and team list and passed on to TeamListActivity. A
 * progress bar covers the request and is hidden on either outcome.
 */
package com.elvobex.showandtell.activities.reports;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.ManagerActivityBinding;
import com.elvobex.showandtell.models.ManagerTeam;
import com.elvobex.showandtell.models.SlingReportsDetails;
import com.elvobex.showandtell.models.TeamDetails;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.ReportSearchView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ManagerWrapper {

    private ManagerAdapter managerAdapter;
    private ManagerActivity context;
    private ReportSearchView reportSearchView;
    private SlingReportsDetails slingReportsDetails;

    public ManagerWrapper(ManagerActivity context) {
        this.context = context;
        // initialise dereferences this right away, so the launching intent must carry the extra
        // under this exact key.
        slingReportsDetails = (SlingReportsDetails) context.getIntent().getSerializableExtra("slingReportDetails");
        initialise();
    }

    private void initialise() {
        context.mBinding.sntTitle.setText(slingReportsDetails.getEachST().getTitle());
        context.mBinding.sntDesc.setText(slingReportsDetails.getEachST().getDisplayDescription());
        context.mBinding.teamRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty so it can be attached to the view first; setItems below supplies the data
        // and notifies the change.
        managerAdapter = new ManagerAdapter(context, new ArrayList<>());
        context.mBinding.teamRecyclerView.setAdapter(managerAdapter);
        context.mBinding.teamRecyclerView.setEmptyView(context.mBinding.reportEmptyView);
        managerAdapter.setOnItemSelectedListener(new ManagerAdapter.onItemSelectedListener() {
            @Override
            public void onItemSelected(ManagerTeam.EachManager eachManager, int position) {
                openTeamReport(eachManager);
            }
        });
        managerAdapter.setItems(slingReportsDetails.getManagerList());
        // Search is wired only after the items are set, so the first filter runs over the full
        // manager list.
        initSearchView();
    }

    private void initSearchView() {
        reportSearchView = new ReportSearchView(context, context.mBinding.reportsSearchView);
        reportSearchView.initialiseSearchListeners(new ReportSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                // Each text change starts an asynchronous filter pass; the results reach the
                // adapter through publishResults.
                managerAdapter.getFilter().filter(text);
            }
        });
    }

    protected void toggleSearchView() {
        reportSearchView.toggleSearchView();
    }

    private void openTeamReport(ManagerTeam.EachManager eachManager) {
        JSONObject jsonObject = slingReportsDetails.getManagerReportParams(eachManager);
        // A null parameter object skips the request entirely, with no progress bar and no message.
        if(jsonObject != null){
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getTeamReport(false, false, Utility.getMetadataPostBody(jsonObject.toString()), new Callback() {
                @Override
                public void onSuccess(Object object) {
                    // The shared details object is changed before it is put into the next intent,
                    // so it carries this manager's self-listing flag, the selection, the team
                    // list, and the team-report flag set to false.
                    slingReportsDetails.setForSelfListing(eachManager.isSelfListing());
                    slingReportsDetails.setSelectedManager(eachManager);
                    slingReportsDetails.setForTeamReport(false);
                    // The success payload is cast to TeamDetails, and its data becomes the team
                    // list.
                    slingReportsDetails.setTeamList(((TeamDetails)object).getData());
                    // The progress bar is hidden only after the next activity is started.
                    context.startActivity(new Intent(context, TeamListActivity.class).putExtra("slingReportDetails", slingReportsDetails));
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
}

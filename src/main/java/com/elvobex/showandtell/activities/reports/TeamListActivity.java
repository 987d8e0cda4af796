/*
 * Screen for a team's detailed report. onCreate sets the title, enables a back button that calls
 * onBackPressed, and builds a TeamListWrapper that does the real work. The search, refresh, sort
 * and call-to-action controls in the layout call the public click methods, and each of them
 * forwards to the wrapper. onNewIntent builds a fresh wrapper, and onBackPressed only finishes the
 * activity.
 */
package com.elvobex.showandtell.activities.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.TeamListActivityBinding;

public class TeamListActivity extends ShowTellBaseActivity<TeamListActivityBinding> {

    private TeamListWrapper teamListWrapper;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the wrapper when the activity receives a new intent, so later clicks and
        // getTeamListWrapper use the new instance.
        teamListWrapper = new TeamListWrapper(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.team_detailed_report));
        enableBackButton(true);
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Built after the toolbar is set up, like the other report screens.
        teamListWrapper = new TeamListWrapper(this);
    }

    /**
     * Returns whichever wrapper is current; after onNewIntent this is the replacement.
     */
    public TeamListWrapper getTeamListWrapper() {
        return teamListWrapper;
    }

    public void onClickOfSearch(View view) {  //Called from XML.
        teamListWrapper.toggleSearchView();
    }

    public void onClickOfRefresh(View view) {  //Called from XML.
        teamListWrapper.onClickOfRefresh();
    }

    public void onClickOfSortOptions(View view) {  //Called from XML.
        teamListWrapper.displaySortOptionsView();
    }

    public void handleCTA(View view) {  //Called from XML.
        teamListWrapper.handleCTA(view);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed.
        finish();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_team_list;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }

}

/*
 * Screen that lists managers for a report: onCreate sets the toolbar title and hands the list,
 * search and navigation work to a ManagerWrapper built from this activity, and the layout's search
 * control reaches that wrapper through onClickOfSearch.
 */
package com.elvobex.showandtell.activities.reports;

import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.ManagerActivityBinding;

public class ManagerActivity extends ShowTellBaseActivity<ManagerActivityBinding> {

    private ManagerWrapper managerWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.team_reports));
        // Created last, because the wrapper reads this activity's intent and binding in its
        // constructor.
        managerWrapper = new ManagerWrapper(this);
    }

    @SuppressWarnings("unused")
    public void onClickOfSearch(View view) {   //Called from XML.
        managerWrapper.toggleSearchView();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_team;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}

/*
 * Reports list screen that sets the toolbar title and back button, then hands all work to an
 * RxSlingReportsWrapper created last in onCreate. The refresh handler drops its view and calls
 * onRefresh, while handleCTA passes the clicked view on.
 */
package com.elvobex.showandtell;

import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.databinding.SlingReportsActivityBinding;
import com.elvobex.showandtell.wrapper.RxSlingReportsWrapper;

public class SlingReportsActivity extends ShowTellBaseActivity<SlingReportsActivityBinding>{

    private RxSlingReportsWrapper rxSlingReportsWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.sling_reports));
        enableBackButton(true);
        rxSlingReportsWrapper = new RxSlingReportsWrapper(this);
    }

    public void onClickOfRefresh(View view) {
        rxSlingReportsWrapper.onRefresh();
    }

    public void handleCTA(View view) {
        rxSlingReportsWrapper.handleCTA(view);
    }

    /**
     * Only calls super, so back keeps the default behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_sling_reports;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}

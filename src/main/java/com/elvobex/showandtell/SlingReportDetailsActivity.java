/*
 * Detailed-report screen that sets the toolbar title and back button, then hands all work to an
 * RxSlingReportDetailsWrapper created last in onCreate. handleCTA passes the clicked view to the
 * wrapper while handleInfoIcon drops it; both rely on onCreate having run first.
 */
package com.elvobex.showandtell;

import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.databinding.SlingReportDetailsBinding;
import com.elvobex.showandtell.wrapper.RxSlingReportDetailsWrapper;

public class SlingReportDetailsActivity extends ShowTellBaseActivity<SlingReportDetailsBinding> {

    private RxSlingReportDetailsWrapper rxSlingReportDetailsWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.sling_detailed_report));
        enableBackButton(true);
        rxSlingReportDetailsWrapper = new RxSlingReportDetailsWrapper(this);
    }

    public void handleCTA(View view) {
        rxSlingReportDetailsWrapper.handleCTA(view);
    }

    public void handleInfoIcon(View view) {
        rxSlingReportDetailsWrapper.handleInfoIcon();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_sling_report_details;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}

/*
 * Shows the detailed token report screen: after the base setup it titles the toolbar, makes the
 * back button behave as back, and hands all loading to a TokenReportWrapper, which the refresh
 * handler asks to load the token summary report again.
 */
package com.elvobex.showandtell.activities.reports;

import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.SlideReportsActivityBinding;

public class TokenReportActivity extends ShowTellBaseActivity<SlideReportsActivityBinding> {
    public TokenReportWrapper tokenReportWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.detailed_report), true);
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tokenReportWrapper = new TokenReportWrapper(this);
    }

    /**
     * Reloads through the wrapper; tokenReportWrapper is set at the end of onCreate.
     */
    public void onClickOfRefresh(View view) {
        tokenReportWrapper.loadTokenSummaryReport();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_slide_reports;
    }


    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }

}

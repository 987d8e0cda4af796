/*
 * Screen showing media cast report counts and charts. onCreate sets the toolbar title with the
 * second flag true, makes the back button call onBackPressed, and then creates a
 * MediaCastReportsWrapper that fills the UI from the launching intent. The refresh button and the
 * call-to-action buttons are bound in the layout and forward to that wrapper.
 */
package com.elvobex.showandtell.activities.reports;

import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.MediaCastReportActivityBinding;

public class MediaCastReportActivity extends ShowTellBaseActivity<MediaCastReportActivityBinding> {

    public MediaCastReportsWrapper mediaCastReportsWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.media_temp_reports), true);
        setBackButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        // Created after the toolbar and back listener are set; its constructor reads the intent
        // and fills every section at once.
        mediaCastReportsWrapper = new MediaCastReportsWrapper(this);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_media_cast_reports;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }

    @SuppressWarnings("unused")
    public void onClickOfRefresh(View view) {    //Called from XML.
        // Forwards to the wrapper, which re-requests the data and redraws every section when the
        // request succeeds.
        mediaCastReportsWrapper.loadCastReport();
    }

    @SuppressWarnings("unused")
    public void handleCTA(View view) {  //Called from XML.
        mediaCastReportsWrapper.handleCTA(view);
    }
}

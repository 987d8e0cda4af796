package com.elvobex.showandtell;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.databinding.ReportsActivityBinding;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.LocationReportResponse;
import com.elvobex.showandtell.models.STReportResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.NumberUtilities;
import com.elvobex.showandtell.utilities.ReportChartView;

/**
 * Reports screens are ShowTell specific
 * We will be getting report data for particular ShowTell
 * We will be displaying that in this screen
 */
public class ReportsActivity extends ShowTellBaseActivity<ReportsActivityBinding> {

    private EachST eachST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.reports));
        // The extra "eachShowTell" must hold an EachST. Both loads below call getSntId on it, so a
        // missing extra throws before any request is sent.
        eachST = (EachST)getIntent().getSerializableExtra("eachShowTell");
        // Both requests are started together, and either may finish first. Only loadReports shows
        // the shared progress bar; the map has its own spinner in MapViewClient.
        loadReports();
        loadMapData();
    }

    /**
     * load the reports data for the specific show tell
     * We will be passing sntId as request param
     */
    private void loadReports(){
        showProgressBar(getString(R.string.progress_report_text));
        RequestParams requestParams = new RequestParams();
        requestParams.put("sntId",eachST.getSntId());
        ShowTellRequest.getInstance(this).getSTReports(requestParams, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The callback for getSTReports is expected to deliver an STReportResponse; any
                // other type fails at this cast.
                updateChartsUI((STReportResponse)object);
                hideProgressBar();
            }

            @Override
            public void onFailure(String message) {
                hideProgressBar();
                displayShortToast(message);
            }
        });
    }

    /**
     * load map data for the show tell
     * Map data will be retrieved based on the sntID
     */
   private void loadMapData(){
       RequestParams params = new RequestParams();
       params.put("sntId",eachST.getSntId());
       ShowTellRequest.getInstance(this).loadMapData(params, new Callback() {
           @Override
           public void onSuccess(Object object) {
               updateMapUI(((LocationReportResponse)object).getData());
           }

           @Override
           public void onFailure(String message) {
               // A failed map load hides only the map spinner; the shared progress bar belongs to
               // the reports request. No message is shown for this failure.
               mBinding.mapProgressbar.setVisibility(View.GONE);
           }
       });
    }

    /**
     * Update the UI for charts
     */
    private void updateChartsUI(STReportResponse response){
        // The total view count is converted to a Long before formatting, and the chart is then
        // built from the views list of the same response.
        mBinding.noOfViewsCount.setText(NumberUtilities.formatNumbers(Long.valueOf(response.getData().getTotalViews())));
        new ReportChartView.Builder(this).setChartView(mBinding.noOfViewsChart)
                .loadData(response.getData().getViewsList());
    }

    /**
     * Update the UI for the map
     * We will be sending the data to map using webview
     */
    private void updateMapUI(LocationReportResponse.LocationData data){
        // These settings are applied before loadUrl so that the first load of the page already
        // uses them.
        mBinding.mapView.getSettings().setLoadWithOverviewMode(true);
        mBinding.mapView.getSettings().setUseWideViewPort(false);
        mBinding.mapView.getSettings().setJavaScriptEnabled(true);
        mBinding.mapView.getSettings().setDomStorageEnabled(true);
        mBinding.mapView.setWebViewClient(new MapViewClient());
        // The page is a bundled asset and receives the location data as JSON in its "data" query
        // parameter.
        mBinding.mapView.loadUrl("file:///android_asset/maps.html?data="+Uri.encode(data.getJSONString()));
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_reports;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }

    /**
     * Map Client for loading progress
     * If the map is loaded then hide the progressbar
     */
    private class MapViewClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The map spinner is shown on every page start and hidden again on finish, so it
            // follows each load of the WebView.
            mBinding.mapProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mBinding.mapProgressbar.setVisibility(View.GONE);
        }
    }
}

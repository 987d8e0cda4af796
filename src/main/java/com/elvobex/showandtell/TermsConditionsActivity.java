/*
 * Shows the terms and conditions by loading Config.TC_URL into a web view, with a progress bar
 * shown from creation until the page finishes loading or an error is reported. The toolbar id and
 * layout are supplied to the base activity through the two getters.
 */
package com.elvobex.showandtell;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvobex.showandtell.databinding.TermsConditionsActivityBinding;
import com.elvobex.showandtell.services.Config;

public class TermsConditionsActivity extends ShowTellBaseActivity<TermsConditionsActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.terms_conditions));
        showProgressBar(getString(R.string.loading_more_text));
        mBinding.tcView.tcWebView.loadUrl(Config.TC_URL);
        mBinding.tcView.tcWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress bar once loading completes.
                hideProgressBar();
            }

            // This overload is called for failed sub-resources as well as the main page, so any
            // failing load also hides the progress bar.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideProgressBar();
            }
        });
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_termsconditions;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}

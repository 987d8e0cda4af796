/*
 * Shows a show-and-tell item inside a WebView: after checking the stored user and session, it sets
 * up the WebView, chooses the URL from the launching Intent, and switches between the page and an
 * error view. An Intent carrying data loads that address as it is; otherwise the shortURL extra is
 * used, and when the eachSNT extra's isEppEnabledInOptions is true, a code is first fetched from
 * the server and appended as the o parameter. The WebView client and chrome client hide the
 * progress bar, switch to the error view on load errors or lost connection, and show page alerts
 * as native dialogs. A user who fails the checks is sent to the login screen, with the incoming
 * data string as the shortURL extra.
 */
package com.elvobex.showandtell.wrapper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellPreviewActivity;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import org.json.JSONObject;

public class ShowTellPreviewWrapper {

    private ShowTellPreviewActivity context;

    public ShowTellPreviewWrapper(ShowTellPreviewActivity context) {
        this.context = context;
        init();
    }

    private void init() {
        // Both checks must pass. Otherwise the login screen starts and this screen finishes, so no
        // WebView setup happens. For an in-app launch without data, the passed extra is null.
        if (ShowAndTell.getInstance().isUserValid() && ShowAndTell.getInstance().isSessionValid()) {
            context.setToolBarTitle (context.getString (R.string.preview));
            initialiseWebViewAndLoadURL ();
        } else {
            context.startActivity (new Intent (context, LoginActivity.class).putExtra ("shortURL", context.getIntent().getDataString()));
            context.finish ();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initialiseWebViewAndLoadURL() {
        context.mBinding.previewWebView.setWebViewClient (new ShowTellWebViewClient());
        context.mBinding.previewWebView.setWebChromeClient (new ShowTellWebChromeClient ());
        context.mBinding.previewWebView.getSettings().setUseWideViewPort(true);
        context.mBinding.previewWebView.getSettings().setJavaScriptEnabled(true);
        context.mBinding.previewWebView.getSettings().setDomStorageEnabled(true);
        context.mBinding.previewWebView.getSettings().setAllowContentAccess(true);
        context.mBinding.previewWebView.getSettings().setAllowFileAccess(true);
        context.mBinding.previewWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // The first load runs only after all settings and clients are in place.
        handleURLs(context.getIntent ());
        context.mBinding.previewWebView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.mBinding.previewHeaderView.setVisibility(context.mBinding.previewHeaderView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        context.mBinding.errorView.loadingErrorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reruns the whole URL choice from the original Intent, including
                // a new code request where one applies.
                handleURLs(context.getIntent());
            }
        });
    }

    public void handleURLs(Intent data) {
        // Hidden again by onPageFinished, onReceivedError or one of the failure paths.
        context.showProgressBar(context.getString (R.string.loading_st_text));
        new URLHandler(data).getURL(new RouteListener() {
            @Override
            public void onUrlFromOutside(String outsideURL) {
                context.mBinding.previewWebView.loadUrl(outsideURL);
            }

            @Override
            public void onUrlFromInside(final String shortURL) {
                handleInsideURL(shortURL, (EachST) data.getSerializableExtra("eachSNT"));
            }

            @Override
            public void onFailure(String error) {
                toggleSuccessErrorView(false);
                context.displayShortToast(error);
                context.hideProgressBar();
            }
        });
    }

    private void handleInsideURL(final String shortURL, EachST eachST) {
        // With no item, or when its options do not enable it, the short URL loads unchanged.
        // Otherwise the fetched code is appended as &o=, which relies on shortURL already having a
        // query; for example, ?id=5 with code 123 becomes ?id=5&o=123.
        if (eachST != null && eachST.isEppEnabledInOptions()) {
            new EndPointURLHandler(eachST).getOTP(new Callback() {
                @Override
                public void onSuccess(Object otp) {
                    context.mBinding.previewWebView.loadUrl(shortURL + "&o=" + otp);
                }

                @Override
                public void onFailure(String error) {
                    toggleSuccessErrorView(false);
                    context.displayShortToast(error);
                    context.hideProgressBar();
                }
            });
        } else {
            context.mBinding.previewWebView.loadUrl(shortURL);
        }
    }

    private void toggleSuccessErrorView(boolean isSuccess) {
        // After each call exactly one of the WebView and the error view is visible.
        context.mBinding.previewWebView.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        context.mBinding.errorView.getRoot().setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks the URL source in a fixed order: Intent data first, then the shortURL extra, otherwise
     * a failure with a fixed message.
     */
    private class URLHandler {

        private Intent data;

        private RouteListener routeListener;

        public URLHandler(Intent data) {
            this.data = data;
        }

        public void getURL(RouteListener routeListener) {
            // The listener must be stored before init runs, because init reports to it
            // synchronously.
            this.routeListener = routeListener;
            init();
        }

        private void init() {
            if (data.getData() != null) {
                // load outsideURL
                routeListener.onUrlFromOutside(data.getDataString());
            } else if (data.hasExtra("shortURL")) {
                routeListener.onUrlFromInside(data.getStringExtra("shortURL"));
            } else {
                routeListener.onFailure("URL not found");
            }
        }

        private String getFinalURL() {
            if (context.getIntent().getBooleanExtra ("isFromStage", false)) {
                return context.getIntent().getStringExtra("shortURL") + "&Authorization=" +
                        ShowAndTell.getInstance().getLoginInfo().getToken ().getAccessToken() + "&stageContent=true&isUserLiked=" + context.getIntent().getBooleanExtra("isLiked", false);
            } else {
                return context.getIntent().getStringExtra("shortURL") + "&Authorization=" +
                        ShowAndTell.getInstance().getLoginInfo().getToken ().getAccessToken();
            }
        }
    }

    /**
     * Receives the result of URLHandler; each getURL call invokes exactly one of these methods.
     */
    public interface RouteListener {
        void onUrlFromOutside(String shortURL);
        void onUrlFromInside(String shortURL);
        void onFailure(String error);
    }

    /**
     * Builds a JSON body from the logged-in user's code and the item id, then posts it to obtain a
     * code.
     */
    private class EndPointURLHandler {

        private EachST eachST;

        private String userCode;

        EndPointURLHandler(EachST eachST) {
            this.eachST = eachST;
            // The user code is read once, when the handler is created.
            userCode = ShowAndTell.getInstance().getLoginInfo ().getUserInfo ().getUserCode();
        }

        private JSONObject getRequestParams() {
            try {
                JSONObject jsonObject = new JSONObject();
                // Joins user code and item id with an underscore; for example, user U1 and item 42
                // give U1_42.
                jsonObject.put("uniqueId", userCode + "_" + eachST.getSntId());
                jsonObject.put("sntId", eachST.getSntId());
                jsonObject.put("app", "SNTAPP");
                jsonObject.put("user", userCode);
                return jsonObject;
            } catch (Exception ignore) {
                // A JSON error returns null, which getOTP turns into the generic loading error.
                return null;
            }
        }

        private void getOTP(final Callback callback) {
            JSONObject jsonObject = getRequestParams();
            if (jsonObject != null) {
                // The JSON text is wrapped by Utility.getMetadataPostBody; success and failure are
                // passed through unchanged.
                ShowTellRequest.getInstance(context).getOTP(Utility.getMetadataPostBody(jsonObject.toString()), new Callback() {
                    @Override
                    public void onSuccess(Object o) {
                        callback.onSuccess(o);
                    }

                    @Override
                    public void onFailure(String error) {
                        callback.onFailure(error);
                    }
                });
            } else {
                callback.onFailure(context.getString(R.string.loading_error));
            }
        }
    }

    private class ShowTellWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Acts only when offline, showing the error view and a message; otherwise the progress
            // bar stays up until the page finishes or fails.
            if (!Utility.isConnectedToInternet(context)) {
                toggleSuccessErrorView(false);
                context.hideProgressBar ();
                context.displayConnectToInternetMsg ();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            context.hideProgressBar ();
            // The connection is checked again at finish. This is what brings the WebView back
            // after a successful retry from the error view.
            if (Utility.isConnectedToInternet(context)) {
                // success view again
                toggleSuccessErrorView(true);
            } else {
                toggleSuccessErrorView(false);
                context.displayConnectToInternetMsg ();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            // Returning true cancels the navigation. Online, any URL other than the current one,
            // compared ignoring case, is blocked, and so is any link when no current URL is set;
            // for example, on a?x=1 a link to b is cancelled but A?X=1 loads. Offline, it returns
            // false, so the WebView still tries the load after the message.
            if (Utility.isConnectedToInternet(context)) {
                // only the page's current URL is loaded in the web view
                return (!Utility.isValidString(view.getUrl()) || !view.getUrl().equalsIgnoreCase(request.getUrl().toString()));
            } else {
                context.displayConnectToInternetMsg();
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This callback can fire for any failed resource of the page, not just the main
            // document, and each call switches the screen to the error view.
            super.onReceivedError(view, request, error);
            toggleSuccessErrorView(false);
            context.hideProgressBar ();
        }
    }

    private class ShowTellWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true tells the WebView the alert is handled here; the page waits until
            // result.confirm is called from the dialog button.
            context.displayJustAlertDialog (context, message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // confirm the alert to the page and close the dialog
                            result.confirm();
                            dialog.cancel();
                        }
                    });
            return true;
        }
    }

    private void handleExternalURLs(WebResourceRequest request) {
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
        // check if intent can handle
        if (intent.resolveActivity (context.getPackageManager()) != null) {
            context.startActivity (intent);
        } else {
            // no application installed to handle this url
            context.displayJustAlertDialog(context, context.getString (R.string.app_not_installed_generic_error));
        }
    }
}

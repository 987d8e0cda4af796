package com.elvobex.showandtell.services;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.elvobex.showandtell.utilities.ShowAndTell;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.conn.params.ConnManagerParams;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

public class ShowTellServices {

    public static final String TC_URL = Config.TC_URL;
    /**
     * This ends with a slash, so endpoint names are appended bare, as in BASE_URL + "user".
     */
    private final String BASE_URL = Config.BASE_URL;
    /**
     * This has no trailing slash, so every path appended to it starts with one.
     */
    private final String BASE_URL_V2 = Config.BASE_URL_V2;
    private final String CONVERT_BASE_URL = Config.CONVERT_BASE_URL;
    private final String RXSLING_BASE_URL = Config.RXSLING_BASE_URL;

    private final String FAQ_URL = Config.FAQ_URL;

    private final String APP_UPDATE_URL = Config.APP_UPDATE_URL;

    private final String GET_OTP_URL = Config.GET_OTP_URL;

    /**
     * This ends with a slash, so report names are appended bare.
     */
    private final String GET_SLING_REPORTS_URL = Config.GET_SLING_REPORTS_URL;

    /**
     * This single client is shared by every call. Headers, timeouts and redirect settings set on
     * it stay for all later requests until addDefaultHeader, removeHeader or cancelRequests change
     * them. Headers are keyed by name, so a later Authorization value replaces the earlier one
     * rather than adding a second.
     */
    private AsyncHttpClient showTellHttpClient;

    /**
     * <h>RxVAULT webservice</h>
     * This is a default constructor which should not be used externally
     */
    ShowTellServices() {
        // The constructor is package-private, so instances are only created inside this package.
        initialiseClient();
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to initialise the http client
     */
    private void initialiseClient() {
        // A new client starts with no headers and no redirect setting. Headers are copied onto each
        // request when it is made, and each request gets its own context, so requests already
        // queued keep the headers they were made with.
        showTellHttpClient = new AsyncHttpClient() {
            private final Map<String, String> headers = new HashMap<>();

            @Override
            public void addHeader(String header, String value) {
                headers.put(header, value);
            }

            @Override
            public void removeHeader(String header) {
                headers.remove(header);
            }

            @Override
            public void removeAllHeaders() {
                headers.clear();
            }

            @Override
            protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    uriRequest.setHeader(header.getKey(), header.getValue());
                }
                ConnManagerParams.setTimeout(uriRequest.getParams(), ConnManagerParams.getTimeout(client.getParams()));
                HttpConnectionParams.setConnectionTimeout(uriRequest.getParams(), HttpConnectionParams.getConnectionTimeout(client.getParams()));
                HttpConnectionParams.setSoTimeout(uriRequest.getParams(), HttpConnectionParams.getSoTimeout(client.getParams()));
                return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
            }
        };
        // five-minute timeouts
        showTellHttpClient.setTimeout(300000);
        showTellHttpClient.setConnectTimeout(300000);
        showTellHttpClient.setResponseTimeout(300000);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to add the access token as authorization header to the http client
     *
     * @return the http client is returned
     */
    private AsyncHttpClient addAuthorisedHeader() {
        // Sends the raw access token with no scheme prefix. The token is read from the login info
        // on every call, so a refreshed token takes effect at once. A login with a token must
        // already be stored.
        showTellHttpClient.addHeader("Authorization", ShowAndTell.getInstance().getLoginInfo().getToken().getAccessToken());
        return showTellHttpClient;
    }

    protected void cancelRequests() {
        // True lets requests already in progress be interrupted, not just those still waiting.
        showTellHttpClient.cancelAllRequests(true);
        // Replacing the client after cancelling drops all headers, redirect settings and shortened
        // timeouts, and restores the five-minute values.
        initialiseClient();
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to add the access token as bearer authorization header to the http client
     *
     * @return the http client is returned
     */
    private AsyncHttpClient addAuthorisedV2Header() {
        // Uses the same header name as addAuthorisedHeader, so this replaces the raw token with
        // "Bearer " plus the token for this and later requests.
        showTellHttpClient.addHeader("Authorization", "Bearer " + ShowAndTell.getInstance().getLoginInfo().getToken().getAccessToken());
        return showTellHttpClient;
    }

    private AsyncHttpClient addRefreshTokenHeader() {
        // Overwrites Authorization with the refresh token. The next addAuthorisedHeader call puts
        // the access token back.
        showTellHttpClient.addHeader("Authorization", ShowAndTell.getInstance().getLoginInfo().getToken().getRefreshToken());
        return showTellHttpClient;
    }

    private AsyncHttpClient addDefaultHeader() {
        // Clears every header, including Authorization and the Sling account headers, so requests
        // made through here carry no credentials. Timeouts and redirect settings are left as they
        // are.
        showTellHttpClient.removeAllHeaders();
        return showTellHttpClient;
    }

    /**
     * Adds the two account headers without removing Authorization, so any token an earlier call
     * set is also sent to the Sling service.
     */
    private AsyncHttpClient addAuthorisedSlingHeader() {
        showTellHttpClient.addHeader("accountId", ShowAndTell.getInstance().getLoginInfo().getAccountDetails().getSlingId());
        showTellHttpClient.addHeader("accountKey", ShowAndTell.getInstance().getLoginInfo().getAccountDetails().getSlingKey());
        return showTellHttpClient;
    }

    private AsyncHttpClient addVDetailHeader(){
        // Only Authorization is dropped, so accountId and accountKey from an earlier Sling call
        // stay attached.
        showTellHttpClient.removeHeader("Authorization");
        // These 10 000 ms timeouts replace the five-minute ones on the shared client. createVDetail
        // restores the five-minute values once its request is made.
        showTellHttpClient.setTimeout(10 * 1000);
        showTellHttpClient.setConnectTimeout(10 * 1000);
        showTellHttpClient.setResponseTimeout(10 * 1000);
        return showTellHttpClient;
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to register a user
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param isSocial      user chooses a social login
     * @param isAuthenticate calling authentication after signup
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void registerLoginUser(RequestParams requestParams, boolean isSocial, boolean isAuthenticate, AsyncHttpResponseHandler responseHandler) {
        // isSocial takes precedence. isAuthenticate is only consulted for non-social users, where
        // it chooses between creating the account and authenticating.
        if (isSocial)
            addDefaultHeader().post(BASE_URL + "socialSiteUser", requestParams, responseHandler);
        else {
            if (!isAuthenticate)
                addDefaultHeader().post(BASE_URL + "user", requestParams, responseHandler);
            else
                addDefaultHeader().post(BASE_URL + "authenticate", requestParams, responseHandler);
        }
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to update user profile
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void updateUserProfile(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "updateUser", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get the user information
     *
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void getUserInfo(AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().get(BASE_URL + "user", null, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to update profile pic
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void updateProfilePic(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "updateProfilePic", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to register a show and tell
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */

    void registerShowTell(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "registerShowAndTell", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to list show and tells
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void listShowAndTell(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "getSnt", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to fetch the user's show and tells
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void listShowAndTellByUser(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "sntByUser", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to search the user's show and tells
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */

    void listShowAndTellBySearch(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "searchSntByUser", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to like or unlike a show and tell
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void likeUnLikeST(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "likeUnLike", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get the details of showAndTell data when clicked on listing and searching
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */

    void getShowAndTellDetails(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "getSntInfo", requestParams, responseHandler);
    }

    void getOTP(Context context,StringEntity requestParams,AsyncHttpResponseHandler responseHandler){
        // A null content type leaves the entity's own content type in place. The access token goes
        // to the OTP gateway, not to BASE_URL.
        addAuthorisedHeader().post(context,GET_OTP_URL,requestParams,null,responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to delete the user account
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void deleteAccount(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "deleteUser", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to activate and de-activate the show and tell
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param isActive      if true then activate service is called else de-activate service is called
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void activateDeActiveShowTell(RequestParams requestParams, boolean isActive, AsyncHttpResponseHandler responseHandler) {
        // The flag only picks the endpoint; requestParams are the same for both.
        if (isActive)
            addAuthorisedHeader().post(BASE_URL + "activeShowAndTell", requestParams, responseHandler);
        else
            addAuthorisedHeader().post(BASE_URL + "deActiveShowAndTell", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to create an interactivity
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void createInteractivity(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "intractivity", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to create a slide
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */

    void createSlide(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "slide", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to create a video stream
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void createVideo(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "stream", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to forgot password
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void forgotPassword(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // Sent without any headers, since the user cannot be logged in here.
        addDefaultHeader().post(BASE_URL + "forgetPassword", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to reset password
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */

    void resetPassword(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "resetPassword", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to logout current user
     *
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void logOut(AsyncHttpResponseHandler responseHandler) {
        // With null params the POST has no form fields, and only the Authorization header
        // identifies the user.
        addAuthorisedHeader().post(BASE_URL + "logout", null, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to update a show and tell
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void updateShowTell(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "updateShowAndTell", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get reports
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void getReports(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // This is a GET, so requestParams are sent as a query string rather than as a form body.
        addAuthorisedHeader().get(BASE_URL + "dailyViewBySnt", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to load maps
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void loadMapData(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "locationWiseReport", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get categories list
     *
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void getCategories(AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().get(BASE_URL + "categories", null, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get blocked user list
     *
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void getBlockedUsers(AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().get(BASE_URL + "listBlockedUser", null, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get availabe language list
     *
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void getLanguagesList(AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().get(BASE_URL + "languageList", null, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to save and fetch the template options selected by the user
     *
     * @param isSave        is true then this method calls save service before the fetch service
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void saveGetTemplateOptions(boolean isSave, final RequestParams requestParams, final AsyncHttpResponseHandler responseHandler) {
        if (isSave) {
            addAuthorisedHeader().post(BASE_URL + "sntParam", requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    saveGetTemplateOptions(false, requestParams, responseHandler);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    responseHandler.sendFailureMessage(statusCode, headers, responseBody, error);
                }
            });
            return;
        }
        // With isSave true, the fetch starts only after the save succeeds, and a failed save is
        // passed to responseHandler. The fetch sends requestParams as a query string on a GET.
        addAuthorisedHeader().get(BASE_URL + "getSntParam", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to unblock users service
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void unblockUser(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedHeader().post(BASE_URL + "unBlockUser", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get the current user phone number
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void getUserPhoneNumber(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // Sent without any headers, with requestParams in the query string.
        addDefaultHeader().get(BASE_URL + "getUserMobileNumber", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get a refresh token
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void refreshToken(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // Authorization holds the refresh token here and keeps it until another header method
        // replaces or clears it.
        addRefreshTokenHeader().post(BASE_URL + "refreshToken", requestParams, responseHandler);
    }

    void checkPhoneNumber(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // Sent without any headers.
        addDefaultHeader().post(BASE_URL + "validateMobile", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to download FAQs of the application
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void downloadFAQs(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // Static JSON fetched with all headers cleared.
        addDefaultHeader().get(FAQ_URL, requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to get the information about the update
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void getAppUpdateInfo(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addDefaultHeader().get(APP_UPDATE_URL, requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is get and update crypto key and crypto protection
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param isNewKey      generate a new key and save else just update the crypto protection
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void saveKeyAndToggleCP(RequestParams requestParams, boolean isNewKey, AsyncHttpResponseHandler responseHandler) {
        // The flag only picks the endpoint: saveKey for a new key, updateKeyStatus otherwise.
        if (isNewKey)
            addAuthorisedHeader().post(BASE_URL + "saveKey", requestParams, responseHandler);
        else
            addAuthorisedHeader().post(BASE_URL + "updateKeyStatus", requestParams, responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used to enable or disable end-point protection
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void endpointProtection(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // Parameters travel only in the query string, with the URL encoded because of true, and
        // the POST carries no body.
        addAuthorisedHeader().post(AsyncHttpClient.getUrlWithQueryString(true, BASE_URL + "setEndPointProtection", requestParams), responseHandler);
    }

    /**
     * <h>RxVAULT webservice</h>
     * This method is used for downloading hi-res images from unspalsh
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param url           is the download url
     * @param responseHandler is used to pass the respnose of the webservice to the UI level
     */
    void updateDownloadToUnSplash(String url, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // All headers are cleared before fetching a caller-supplied URL, so no token is sent to
        // that host.
        addDefaultHeader().get(url, requestParams, responseHandler);
    }

    void getAllocateIdURL(AsyncHttpResponseHandler responseHandler) {
        addAuthorisedV2Header().get(BASE_URL_V2 + "/registry/api/v2/allocate", null, responseHandler);
    }

    void getStreamURL(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedV2Header().post(BASE_URL_V2 + "/rm/api/v2/stream", requestParams, responseHandler);
    }

    void getSlideURL(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedV2Header().post(BASE_URL_V2 + "/rm/api/v2/slide", requestParams, responseHandler);
    }

    void getInteractivityURL(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedV2Header().post(BASE_URL_V2 + "/rm/api/v2/action", requestParams, responseHandler);
    }

    void getSNTMetadataURL(Context context, StringEntity data, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // data is the JSON body and requestParams become the query string. The request carries an
        // explicit application/json content type and the Bearer token.
        addAuthorisedV2Header().post(context, AsyncHttpClient.getUrlWithQueryString(false, BASE_URL_V2 + "/registry/api/v2/metadata", requestParams), data, ContentType.APPLICATION_JSON.getMimeType(), responseHandler);
    }

    void getSNTPicURL(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedV2Header().post(BASE_URL_V2 + "/registry/api/v2/sntPic", requestParams, responseHandler);
    }

    void getSaveAndConfirmURL(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedV2Header().post(BASE_URL_V2 + "/registry/api/v2/confirmSave", requestParams, responseHandler);
    }

    void getDeleteShowAndTellURL(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedV2Header().post(BASE_URL_V2 + "/rm/api/v2/delete", requestParams, responseHandler);
    }

    void downloadFile(String url, AsyncHttpResponseHandler responseHandler) {
        // All headers are cleared because the URL is supplied by the caller.
        addDefaultHeader().get(url, responseHandler);
    }

    /**
     * <h>RxVAULT webservice </h>
     * This method is used to convert a media file
     *
     * @param requestParams is the information which needs to be passed to the service
     * @param responseHandler is used to pass the response of the webservice to the UI level
     */
    void getConvertURL(RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // Redirect settings stick to the shared client, so later calls follow redirects too. The
        // three flags allow redirects, relative redirects and circular redirects.
        addDefaultHeader().setEnableRedirects(true, true, true);
        // Calling addDefaultHeader again clears the headers a second time but leaves the redirect
        // setting in place.
        addDefaultHeader().post(CONVERT_BASE_URL + "convert", requestParams, responseHandler);
    }

    void createVDetail(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler){
        // Sent with 10-second timeouts, and with Authorization removed but no credential added in
        // its place.
        addVDetailHeader().post(context, Config.url("https://demo.vendorlab.example/SNT/Api/Api/SNT/createSntDetails"),data,ContentType.APPLICATION_JSON.getMimeType(),responseHandler);
        showTellHttpClient.setTimeout(300000);
        showTellHttpClient.setConnectTimeout(300000);
        showTellHttpClient.setResponseTimeout(300000);
    }

    void validateSNTUser(Context context, boolean mPersonalisation, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        // Both branches send the same data; the flag only picks the endpoint.
        if(mPersonalisation)
            addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "ValidateSNTUserMediaPersonalisation", data, null, responseHandler);
        else
            addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "ValidateSNTUser", data, null, responseHandler);
    }

    void sendSNTDetailsToSling(Context context, boolean isMediaPersonalisation, StringEntity data, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // The flag only picks the endpoint. requestParams go in the query string while data is the
        // body.
        if(isMediaPersonalisation)
            addAuthorisedSlingHeader().post(context, AsyncHttpClient.getUrlWithQueryString(false, RXSLING_BASE_URL + "SendSNTDetailsMediaPersonalisation",requestParams), data, null, responseHandler);
        else
            addAuthorisedSlingHeader().post(context, AsyncHttpClient.getUrlWithQueryString(false, RXSLING_BASE_URL + "SendSNTDetails",requestParams), data, null, responseHandler);

    }

    void getAuthorReport(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "AuthorReport", data, null, responseHandler);
    }

    void getAuthorReportDetails(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "SummaryReport", data, null, responseHandler);
    }

    void getAuthorInfo(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "GetUserInfoForAuthor", data, null, responseHandler);
    }

    void getManagers(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "GetThirdLevel", data, null, responseHandler);
    }

    void getTeamMembers(Context context, boolean myTeam, boolean isRSM, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        // myTeam takes precedence. isRSM only matters when the cluster report is requested.
        if(myTeam)
            addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "AuthorMyTeamReport", data, null, responseHandler);
        else {
            if(isRSM)
                addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "AuthorClusterReportRsm", data, null, responseHandler);
            else
                addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "AuthorClusterReport", data, null, responseHandler);
        }

    }

    /**
     * <h>RxVAULT webservice </h>
     * This method is used to upload templates
     */
    void uploadTemplate(String url, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        // This is a PUT to a caller-supplied URL with all headers removed.
        addDefaultHeader().put(url, requestParams, responseHandler);
    }

    void createMediaTemplate(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "CreateMediaTemplate", data, null, responseHandler);
    }

    void checkForMediaTemplate(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedSlingHeader().post(context, RXSLING_BASE_URL + "FileValidation", data, null, responseHandler);
    }

    void getTokenReportURL(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        // Unlike the other Sling calls, these two name application/json explicitly instead of
        // relying on the entity's own type.
        addAuthorisedSlingHeader().post(context, GET_SLING_REPORTS_URL + "LiveActivitySummary", data, ContentType.APPLICATION_JSON.getMimeType(), responseHandler);
    }

    void getMediaCastReportURL(Context context, StringEntity data, AsyncHttpResponseHandler responseHandler) {
        addAuthorisedSlingHeader().post(context, GET_SLING_REPORTS_URL + "CastingReport", data, ContentType.APPLICATION_JSON.getMimeType(), responseHandler);
    }
}

/*
 * Wraps each call of a shared ShowTellServices client in a loopj response handler and turns the
 * HTTP outcome into a single Callback event for the app's screens. Each request method first
 * checks connectivity. It then gives ShowTellServices a handler that parses the body with Gson
 * into a model class and chooses between listener.onSuccess, a specific failure text, an alert
 * dialog, or one of the handleErrors overloads. The one shared instance keeps the most recently
 * supplied ShowTellBaseActivity, which is used for string lookups, dialogs and starting the login
 * screen. Access-denied responses lead to a session-expired flow that logs out through ShowAndTell
 * and opens LoginActivity on a cleared task.
 */
package com.elvobex.showandtell.services;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.kc.unsplash.models.Photo;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.models.AppUpdateInfo;
import com.elvobex.showandtell.models.AuthorInfoResponse;
import com.elvobex.showandtell.models.AuthorReport;
import com.elvobex.showandtell.models.AuthorReportDetails;
import com.elvobex.showandtell.models.BaseResponse;
import com.elvobex.showandtell.models.BaseSlingResponse;
import com.elvobex.showandtell.models.BlockedUserResponse;
import com.elvobex.showandtell.models.CategoryResponse;
import com.elvobex.showandtell.models.CreateMediaTemplateResponse;
import com.elvobex.showandtell.models.EachSTDetailResponse;
import com.elvobex.showandtell.models.FAQResponse;
import com.elvobex.showandtell.models.ForgotPasswordResponse;
import com.elvobex.showandtell.models.LanguageResponse;
import com.elvobex.showandtell.models.LocationReportResponse;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.models.ManagerTeam;
import com.elvobex.showandtell.models.MediaCastReportResponse;
import com.elvobex.showandtell.models.PostConverterData;
import com.elvobex.showandtell.models.RegisterShowTellResponse;
import com.elvobex.showandtell.models.STCreateInteractivityResponse;
import com.elvobex.showandtell.models.STCreateSlideResponse;
import com.elvobex.showandtell.models.STCreateVideoResponse;
import com.elvobex.showandtell.models.STReportResponse;
import com.elvobex.showandtell.models.ShowTellListResponse;
import com.elvobex.showandtell.models.ShowTellUserListResponse;
import com.elvobex.showandtell.models.TeamDetails;
import com.elvobex.showandtell.models.TemplateOptionsResponse;
import com.elvobex.showandtell.models.TokenReportResponse;
import com.elvobex.showandtell.models.ValidateSNTUser;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;

import org.json.JSONObject;

/**
 * Holds no per-request state; everything a request needs travels in the arguments and in the
 * anonymous handler created for it, except the shared activity and services client below.
 */
public class ShowTellRequest {

    /**
     * Replaced on every getInstance call, so a handler created for one screen reads whichever
     * activity was passed last when its callback finally runs; all resource lookups, dialogs and
     * startActivity calls in the handlers go through this field.
     */
    private ShowTellBaseActivity context;
    /**
     * Created once in the constructor and reused by every request method, so cancelAllRequests
     * reaches requests started from any screen through this object.
     */
    private ShowTellServices showTellServices;

    /**
     * Set lazily by getInstance and not cleared anywhere in this class, so the instance and its
     * last activity stay reachable for the life of the process.
     */
    private static ShowTellRequest showTellRequest;

    /**
     * Creates the instance on the first call; later calls only swap in the given activity and
     * return the same object, so the services client and its pending requests are shared across
     * screens.
     */
    public static ShowTellRequest getInstance(ShowTellBaseActivity context) {
        if (showTellRequest == null) {
            showTellRequest = new ShowTellRequest(context);
        } else {
            showTellRequest.setContext(context);
        }
        return showTellRequest;
    }

    /**
     * Private so that instances come only from getInstance; the services client built here lives
     * as long as the singleton.
     */
    private ShowTellRequest(ShowTellBaseActivity context) {
        this.context = context;
        showTellServices = new ShowTellServices();
    }

    private void setContext(ShowTellBaseActivity context) {
        this.context = context;
    }

    /**
     * Delegates to the shared client, so it affects every outstanding request made through this
     * class, not only those of the calling screen.
     */
    protected void cancelAllRequests() {
        showTellServices.cancelRequests();
    }

    /**
     * Returns true when ShowAndTell reports a connection. When offline it reports
     * error_internet_connect to the listener, if one is given, and returns false. Each request
     * method then returns before any request is built, so the caller gets exactly this one failure
     * and no network callback.
     */
    private boolean isConnectedToInternet(final Callback listener) {
        boolean isConnected = ShowAndTell.getInstance(context).isConnectedToInternet();
        if (isConnected)
            return true;
        else {
            if (listener != null)
                listener.onFailure(context.getString(R.string.error_internet_connect));

            return false;
        }
    }

    /**
     * Single access point that every request method uses to reach the shared client.
     */
    private ShowTellServices getShowTellServices() {
        return showTellServices;
    }

    /**
     * Java picks among the three overloads at compile time from the declared type of the response
     * argument, so the model class a handler parses decides which of these rules apply. For this
     * one: with no listener nothing happens, not even the login prompt. A response that has a
     * message and reports access denied starts askUserToLogin, and the listener gets no call. Any
     * other response with a message yields generic_error_message. A null response, or one without
     * a message, yields loading_error.
     */
    private void handleErrors(final Callback listener, BaseResponse baseResponse, String errorMessage) {
        if (listener != null) {
            if (baseResponse != null && baseResponse.hasMessage()) {
                if (baseResponse.isAccessDenied()) {
                    askUserToLogin();
                } else
                    listener.onFailure(context.getString(R.string.generic_error_message));
            } else {
                listener.onFailure(context.getString(R.string.loading_error));
            }
        }
    }

    /**
     * Unlike the BaseResponse variant there is no hasMessage gate. Any non-null response is
     * checked only for access denied, which prompts login with no listener call, and otherwise
     * gives generic_error_message. A null response gives loading_error. A null listener again
     * skips everything.
     */
    private void handleErrors(final Callback listener, BaseV2Response baseResponse, String errorMessage) {
        if (listener != null) {
            if (baseResponse != null) {
                if (baseResponse.isAccessDenied())
                    askUserToLogin();
                else
                    listener.onFailure(context.getString(R.string.generic_error_message));
            } else {
                listener.onFailure(context.getString(R.string.loading_error));
            }
        }
    }

    /**
     * Gives priority to the supplied text. A non-empty errorMessage, for example a throwable
     * message such as "timeout", reaches the listener unchanged and the response is not examined.
     * Only when errorMessage is not a valid string are the response checks made: access denied
     * opens the login prompt without a listener call, another response gives loading_error, and a
     * null response gives generic_error_message. Callers that pass "" therefore always get the
     * response checks.
     */
    private void handleErrors(final Callback listener, BaseSlingResponse baseResponse, String errorMessage) {
        if (listener != null) {
            if (!Utility.isValidString(errorMessage)) {
                if (baseResponse != null) {
                    if (baseResponse.isAccessDenied())
                        askUserToLogin();
                    else
                        listener.onFailure(context.getString(R.string.loading_error));
                } else {
                    listener.onFailure(context.getString(R.string.generic_error_message));
                }
            } else
                listener.onFailure(errorMessage);
        }
    }

    /**
     * Picks between a dialog and an immediate redirect. When the activity is present and not
     * finishing, the dialog is posted with runOnUiThread so that it is shown on the main thread,
     * whatever thread the callback runs on. Otherwise a toast is shown, the session is cleared
     * through ShowAndTell, and LoginActivity starts at once.
     */
    private void askUserToLogin() {
        if (context != null && context instanceof ShowTellBaseActivity && !context.isFinishing())
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    displaySessionExpiredDialog();
                }
            });
        else {
            // The fallback runs without waiting for user input, so the toast is the only notice
            // the user gets that the session ended.
            context.displayShortToast(context.getString(R.string.error_session_expired));
            ShowAndTell.getInstance().logOut();
            // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so
            // pressing back on the login screen cannot return to screens of the expired session.
            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * The dialog itself changes nothing. The logout and the jump to login happen only when the
     * button is tapped, and the context field is read again at that moment, so the activity used
     * is whichever one is current then.
     */
    private void displaySessionExpiredDialog() {
        context.displayJustAlertDialog(context, context.getString(R.string.error_session_expired),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (context != null) {
                            ShowAndTell.getInstance().logOut();
                            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }
                });
    }

    /**
     * Shows a plain alert only when the current activity exists and is not finishing. In every
     * other case the message is dropped silently and only the callback, if the caller made one,
     * reports the problem.
     */
    private void displayAlertDialog(final String message) {
        if (context != null && context instanceof ShowTellBaseActivity && !context.isFinishing())
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    context.displayJustAlertDialog(context, message);
                }
            });
    }

    /**
     * Forwards the request parameters and both flags unchanged to ShowTellServices; the flags are
     * not read here. On a successful body the whole LoginResponse goes to the listener.
     */
    public void registerLoginUser(RequestParams requestParams, final boolean isSocialRegister,
                                  final boolean isRegister, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().registerLoginUser(requestParams, isSocialRegister, isRegister, new BaseJsonHttpResponseHandler<LoginResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, LoginResponse response) {
                // A 2xx status counts as success only when the body parses and isSuccess is true;
                // a 2xx body reporting failure goes through handleErrors like an HTTP error.
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during registration");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, LoginResponse response) {
                // Error bodies are parsed too, because parseResponse ignores isFailure, so the
                // server's flags can be read here. They are tested in a fixed order and the first
                // match decides the outcome: invalid account, access denied, the isUserExists
                // flag, then expired app version. Anything else falls back to handleErrors with an
                // empty message.
                if (response != null) {
                    if (response.isNotValidAccount()) {
                        listener.onFailure(context.getString(R.string.invalid_account_error));
                        // Runs after the listener's failure callback, so the caller has seen the
                        // failure before the activity starts its own handling of an inactive
                        // account.
                        context.handleUserNotActivatedError();
                    } else if (response.isAccessDenied())
                        listener.onFailure(context.getString(R.string.unauthorised_access_error));
                    else if (!response.isUserExists())
                        listener.onFailure(context.getString(R.string.user_already_exists));
                    else if (response.isAppVersionExpired()) {
                        listener.onFailure(context.getString(R.string.app_version_expired_msg));
                        // As with the invalid account case, the listener is told first and the
                        // activity's handler for an expired app version runs afterwards.
                        context.handleAppVersionExpiredError();
                    } else
                        handleErrors(listener, response, "");
                } else
                    handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected LoginResponse parseResponse(String rawJsonData, boolean isFailure) {
                // The same Gson mapping serves success and error bodies. Gson returns null for a
                // null or empty body, and the callbacks then treat that as a missing response.
                return new Gson().fromJson(rawJsonData, LoginResponse.class);
            }
        });
    }

    /**
     * Takes no parameters and, unlike most methods here, accepts a null listener, so it can
     * refresh the stored user data without anyone waiting for the result.
     */
    public void getUserInfo(final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getUserInfo(new BaseJsonHttpResponseHandler<LoginResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, LoginResponse response) {
                if (response != null && response.isSuccess()) {
                    // The user data is stored in ShowAndTell before the listener runs, so the
                    // listener already sees the updated user. The profile picture download starts
                    // only after the listener returns.
                    ShowAndTell.getInstance().updateUserInfo(response.getData());
                    if (listener != null)
                        listener.onSuccess(response);
                    // Started on every successful fetch, including when no listener was supplied.
                    ShowAndTell.getInstance().downloadUserProfilePic(context);
                } else
                    handleErrors(listener, response, "Error during login");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, LoginResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected LoginResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, LoginResponse.class);
            }
        });
    }

    /**
     * Local session state is cleared through ShowAndTell only after the server confirms the
     * logout. On any other outcome the local session stays as it is, except on the access-denied
     * path, where the session-expired flow logs out anyway.
     */
    public void logOut(final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().logOut(new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess()) {
                    // The session is cleared before the listener runs, so a listener that
                    // navigates away already finds the user logged out.
                    ShowAndTell.getInstance().logOut();
                    listener.onSuccess(response);
                } else
                    handleErrors(listener, response, "Error during logout");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                // Parsed as BaseResponse, so the BaseResponse overload applies and the failure
                // text comes from string resources rather than from the throwable.
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Success requires a parsed body with isSuccess; every other result goes through the
     * BaseResponse error rules, which use resource texts only.
     */
    public void forgotPassword(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().forgotPassword(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during resetting the password.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Parses into ForgotPasswordResponse, whose flags about the account drive the failure handling
     * below.
     */
    public void getUserPhoneNumber(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getUserPhoneNumber(params, new BaseJsonHttpResponseHandler<ForgotPasswordResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ForgotPasswordResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during resetting the password.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  String rawJsonData, ForgotPasswordResponse response) {
                // Error bodies are examined before the generic rules. A missing user gives
                // error_user_not_found. Otherwise, a user that is not a social user gets the
                // server's own message verbatim. Only a null body, or an existing social user,
                // reaches handleErrors.
                if (response != null && !response.isUserExists())
                    listener.onFailure(context.getString(R.string.error_user_not_found));
                else if (response != null && !response.isSocialUser())
                    listener.onFailure(response.getMessage());
                else
                    handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected ForgotPasswordResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, ForgotPasswordResponse.class);
            }
        });
    }

    /**
     * Sends the photo parameters through the service's updateProfilePic call. The body is checked
     * only for isSuccess and is passed on unchanged.
     */
    public void uploadProfilePhoto(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().updateProfilePic(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during uploading profile photo.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * isActive is passed unchanged to the services call and is not read here. Both directions
     * share one handler and one set of error rules.
     */
    public void activateDeActiveShowTell(RequestParams params, boolean isActive, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().activateDeActiveShowTell(params, isActive, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during uploading profile photo.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Parses into BaseV2Response, so failures use the V2 rules, where any non-null body is checked
     * only for access denied and otherwise gives generic_error_message.
     */
    public void deleteShowTell(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getDeleteShowAndTellURL(params, new BaseJsonHttpResponseHandler<BaseV2Response>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseV2Response response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during uploading profile photo.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseV2Response response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseV2Response parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseV2Response.class);
            }
        });
    }

    /**
     * Result type is STCreateSlideResponse. The listener receives the whole parsed object, so it
     * reads any returned identifiers itself.
     */
    public void createSlide(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().createSlide(params, new BaseJsonHttpResponseHandler<STCreateSlideResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, STCreateSlideResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during uploading profile photo.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, STCreateSlideResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected STCreateSlideResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, STCreateSlideResponse.class);
            }
        });
    }

    /**
     * Same flow as createSlide, but the body is parsed into STCreateInteractivityResponse.
     */
    public void createInteractivity(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().createInteractivity(params, new BaseJsonHttpResponseHandler<STCreateInteractivityResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, STCreateInteractivityResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during uploading profile photo.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, STCreateInteractivityResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected STCreateInteractivityResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, STCreateInteractivityResponse.class);
            }
        });
    }

    /**
     * Registers a new item. On success the whole RegisterShowTellResponse is handed over, and
     * nothing is stored locally.
     */
    public void registerShowTell(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().registerShowTell(params, new BaseJsonHttpResponseHandler<RegisterShowTellResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, RegisterShowTellResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during uploading profile photo.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, RegisterShowTellResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected RegisterShowTellResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, RegisterShowTellResponse.class);
            }
        });
    }

    /**
     * Update call that returns only a BaseResponse status; the BaseResponse error rules apply to
     * every failure.
     */
    public void updateShowTell(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().updateShowTell(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error during uploading profile photo.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Result type is STCreateVideoResponse. As elsewhere, the body must parse and report isSuccess
     * before the listener hears of success.
     */
    public void createVideo(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().createVideo(params, new BaseJsonHttpResponseHandler<STCreateVideoResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, STCreateVideoResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error while uploading video");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, STCreateVideoResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected STCreateVideoResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, STCreateVideoResponse.class);
            }
        });
    }

    /**
     * Query options come from the caller's params. The parsed ShowTellListResponse is handed over
     * without any filtering or paging here.
     */
    public void listShowAndTell(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().listShowAndTell(params, new BaseJsonHttpResponseHandler<ShowTellListResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ShowTellListResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error while getting the list of show&tells");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ShowTellListResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected ShowTellListResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, ShowTellListResponse.class);
            }
        });
    }

    /**
     * Uses the same ShowTellUserListResponse model as the search call below, so both can feed the
     * same list screens.
     */
    public void listShowAndTellByUser(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().listShowAndTellByUser(params, new BaseJsonHttpResponseHandler<ShowTellUserListResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ShowTellUserListResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error while getting the list of show&tells");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ShowTellUserListResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected ShowTellUserListResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, ShowTellUserListResponse.class);
            }
        });
    }

    /**
     * Shares its model with listShowAndTellByUser but calls the service's search endpoint.
     */
    public void listShowAndTellBySearch(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().listShowAndTellBySearch(params, new BaseJsonHttpResponseHandler<ShowTellUserListResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ShowTellUserListResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.loading_error));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ShowTellUserListResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected ShowTellUserListResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, ShowTellUserListResponse.class);
            }
        });
    }

    /**
     * Fetches a single item into EachSTDetailResponse; a non-success body goes through
     * handleErrors for that model type.
     */
    public void getShowAndTellDetails(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getShowAndTellDetails(params, new BaseJsonHttpResponseHandler<EachSTDetailResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, EachSTDetailResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, EachSTDetailResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected EachSTDetailResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, EachSTDetailResponse.class);
            }
        });
    }

    /**
     * isSilentUpdate decides who consumes a successful result: either ShowAndTell stores it, or
     * the listener receives it.
     */
    public void refreshToken(RequestParams params, final boolean isSilentUpdate, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().refreshToken(params, new BaseJsonHttpResponseHandler<LoginResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, LoginResponse response) {
                if (response != null && response.isSuccess()) {
                    // With isSilentUpdate the new token is saved through ShowAndTell and the
                    // listener is not called on success. Failures still reach the listener through
                    // handleErrors, so a silent caller must still pass one that can take failures.
                    if (isSilentUpdate)
                        ShowAndTell.getInstance().updateRefreshToken(response);
                    else
                        listener.onSuccess(response);
                } else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, LoginResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected LoginResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, LoginResponse.class);
            }
        });
    }

    /**
     * One call serves both like and unlike; which one happens depends only on the caller's params.
     */
    public void likeUnLikeST(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().likeUnLikeST(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error while liking Show&Tell");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Result is a plain BaseResponse. User data stored in ShowAndTell is not refreshed here;
     * getUserInfo does that.
     */
    public void updateUserProfile(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().updateUserProfile(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error while liking Show&Tell");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Uses a text handler, so no model is parsed and the raw body string is handed to the listener
     * for the caller to interpret. The JSON body comes from the entity and goes out with the
     * activity context. Any HTTP failure becomes loading_error, which bypasses handleErrors and
     * its login prompt.
     */
    public void getOTP(StringEntity entity, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getOTP(context, entity, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String rawJsonData, Throwable throwable) {
                listener.onFailure(context.getString(R.string.loading_error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonData) {
                // An empty or otherwise invalid body is reported as loading_error even with a 2xx
                // status.
                if (Utility.isValidString(rawJsonData))
                    listener.onSuccess(rawJsonData);
                else
                    listener.onFailure(context.getString(R.string.loading_error));
            }
        });
    }

    /**
     * Only reports the server result. Unlike logOut it does not clear the local session, so the
     * caller handles what happens after a deleted account.
     */
    public void deleteAccount(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().deleteAccount(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error in deleting the account.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Reuses BaseResponse, whose isOldPWDNotMatching flag is checked on both the success and
     * failure paths.
     */
    public void resetPassword(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().resetPassword(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else if (response != null && response.isOldPWDNotMatching()) {
                    // A wrong current password gets the server's own message instead of a resource
                    // text, whether it arrives with a 2xx status or as an error body.
                    listener.onFailure(response.getMessage());
                } else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                // Same check as on the success path, because the server may report a password
                // mismatch with an error status as well.
                if (response != null && response.isOldPWDNotMatching()) {
                    listener.onFailure(response.getMessage());
                } else {
                    handleErrors(listener, response, throwable.getLocalizedMessage());
                }
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Plain status check; a non-success body or HTTP error follows the BaseResponse rules.
     */
    public void checkPhoneNumber(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().checkPhoneNumber(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * The non-success branch of a 2xx response reports generic_error_message directly instead of
     * calling handleErrors, so an access-denied body on that path does not open the login prompt.
     */
    public void downloadFAQs(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().downloadFAQs(params, new BaseJsonHttpResponseHandler<FAQResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                                  FAQResponse faqResponse) {
                if (faqResponse != null && faqResponse.isSuccess())
                    listener.onSuccess(faqResponse);
                else
                    listener.onFailure(context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  String rawJsonData, FAQResponse faqResponse) {
                handleErrors(listener, faqResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected FAQResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, FAQResponse.class);
            }
        });
    }

    /**
     * No isSuccess check here: any body that parses to a non-null AppUpdateInfo counts as success.
     * Both failure paths pass a null message, so the caller cannot show a reason.
     */
    public void getAppUpdateInfo(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getAppUpdateInfo(params, new BaseJsonHttpResponseHandler<AppUpdateInfo>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AppUpdateInfo appUpdateResponse) {
                if (appUpdateResponse != null)
                    listener.onSuccess(appUpdateResponse);
                else
                    listener.onFailure(null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AppUpdateInfo appUpdateResponse) {
                listener.onFailure(null);
            }

            @Override
            protected AppUpdateInfo parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, AppUpdateInfo.class);
            }
        });

    }

    /**
     * Calls the service's getReports and parses into STReportResponse; error handling is the
     * shared rule set for that type.
     */
    public void getSTReports(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getReports(params, new BaseJsonHttpResponseHandler<STReportResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, STReportResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error while listing reports.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, STReportResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected STReportResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, STReportResponse.class);
            }
        });
    }

    /**
     * Takes no parameters; the service decides what identifies the current user.
     */
    public void getBlockedUsers(final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getBlockedUsers(new BaseJsonHttpResponseHandler<BlockedUserResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BlockedUserResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BlockedUserResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BlockedUserResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BlockedUserResponse.class);
            }
        });
    }

    /**
     * Parses into BaseResponse, so failures show resource texts only and access denied starts the
     * login prompt.
     */
    public void unblockUser(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().unblockUser(params, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Asks the service for an allocation and returns the BaseV2Response as is; the caller reads
     * the allocated value from it.
     */
    public void createAllocationID(final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getAllocateIdURL(new BaseJsonHttpResponseHandler<BaseV2Response>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseV2Response response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseV2Response response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseV2Response parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseV2Response.class);
            }
        });
    }

    /**
     * Parses into BaseV2Response, so every failure uses the V2 error rules.
     */
    public void createStreamV2(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getStreamURL(params, new BaseJsonHttpResponseHandler<BaseV2Response>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseV2Response response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseV2Response response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseV2Response parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseV2Response.class);
            }
        });
    }

    /**
     * Same V2 flow as createStreamV2, against the service's slide call.
     */
    public void createSlideV2(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getSlideURL(params, new BaseJsonHttpResponseHandler<BaseV2Response>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseV2Response response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseV2Response response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseV2Response parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseV2Response.class);
            }
        });
    }

    /**
     * Same V2 flow, against the service's interactivity call.
     */
    public void createActionV2(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getInteractivityURL(params, new BaseJsonHttpResponseHandler<BaseV2Response>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseV2Response response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseV2Response response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseV2Response parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseV2Response.class);
            }
        });
    }

    /**
     * Sends both a JSON entity and request params, along with the activity, to the service; the
     * response still follows the V2 rules.
     */
    public void createSNTMetadataV2(StringEntity entity, RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getSNTMetadataURL(context, entity, params, new BaseJsonHttpResponseHandler<BaseV2Response>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseV2Response response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseV2Response response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseV2Response parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseV2Response.class);
            }
        });
    }

    /**
     * Same V2 flow, against the service's picture call.
     */
    public void createSNTPicV2(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getSNTPicURL(params, new BaseJsonHttpResponseHandler<BaseV2Response>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseV2Response response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseV2Response response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseV2Response parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseV2Response.class);
            }
        });
    }

    /**
     * Same V2 parsing and error rules as the other V2 calls; it differs only in the
     * synchronous-mode override below.
     */
    public void createSaveAndConfirmV2(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getSaveAndConfirmURL(params, new BaseJsonHttpResponseHandler<BaseV2Response>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseV2Response response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseV2Response response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseV2Response parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseV2Response.class);
            }

            // Makes the handler report asynchronous mode to loopj, so results are delivered
            // through the handler's looper rather than directly on the thread that ran the
            // request.
            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
        });
    }

    /**
     * Sends a JSON entity together with the activity context; the parsed
     * CreateMediaTemplateResponse goes to the listener on success.
     */
    public void createMediaTemplate(StringEntity entity, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().createMediaTemplate(context, entity, new BaseJsonHttpResponseHandler<CreateMediaTemplateResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CreateMediaTemplateResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CreateMediaTemplateResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected CreateMediaTemplateResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, CreateMediaTemplateResponse.class);
            }
        });
    }

    /**
     * Uploads to the caller-supplied URL. A text handler is used and its body is ignored: success
     * reports null and failure reports a null message, so only the outcome reaches the caller.
     */
    public void uploadTemplate(String fileURL, RequestParams requestParams, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().uploadTemplate(fileURL, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String rawJsonData, Throwable throwable) {
                listener.onFailure(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonData) {
                listener.onSuccess(null);
            }
        });
    }

    /**
     * Parsed as BaseSlingResponse, so the Sling overload of handleErrors applies, which forwards
     * any non-empty message unchanged.
     */
    public void checkForMediaTemplate(StringEntity entity, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().checkForMediaTemplate(context, entity, new BaseJsonHttpResponseHandler<BaseSlingResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseSlingResponse response) {
                // Two server states get their own alert before a null failure: a missing media
                // template and a user not authorised. The dialog carries the explanation, so the
                // listener gets no text.
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else if (response != null && response.isFileNotExists()) {
                    displayAlertDialog(context.getString(R.string.media_template_not_found));
                    listener.onFailure(null);
                } else if (response != null && response.isUserNotAuthorised()) {
                    displayAlertDialog(context.getString(R.string.rxsling_not_authorised_msg));
                    listener.onFailure(null);
                } else
                    handleErrors(listener, response, context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseSlingResponse response) {
                // The throwable's message, when non-empty, is shown as is, before any check of the
                // response.
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseSlingResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseSlingResponse.class);
            }
        });
    }

    /**
     * Parses into LocationReportResponse; the listener receives it only when isSuccess holds.
     */
    public void loadMapData(RequestParams params, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().loadMapData(params, new BaseJsonHttpResponseHandler<LocationReportResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, LocationReportResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error while listing reports.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, LocationReportResponse response) {
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected LocationReportResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, LocationReportResponse.class);
            }
        });
    }

    /**
     * Takes no parameters. The parsed CategoryResponse is passed on as is when isSuccess holds.
     */
    public void getCategories(final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().getCategories(new BaseJsonHttpResponseHandler<CategoryResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                                  CategoryResponse categoryResponse) {
                if (categoryResponse != null && categoryResponse.isSuccess())
                    listener.onSuccess(categoryResponse);
                else
                    handleErrors(listener, categoryResponse, "Error while listing reports.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  String rawJsonData, CategoryResponse categoryResponse) {
                handleErrors(listener, categoryResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected CategoryResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, CategoryResponse.class);
            }
        });
    }

    /**
     * Fills the language list in ShowAndTell without ever notifying the callback, which is used
     * only for the offline check. Because the failure path passes a null listener, and every
     * handleErrors overload returns at once when the listener is null, failures are silent too.
     */
    public void loadLanguages(final Callback callback) {

        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getLanguagesList(new BaseJsonHttpResponseHandler<LanguageResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, LanguageResponse languageResponse) {
                // The list is replaced only when the call succeeded and the server reports
                // languages available; otherwise the earlier list, if any, stays.
                if (languageResponse != null && languageResponse.isSuccess() && languageResponse.areLanguagesAvailable())
                    ShowAndTell.getInstance().setLanguagesList(languageResponse.getData());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  String rawJsonData, LanguageResponse languageResponse) {
                handleErrors(null, languageResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected LanguageResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, LanguageResponse.class);
            }
        });
    }

    /**
     * isSettingData is passed unchanged to the service together with the params; a successful
     * result of either kind arrives as TemplateOptionsResponse.
     */
    public void saveGetTemplateOptions(boolean isSettingData, RequestParams requestParams, final Callback listener) {

        if (!isConnectedToInternet(listener))
            return;

        getShowTellServices().saveGetTemplateOptions(isSettingData, requestParams, new BaseJsonHttpResponseHandler<TemplateOptionsResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, TemplateOptionsResponse response) {
                if (response != null && response.isSuccess())
                    listener.onSuccess(response);
                else
                    handleErrors(listener, response, "Error while listing reports.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, TemplateOptionsResponse response) {
                // The failure path passes listener to handleErrors, so the caller also gets a
                // callback when the HTTP request fails.
                handleErrors(listener, response, throwable.getLocalizedMessage());
            }

            @Override
            protected TemplateOptionsResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, TemplateOptionsResponse.class);
            }
        });
    }

    /**
     * Note the parameter order here, params before the flag, which differs from
     * saveGetTemplateOptions; both values go unchanged to the service.
     */
    public void saveKeyAndToggleCP(RequestParams requestParams, boolean isSettingData, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().saveKeyAndToggleCP(requestParams, isSettingData, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.isSuccess())
                    callback.onSuccess(baseResponse);
                else
                    handleErrors(callback, baseResponse, "Error while listing reports.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse baseResponse) {
                handleErrors(callback, baseResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }

        });
    }

    /**
     * Plain BaseResponse call with the usual success check and BaseResponse error rules.
     */
    public void endpointProtection(RequestParams requestParams, final Callback callback) {

        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().endpointProtection(requestParams, new BaseJsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.isSuccess())
                    callback.onSuccess(baseResponse);
                else
                    handleErrors(callback, baseResponse, "Error while listing reports.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseResponse baseResponse) {
                handleErrors(callback, baseResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseResponse.class);
            }
        });
    }

    /**
     * Reports a photo download to the photo's own download link. The handlers only call the
     * library defaults, so after the offline check the callback is never invoked.
     */
    public void updateDownloadToUnSplash(final Photo photo, String clientId, final Callback callback) {

        if (!isConnectedToInternet(callback))
            return;

        RequestParams requestParams = new RequestParams();
        // The client id travels as a request parameter, so it is sent with the request to the
        // built URL.
        requestParams.put("client_id", clientId);

        // The URL is the photo's self link with "/download" appended; for example a self link
        // ending in /photos/X becomes /photos/X/download. photo, its links and the self link must
        // be non-null here.
        getShowTellServices().updateDownloadToUnSplash(photo.getLinks().getSelf() + "/download",
                requestParams, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                    }
                });
    }

    /**
     * Uses a JSON object handler, so no model class is involved and the listener receives the raw
     * JSONObject.
     */
    public void createVDetail(StringEntity entity, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().createVDetail(context, entity, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Called after the library's default handling of the same result.
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The failure text is the throwable's localized message, which can be null when
                // the throwable has none.
                callback.onFailure(throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * isJSON is passed unchanged to the service with the entity. Success is gated by
     * isValidResponse rather than isSuccess.
     */
    public void validateSNTUser(StringEntity entity, boolean isJSON, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().validateSNTUser(context, isJSON, entity, new BaseJsonHttpResponseHandler<ValidateSNTUser>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ValidateSNTUser validateSNTUser) {
                // A body that parses but fails isValidResponse goes to handleErrors with an empty
                // message, so that model's own response checks decide the text.
                if (validateSNTUser != null && validateSNTUser.isValidResponse())
                    callback.onSuccess(validateSNTUser);
                else
                    handleErrors(callback, validateSNTUser, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  String rawJsonData, ValidateSNTUser validateSNTUser) {
                handleErrors(callback, validateSNTUser, throwable.getLocalizedMessage());
            }

            @Override
            protected ValidateSNTUser parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, ValidateSNTUser.class);
            }

        });
    }

    /**
     * Separates valid responses into success with data and several no-report outcomes; only a null
     * or invalid body goes to handleErrors.
     */
    public void getAuthorReport(StringEntity entity, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getAuthorReport(context, entity, new BaseJsonHttpResponseHandler<AuthorReport>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AuthorReport authorReport) {
                if (authorReport != null && authorReport.isValidResponse()) {
                    // Within a valid response the first matching case wins: success with data,
                    // report not available, user not privileged, then any other state. Each
                    // failure both calls the callback and shows the same text in an alert, so the
                    // user is told even if the caller shows nothing.
                    if (authorReport.isSuccess() && authorReport.hasData())
                        callback.onSuccess(authorReport);
                    else if (authorReport.isReportNotAvailable()) {
                        callback.onFailure(context.getString(R.string.no_reports_found));
                        displayAlertDialog(context.getString(R.string.no_reports_found));
                    } else if (authorReport.isUserNotPrivileged()) {
                        callback.onFailure(context.getString(R.string.cp_disabled_message));
                        displayAlertDialog(context.getString(R.string.cp_disabled_message));
                    } else {
                        callback.onFailure(context.getString(R.string.no_reports_found));
                        displayAlertDialog(context.getString(R.string.no_reports_found));
                    }
                } else
                    handleErrors(callback, authorReport, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AuthorReport authorReport) {
                handleErrors(callback, authorReport, throwable.getLocalizedMessage());
            }

            @Override
            protected AuthorReport parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, AuthorReport.class);
            }

        });
    }

    /**
     * Same shape as getAuthorReport, except that there is no separate report-not-available case;
     * every state that is neither a success with data nor unprivileged is reported as no reports
     * found.
     */
    public void getAuthorReportDetails(StringEntity entity, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getAuthorReportDetails(context, entity, new BaseJsonHttpResponseHandler<AuthorReportDetails>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AuthorReportDetails authorReport) {
                if (authorReport != null && authorReport.isValidResponse()) {
                    if (authorReport.isSuccess() && authorReport.isDataAvailable())
                        callback.onSuccess(authorReport);
                    else if (authorReport.isUserNotPrivileged()) {
                        callback.onFailure(context.getString(R.string.cp_disabled_message));
                        displayAlertDialog(context.getString(R.string.cp_disabled_message));
                    } else {
                        callback.onFailure(context.getString(R.string.no_reports_found));
                        displayAlertDialog(context.getString(R.string.no_reports_found));
                    }
                } else
                    handleErrors(callback, authorReport, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AuthorReportDetails authorReport) {
                handleErrors(callback, authorReport, throwable.getLocalizedMessage());
            }

            @Override
            protected AuthorReportDetails parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, AuthorReportDetails.class);
            }

        });
    }

    /**
     * A valid response without user info is reported as no_reports_found, without a dialog, unlike
     * the report calls above.
     */
    public void getAuthorInfo(StringEntity entity, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getAuthorInfo(context, entity, new BaseJsonHttpResponseHandler<AuthorInfoResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AuthorInfoResponse authorInfoResponse) {
                if (authorInfoResponse != null && authorInfoResponse.isValidResponse()) {
                    if (authorInfoResponse.isUserInfoAvailable())
                        callback.onSuccess(authorInfoResponse);
                    else
                        callback.onFailure(context.getString(R.string.no_reports_found));
                } else
                    handleErrors(callback, authorInfoResponse, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AuthorInfoResponse authorInfoResponse) {
                handleErrors(callback, authorInfoResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected AuthorInfoResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, AuthorInfoResponse.class);
            }

        });
    }

    /**
     * Parsed as BaseSlingResponse. The empty message passed on a non-success body makes the Sling
     * overload inspect the response instead of forwarding text.
     */
    public void sendSNTDetailsToSling(StringEntity entity, boolean isJSON, RequestParams requestParams, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().sendSNTDetailsToSling(context, isJSON, entity, requestParams, new BaseJsonHttpResponseHandler<BaseSlingResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseSlingResponse baseSlingResponse) {
                if (baseSlingResponse != null && baseSlingResponse.isSuccess())
                    callback.onSuccess(baseSlingResponse);
                else
                    handleErrors(callback, baseSlingResponse, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseSlingResponse baseSlingResponse) {
                handleErrors(callback, baseSlingResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected BaseSlingResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, BaseSlingResponse.class);
            }

        });
    }

    /**
     * Unlike the team call below there is no isValidResponse gate: any non-null body goes through
     * the success, unprivileged and no-team checks, and only a null body reaches handleErrors.
     */
    public void getManagers(StringEntity entity, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getManagers(context, entity, new BaseJsonHttpResponseHandler<ManagerTeam>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ManagerTeam managerTeam) {
                if (managerTeam != null) {
                    // Success needs both isSuccess and at least one manager according to
                    // areManagersAvailable. An empty team is a failure with a no_team_found alert.
                    if (managerTeam.isSuccess() && managerTeam.areManagersAvailable())
                        callback.onSuccess(managerTeam);
                    else if (managerTeam.isUserNotPrivileged()) {
                        callback.onFailure(context.getString(R.string.cp_disabled_message));
                        displayAlertDialog(context.getString(R.string.cp_disabled_message));
                    } else {
                        callback.onFailure(context.getString(R.string.no_team_found));
                        displayAlertDialog(context.getString(R.string.no_team_found));
                    }
                } else
                    handleErrors(callback, managerTeam, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  String rawJsonData, ManagerTeam managerTeam) {
                handleErrors(callback, managerTeam, throwable.getLocalizedMessage());
            }

            @Override
            protected ManagerTeam parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, ManagerTeam.class);
            }
        });
    }

    /**
     * Both flags are passed unchanged to the service's team call with the entity. The result is
     * classified like getManagers, but only after isValidResponse holds.
     */
    public void getTeamReport(boolean isPublish, boolean isGetMyTeam, StringEntity entity, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getTeamMembers(context, isPublish, isGetMyTeam, entity, new BaseJsonHttpResponseHandler<TeamDetails>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, TeamDetails teamDetails) {
                if (teamDetails != null && teamDetails.isValidResponse()) {
                    if (teamDetails.isSuccess() && teamDetails.isTeamAvailable())
                        callback.onSuccess(teamDetails);
                    else if (teamDetails.isUserNotPrivileged()) {
                        callback.onFailure(context.getString(R.string.cp_disabled_message));
                        displayAlertDialog(context.getString(R.string.cp_disabled_message));
                    } else {
                        callback.onFailure(context.getString(R.string.no_team_found));
                        displayAlertDialog(context.getString(R.string.no_team_found));
                    }
                } else
                    handleErrors(callback, teamDetails, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, TeamDetails teamDetails) {
                handleErrors(callback, teamDetails, throwable.getLocalizedMessage());
            }

            @Override
            protected TeamDetails parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, TeamDetails.class);
            }
        });
    }

    /**
     * Unlike the author report, a missing report here is a failure without a dialog. Only the
     * unprivileged case also shows an alert.
     */
    public void getTokenReportSummary(StringEntity entity, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getTokenReportURL(context, entity, new BaseJsonHttpResponseHandler<TokenReportResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, TokenReportResponse tokenReportResponse) {
                if (tokenReportResponse != null && tokenReportResponse.isSuccess() && tokenReportResponse.hasData())
                    callback.onSuccess(tokenReportResponse);
                else if (tokenReportResponse != null && tokenReportResponse.isReportNotAvailable())
                    callback.onFailure(context.getString(R.string.no_reports_found));
                else if (tokenReportResponse != null && tokenReportResponse.isUserNotPrivileged()) {
                    callback.onFailure(context.getString(R.string.cp_disabled_message));
                    displayAlertDialog(context.getString(R.string.cp_disabled_message));
                } else
                    handleErrors(callback, tokenReportResponse, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, TokenReportResponse tokenReportResponse) {

                // An error body with a message has that server text shown directly; only a body
                // without a message, or none at all, goes through handleErrors.
                if (tokenReportResponse != null && tokenReportResponse.hasMessage())
                    callback.onFailure(tokenReportResponse.getMessage());
                else
                    handleErrors(callback, tokenReportResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected TokenReportResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, TokenReportResponse.class);
            }
        });
    }

    /**
     * Same classification as the token report, minus the unprivileged case. The data is
     * post-processed before it is handed over.
     */
    public void getMediaCastReports(StringEntity entity, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getMediaCastReportURL(context, entity, new BaseJsonHttpResponseHandler<MediaCastReportResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MediaCastReportResponse mediaCastReportResponse) {
                if (mediaCastReportResponse != null && mediaCastReportResponse.isSuccess() && mediaCastReportResponse.hasData()) {
                    // hasData is checked first, so getData is read only when data is reported.
                    // formOverAll runs before the callback, so consumers receive the data after
                    // that step, on whichever thread delivers onSuccess.
                    mediaCastReportResponse.getData().formOverAll();
                    callback.onSuccess(mediaCastReportResponse);
                } else if (mediaCastReportResponse != null && mediaCastReportResponse.isReportNotAvailable()) {
                    callback.onFailure(context.getString(R.string.no_reports_found));
                } else
                    handleErrors(callback, mediaCastReportResponse, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MediaCastReportResponse mediaCastReportResponse) {
                // As in the token report, a server message in the error body takes priority over
                // the generic rules.
                if (mediaCastReportResponse != null && mediaCastReportResponse.hasMessage())
                    callback.onFailure(mediaCastReportResponse.getMessage());
                else
                    handleErrors(callback, mediaCastReportResponse, throwable.getLocalizedMessage());
            }

            @Override
            protected MediaCastReportResponse parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, MediaCastReportResponse.class);
            }
        });
    }

    /**
     * The file handler writes the downloaded body into the given file. Success is confirmed by
     * checking that the file exists, and every failure gives generic_error_message, whatever the
     * cause.
     */
    public void downloadFile(String filePath, File file, final Callback callback) {
        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().downloadFile(filePath, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // The file object given here comes from the handler. A 2xx response that leaves no
                // file behind is still reported as a failure.
                if (file != null && file.exists())
                    callback.onSuccess(file);
                else
                    callback.onFailure(context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                callback.onFailure(context.getString(R.string.generic_error_message));
            }
        });
    }

    /**
     * Parses into PostConverterData and handles every result here, without handleErrors, so this
     * call never opens the login prompt.
     */
    public void postConvertOptions(RequestParams requestParams, final Callback callback) {

        if (!isConnectedToInternet(callback))
            return;

        getShowTellServices().getConvertURL(requestParams, new BaseJsonHttpResponseHandler<PostConverterData>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, PostConverterData postConverterData) {
                // A null body fails with the generic string. Otherwise success depends only on
                // isSuccess, and the server's message is passed as the failure text.
                if (postConverterData != null && postConverterData.isSuccess())
                    callback.onSuccess(postConverterData);
                else if (postConverterData != null)
                    callback.onFailure(postConverterData.getMessage());
                else
                    callback.onFailure(context.getString(R.string.generic_error_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, PostConverterData postConverterData) {
                // An error body with a valid message has that message shown; anything else,
                // including an unparsed body, gives generic_error_message.
                if (postConverterData != null && Utility.isValidString(postConverterData.getMessage()))
                    callback.onFailure(postConverterData.getMessage());
                else
                    callback.onFailure(context.getString(R.string.generic_error_message));
            }

            @Override
            protected PostConverterData parseResponse(String rawJsonData, boolean isFailure) {
                return new Gson().fromJson(rawJsonData, PostConverterData.class);
            }

        });

    }

}

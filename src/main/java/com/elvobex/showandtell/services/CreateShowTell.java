/*
 * Creates a show-and-tell in stages: it zips the package, sends three creation requests (slide,
 * video, interactivity) and then registers the show-and-tell with the three codes the server
 * returned. Results are gathered in successList and errorList, and handleResults acts once every
 * request in a round has answered. A non-cancelable progress dialog with a maximum of 4 tracks the
 * three requests plus registration, and its Retry button resends only the failed requests. The
 * Builder creates the instance; setEachShowTell must be called before start, which resets state
 * and begins zipping. The outcome reaches the caller through ShowTellCreatedListener.
 */
package com.elvobex.showandtell.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.ProgressBarStatusBinding;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.models.STCreateInteractivityResponse;
import com.elvobex.showandtell.models.STCreateSlideResponse;
import com.elvobex.showandtell.models.STCreateVideoResponse;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.Utility;

import java.util.HashMap;

public class CreateShowTell {

    private ShowTellBaseActivity context;

    /**
     * These three keys serve as map keys in successList and errorList and also as the parameter
     * names of the registration request.
     */
    private final String CREATE_SLIDE = "slideCode";
    private final String CREATE_VIDEO = "streamCode";
    private final String CREATE_INTERACTIVITY = "interactivityCode";
    /**
     * successList keeps the code returned by each successful request across retry rounds, while
     * errorList holds only the current round's failed keys; its values are never read.
     */
    private HashMap<String, String> successList, errorList;
    private EachShowAndTell eachShowAndTell;
    private static final int RETRY_LIMIT = 3;
    /**
     * Starts at 1, so with RETRY_LIMIT 3 two retries are allowed: 1→2, 2→3, and then 3 equals the
     * limit. Registration reuses this counter after handleResults sets it back to 1.
     */
    private int noOfRetries = 1;
    private AlertDialog progressDialog;
    private ProgressBarStatusBinding progressBarStatusBinding;
    private ShowTellCreatedListener showTellCreatedListener;

    /**
     * Private so that only the Builder creates instances; the dialog is inflated here, before any
     * request is sent.
     */
    private CreateShowTell(ShowTellBaseActivity context) {
        this.context = context;
        initialiseProgressView();
        successList = new HashMap<>();
        errorList = new HashMap<>();
    }

    /**
     * The retry button must be made visible again because enableMaxRetryReachedView hides it;
     * successList is empty at this point, so the progress bar returns to 0.
     */
    private void reset() {
        successList = new HashMap<>();
        errorList = new HashMap<>();
        noOfRetries = 1;
        progressBarStatusBinding.buttonControlsView.setVisibility(View.GONE);
        progressBarStatusBinding.retryButton.setVisibility(View.VISIBLE);
        progressBarStatusBinding.progressBarStatus.setProgress(successList.size());
    }

    /**
     * Creation requests start only after zipping succeeds; a zip failure goes straight to the
     * caller's listener before the dialog is ever shown.
     */
    private void startZipping() {
        eachShowAndTell.zipPackage(context, new Callback() {
            @Override
            public void onSuccess(Object object) {
                initShowTellCreationProcess();
            }

            @Override
            public void onFailure(String errorMessage) {
                showTellCreatedListener.onShowTellCreateFailure(errorMessage);
            }
        });
    }

    /**
     * Requires the context to be a SaveShareActivity, because of the cast.
     */
    private void displayToast(String msg) {
        ((SaveShareActivity) context).displayShortToast(msg);
    }

    private void initShowTellCreationProcess() {
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_creation_text));
        showProgressBar();
        // Both outcomes lead to handleResults, since each response is only one of the three that
        // must be counted before a decision is made.
        startProcess(getInitialMap(), new ShowTellCreatedListener() {
            @Override
            public void onShowTellCreateSuccess(Object object) {
                handleResults();
            }

            @Override
            public void onShowTellCreateFailure(Object object) {
                handleResults();
            }
        });
    }

    /**
     * Runs after every single response. Example: in round one slide succeeds and the other two
     * fail, so 1 + 2 = 3 and the round is complete with errors, giving the label "Retry(2)". On
     * retry, video succeeds (2 + 0, not complete yet), then interactivity fails (2 + 1 = 3), and
     * Retry is offered again.
     */
    private void handleResults() {
        if (isShowTellRequestCompleted()) {
            if (errorList.size() > 0) {
                progressBarStatusBinding.buttonControlsView.setVisibility(View.VISIBLE);
                progressBarStatusBinding.doneButton.setVisibility(View.GONE);
                progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_creation_error));
                progressBarStatusBinding.retryButton.setText("Retry(" + (RETRY_LIMIT - noOfRetries) + ")");
            } else {
                if (successList.size() == 3) {
                    // Clears the failure state and the counter so registration gets its own fresh
                    // set of attempts.
                    errorList.clear();
                    noOfRetries = 1;
                    registerShowTell();
                }
            }
        } else {
            progressBarStatusBinding.progressBarStatus.setProgress(successList.size());
        }
    }

    /**
     * Invoked from the Retry button once a round has finished with errors.
     */
    private void handleRetries() {
        if (!isRetryLimitReached()) {
            doRetries();
        } else {
            enableMaxRetryReachedView();
        }
    }

    /**
     * Equality is enough because the counter rises only by one, starting from 1.
     */
    private boolean isRetryLimitReached() {
        return noOfRetries == RETRY_LIMIT;
    }

    /**
     * The counter goes up before the resend. The old errorList is passed as the pending keys, and
     * startProcess then replaces the field with a fresh map.
     */
    private void doRetries() {
        noOfRetries++;
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_creation_text));
        startProcess(errorList, new ShowTellCreatedListener() {
            @Override
            public void onShowTellCreateSuccess(Object object) {
                handleResults();
            }

            @Override
            public void onShowTellCreateFailure(Object object) {
                handleResults();
            }
        });
    }

    /**
     * Null params (no successes yet, or an exception while building them) end the flow with a
     * failure. A failed registration calls this method again until the counter reaches the limit,
     * which allows three attempts in total after the reset in handleResults.
     */
    private void registerShowTell() {
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_register_text));
        RequestParams requestParams = getRegisterRequestParams();
        if (requestParams == null) {
            enableMaxRetryReachedView();
            showTellCreatedListener.onShowTellCreateFailure(context.getString(R.string.st_creation_retry_error));
            return;
        }
        ShowTellRequest.getInstance(context).registerShowTell(requestParams, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // Sets the bar to 3 + 1 = 4, which fills it to its maximum.
                progressBarStatusBinding.progressBarStatus.setProgress(successList.size() + 1);
                // The 2000 ms delay keeps the full bar on screen before the dialog is dismissed
                // and the server response is passed to the caller.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressbar();
                        showTellCreatedListener.onShowTellCreateSuccess(object);
                    }
                }, 2000);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isRetryLimitReached()) {
                    enableMaxRetryReachedView();
                    showTellCreatedListener.onShowTellCreateFailure(errorMessage);
                } else {
                    noOfRetries++;
                    registerShowTell();
                }
            }
        });
    }

    /**
     * Leaves Done as the only control; Done resets the state and hides the dialog.
     */
    private void enableMaxRetryReachedView(){
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_creation_retry_error));
        progressBarStatusBinding.buttonControlsView.setVisibility(View.VISIBLE);
        progressBarStatusBinding.doneButton.setVisibility(View.VISIBLE);
        progressBarStatusBinding.retryButton.setVisibility(View.GONE);
    }

    /**
     * Bundles the three server codes with the title, description, categories and options. The
     * picture file is added only when the profile picture string is valid. Any exception while
     * building the params is printed and returns null.
     */
    private RequestParams getRegisterRequestParams() {
        if (successList.size() > 0) {
            try {
                RequestParams params = new RequestParams();
                params.put(CREATE_SLIDE, successList.get(CREATE_SLIDE));
                params.put(CREATE_VIDEO, successList.get(CREATE_VIDEO));
                params.put(CREATE_INTERACTIVITY, successList.get(CREATE_INTERACTIVITY));
                params.put("category", eachShowAndTell.getCategories());

                if (Utility.isValidString(eachShowAndTell.getEachSTProfilePic()))
                    params.put("sntpic", eachShowAndTell.getEachSTProfilePicFile(context));

                params.put("title", eachShowAndTell.getTitle());
                params.put("description", eachShowAndTell.getDesc());
                params.put("options", eachShowAndTell.getEachShowTellOptions().getString());
                return params;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends one request for each key in pendingRequests and ignores its values. A key that matches
     * neither video nor slide falls through to the interactivity request. Each response calls the
     * listener once, and a video failure also shows a toast.
     */
    private void startProcess(HashMap<String, String> pendingRequests, final ShowTellCreatedListener showTellCreatedListener) {
        // The field gets a new map before any request fires, so only this round's failures are
        // collected. When retrying, pendingRequests is the previous error map and stays intact for
        // the loop below.
        errorList = new HashMap<>();
        for (String eachKey : pendingRequests.keySet()) {
            if (eachKey.equalsIgnoreCase(CREATE_VIDEO)) {
                // The flags passed to getRequestParamsFor pick the request type: (true,false) for
                // video here, (false,false) for slide and (false,true) for interactivity.
                ShowTellRequest.getInstance(context).createVideo(eachShowAndTell.getRequestParamsFor(true, false), new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        successList.put(CREATE_VIDEO, ((STCreateVideoResponse) object).getData().getStreamCode());
                        showTellCreatedListener.onShowTellCreateSuccess(null);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        errorList.put(CREATE_VIDEO, "0");
                        showTellCreatedListener.onShowTellCreateFailure(errorMessage);
                        displayToast(errorMessage);
                    }
                });
            } else if (eachKey.equalsIgnoreCase(CREATE_SLIDE)) {
                ShowTellRequest.getInstance(context).createSlide(eachShowAndTell.getRequestParamsFor(false, false), new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        successList.put(CREATE_SLIDE, ((STCreateSlideResponse) object).getData().getSlideCode());
                        showTellCreatedListener.onShowTellCreateSuccess(null);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        errorList.put(CREATE_SLIDE, "0");
                        showTellCreatedListener.onShowTellCreateFailure(errorMessage);
                    }
                });
            } else {
                ShowTellRequest.getInstance(context).createInteractivity(eachShowAndTell.getRequestParamsFor(false, true), new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        successList.put(CREATE_INTERACTIVITY, ((STCreateInteractivityResponse) object).getData().getInteractivityCode());
                        showTellCreatedListener.onShowTellCreateSuccess(null);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        errorList.put(CREATE_INTERACTIVITY, "0");
                        showTellCreatedListener.onShowTellCreateFailure(errorMessage);
                    }
                });
            }
        }
    }

    /**
     * Three is the number of creation requests. Successes from earlier rounds plus this round's
     * failures add up to 3 only when every pending request has answered.
     */
    private boolean isShowTellRequestCompleted() {
        return (successList.size() + errorList.size()) == 3;
    }

    /**
     * Only the keys matter, because startProcess reads the keySet alone.
     */
    private HashMap<String, String> getInitialMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(CREATE_INTERACTIVITY, "");
        map.put(CREATE_VIDEO, "");
        map.put(CREATE_SLIDE, "");
        return map;
    }

    private void initialiseProgressView() {
        progressBarStatusBinding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.progress_bar_status, null));
        // Three creation requests plus the final registration step
        progressBarStatusBinding.progressBarStatus.setMax(4);
        progressBarStatusBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides Retry and Done while a retry is running, so it cannot be started twice
                // from the same view.
                progressBarStatusBinding.buttonControlsView.setVisibility(View.GONE);
                handleRetries();
            }
        });
        progressBarStatusBinding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses hide rather than dismiss, so the same dialog can be shown again on a later
                // start.
                reset();
                hideProgressbar();
            }
        });
        // Non-cancelable, so the user can leave only through Done or through a successful
        // registration, which dismisses the dialog.
        progressDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setView(progressBarStatusBinding.getRoot()).setTitle(R.string.app_name).setCancelable(false).create();
    }

    private void showProgressBar() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    private void hideProgressbar() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
    }

    private void closeProgressbar() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static class Builder {

        private Activity activity = null;
        private CreateShowTell createShowTell;

        public Builder(ShowTellBaseActivity context) {
            activity = context;
            createShowTell = new CreateShowTell(context);
        }

        public Builder setEachShowTell(EachShowAndTell eachShowAndTell) {
            createShowTell.eachShowAndTell = eachShowAndTell;
            return this;
        }

        /**
         * Needs both the show-and-tell set earlier and a non-null listener; otherwise only a toast
         * is shown. reset() runs first, so calling start again begins from a clean state.
         */
        public void start(ShowTellCreatedListener showTellCreatedListener) {
            if (createShowTell != null && createShowTell.eachShowAndTell != null && showTellCreatedListener != null) {
                createShowTell.showTellCreatedListener = showTellCreatedListener;
                createShowTell.reset();
                createShowTell.startZipping();
            } else {
                ((SaveShareActivity) activity).displayShortToast("Please enter the parameters.");
            }
        }

    }

    /**
     * The caller receives the registration response on success and an error message string on
     * failure. The internal per-request listeners pass null on success.
     */
    public interface ShowTellCreatedListener {
        void onShowTellCreateSuccess(Object object);

        void onShowTellCreateFailure(Object object);
    }
}

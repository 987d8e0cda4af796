/*
 * Runs a two-stage job behind a modal progress dialog. First it posts metadata JSON to create a
 * media template, then it uploads the template file to the URL returned by that create call. The
 * Builder sets the mode and the data object, and its start supplies the listener. In create mode
 * the media is first packaged through createMediaTemplate. Four flags (create started/done, upload
 * started/done) are shared by the request callbacks and handleTemplateCreationResponse, which
 * picks the next step from them. A failure offers Retry, a lost network offers only Done, and
 * Cancel or Done end through reset, which reports to the listener.
 */
package com.elvobex.showandtell.services;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.ProgressBarStatusBinding;
import com.elvobex.showandtell.models.CreateMediaTemplateResponse;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import java.io.FileInputStream;

import org.json.JSONObject;

public class CreateSNTTemplate {
    private ShowTellBaseActivity context;
    private EachST eachST;
    private EachShowAndTell eachShowAndTell;
    private ShowTellCreatedListener showTellCreatedListener;
    private CreateMediaTemplateResponse mediaTemplateResponse;

    private boolean isForCreate;
    /**
     * Both counters start at 1 and the limit is 2, so each stage gets one retry. For example, a
     * failed create shows "Retry(1)". Pressing it makes updateRetries raise createRetries to 2,
     * and it also raises uploadRetries because the upload is not done either. The next failure
     * then meets the limit.
     */
    private int createRetries = 1, uploadRetries = 1;
    private final int RETRY_LIMIT = 2;

    /**
     * The started flags stop handleTemplateCreationResponse from sending a request that is already
     * in flight. doRetries clears them so that the unfinished stage can be sent again.
     */
    private boolean isTemplateCreateStarted, isTemplateCreated, isTemplateUploadStarted, isTemplateUploaded;
    private AlertDialog progressDialog;
    private ProgressBarStatusBinding progressBarStatusBinding;

    private ConnectivityManager connectivityManager;

    /**
     * The constructor is reached only through Builder. It inflates the dialog and registers the
     * network callback at once, before any data or listener is set.
     */
    private CreateSNTTemplate(ShowTellBaseActivity context){
        this.context = context;
        initialiseProgressView();
        initialiseConnectionListener();
    }

    private void initialiseConnectionListener() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 24 and later follow the default network. Older versions watch any network that has
        // the internet capability.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    /**
     * Cancels pending requests and unregisters the network callback, then reports. Cancel in
     * create mode reports success(null) only after the alert is dismissed, and Done in create mode
     * reports success directly. In edit mode both Cancel and Done report failure(null).
     */
    private void reset(boolean isCancel) {
        progressBarStatusBinding.progressBarStatus.setProgress(0);
        ShowTellRequest.getInstance(context).cancelAllRequests();
        if (connectivityManager != null)
            connectivityManager.unregisterNetworkCallback(networkCallback);
        if (isCancel && isForCreate){
            context.displayJustAlertDialog(context, context.getString(R.string.st_template_creation_retry_error_next_page), (dialog, which) -> {
                if (showTellCreatedListener != null)
                    showTellCreatedListener.onShowTellCreateSuccess(null);
            });
        }
        else if (!isCancel && isForCreate){
            if (showTellCreatedListener != null)
                showTellCreatedListener.onShowTellCreateSuccess(null);
        }
        else {
            if (showTellCreatedListener != null)
                showTellCreatedListener.onShowTellCreateFailure(null);
        }
    }

    /**
     * Create mode packages the media first and shows the dialog in startZipping. Edit mode goes
     * straight to the metadata post.
     */
    private void start() {
        if (isForCreate)
            startZipping();
        else {
            showProgressBar();
            startCreatingTemplate();
        }
    }

    private void startZipping() {
        showProgressBar();
        eachShowAndTell.createMediaTemplate(context, new Callback() {
            @Override
            public void onSuccess(Object data) {
                startCreatingTemplate();
            }

            @Override
            public void onFailure(String failureError) {
                showTellCreatedListener.onShowTellCreateFailure(failureError);
                // Clearing the listener makes the null checks in reset skip a second report when
                // the user later presses Done.
                showTellCreatedListener = null;
                enableMaxRetryReachedView();
            }
        });
    }

    private void displayToast(String message) {
        context.displayShortToast(message);
    }

    /**
     * This field initializer runs before the constructor body, so the callback exists when
     * initialiseConnectionListener registers it. On a lost network the view changes through
     * runOnUiThread.
     */
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
        }

        @Override
        public void onLost(Network network) {
            context.runOnUiThread(() -> enableMaxRetryReachedView());
        }
    };

    private void handleRetries() {
        if (!isRetryLimitReached())
            doRetries();
        else
            enableMaxRetryReachedView();
    }

    /**
     * Once the template is created, only the upload counter matters, and an upload that has
     * finished never counts as limited. Before that, only createRetries is checked.
     */
    private boolean isRetryLimitReached() {
        if (isTemplateCreated)
            return !isTemplateUploaded && (uploadRetries == RETRY_LIMIT);
        else
            return createRetries == RETRY_LIMIT;
    }

    /**
     * Gives the point to rewind the bar to, on a scale of 5: 4 when both stages are done, 2 when
     * one is done, and 0 otherwise.
     */
    private int getCurrentProgress() {
        if (isTemplateCreated && isTemplateUploaded)
            return 4;
        else if (isTemplateCreated || isTemplateUploaded)
            return 2;
        else
            return 0;
    }

    private void doRetries() {
        updateRetries();

        // Resets the bar to the last completed point before the stage is sent again.
        progressBarStatusBinding.progressBarStatus.setProgress(getCurrentProgress());
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_retry_text));

        if (ShowAndTell.getInstance().isConnectedToInternet()) {
            isTemplateUploadStarted = false;
            isTemplateCreateStarted = false;
            // Since both started flags were just cleared, the handler resumes at the first stage
            // that is not done.
            handleTemplateCreationResponse(isTemplateCreated, isTemplateUploaded);
        }
        else
            enableMaxRetryReachedView();
    }

    private void updateRetries() {
        if (!isTemplateCreated)
            createRetries++;
        if (!isTemplateUploaded)
            uploadRetries++;
    }

    /**
     * Sets the bar to 1 and posts the metadata. Success stores the response and moves the bar from
     * 1 to 2. Failure or an exception reports created=false, and because the started flag is set,
     * the handler then shows the retry or limit view instead of posting again.
     */
    private void startCreatingTemplate() {
        try {
            JSONObject jsonObject = getSNTMetaDataInfo();
            if (jsonObject != null) {
                isTemplateCreateStarted = true;
                progressBarStatusBinding.progressBarStatus.setProgress(1);
                progressBarStatusBinding.progressBarText.setText(context.getString(R.string.template_create_msg));

                ShowTellRequest.getInstance(context).createMediaTemplate(Utility.getMetadataPostBody(jsonObject.toString()), new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        mediaTemplateResponse = (CreateMediaTemplateResponse) data;
                        isTemplateCreated = true;
                        progressBarStatusBinding.progressBarStatus.setProgress(progressBarStatusBinding.progressBarStatus.getProgress() + 1);
                        handleTemplateCreationResponse(true, isTemplateUploaded);
                    }

                    @Override
                    public void onFailure(String failureError) {
                        mediaTemplateResponse = null;
                        isTemplateCreated = false;
                        handleTemplateCreationResponse(false, isTemplateUploaded);
                    }
                });
            }
        } catch(Exception e) {
            isTemplateCreated = false;
            handleTemplateCreationResponse(false, isTemplateUploaded);
        }
    }

    /**
     * Picks the next step from the flags. With created=true, uploaded=false and no upload started,
     * it uploads. With both true, it finishes. Otherwise it shows the limit view if the counters
     * are used up, or the retry view if not.
     */
    private void handleTemplateCreationResponse(boolean templateCreated, boolean templateUploaded) {
        if (!isTemplateCreateStarted && !templateCreated) {
            startCreatingTemplate();
        } else if (!isTemplateUploadStarted && templateCreated && !templateUploaded) {
            startUploadingTemplate();
        } else if (templateCreated && templateUploaded) {
            progressBarStatusBinding.progressBarStatus.setProgress(3);
            // The bar is set to 3, and the success dialog follows 1000 ms later on the current
            // thread's looper.
            new Handler().postDelayed(() -> handleTemplateCreationSuccess(), 1000);
        } else if (isRetryLimitReached())
            enableMaxRetryReachedView();
        else {
            enableRetryView();
        }
    }

    /**
     * Unregisters the network callback so that a later loss cannot switch the closed dialog's
     * view. The listener hears of success only once the alert is dismissed.
     */
    private void handleTemplateCreationSuccess() {
        closeProgressbar();
        if (connectivityManager != null)
            connectivityManager.unregisterNetworkCallback(networkCallback);
        context.displayJustAlertDialog(context, context.getString(R.string.template_create_success_msg), (dialog, which) -> {
            showTellCreatedListener.onShowTellCreateSuccess(null);
        });
    }

    private void enableRetryView() {
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.template_creation_error));
        progressBarStatusBinding.progressBarStatus.setProgress(getCurrentProgress());
        progressBarStatusBinding.cancelButton.setVisibility(View.GONE);
        progressBarStatusBinding.doneButton.setVisibility(View.GONE);
        progressBarStatusBinding.buttonControlsView.setVisibility(View.VISIBLE);
        progressBarStatusBinding.retryButton.setVisibility(View.VISIBLE);

        // The label shows the retries left for the current stage; for example, createRetries 1
        // gives 2 - 1 = "Retry(1)".
        progressBarStatusBinding.retryButton.setText("Retry(" + getRetryCount() + ")");
    }

    private int getRetryCount() {
        // Uses createRetries until the template exists, and uploadRetries after that.
        return RETRY_LIMIT - (!isTemplateCreated ? createRetries : uploadRetries);
    }


    /**
     * Needs a create response that carries an upload URL. It sets the bar to 2, and a successful
     * upload moves it to 3.
     */
    private void startUploadingTemplate() {
        try {
            if (mediaTemplateResponse != null && mediaTemplateResponse.hasURL()) {
                isTemplateUploadStarted = true;
                progressBarStatusBinding.progressBarStatus.setProgress(2);
                progressBarStatusBinding.progressBarText.setText(context.getString(R.string.template_upload_msg));

                RequestParams params = new RequestParams();
                // The file path comes from the object that matches the mode; the edit-mode object
                // needs the context to resolve it.
                FileInputStream fis = new FileInputStream(isForCreate ? eachShowAndTell.getTemplateFilePath() : eachST.getTemplateFilePath(context));
                params.put("file", fis);

                ShowTellRequest.getInstance(context).uploadTemplate(mediaTemplateResponse.getURLToUpload(), params, new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        isTemplateUploaded = true;
                        progressBarStatusBinding.progressBarStatus.setProgress(progressBarStatusBinding.progressBarStatus.getProgress() + 1);
                        handleTemplateCreationResponse(isTemplateCreated, true);
                    }

                    @Override
                    public void onFailure(String failureError) {
                        isTemplateUploaded = false;
                        handleTemplateCreationResponse(isTemplateCreated, false);
                    }
                });
            } else {
                // Marking the upload as started with no URL sends the handler to the retry or
                // limit branch instead of calling this method again in a loop.
                isTemplateUploadStarted = true;
                handleTemplateCreationResponse(isTemplateCreated, false);
            }
        } catch (Exception e){
            isTemplateUploaded = false;
            handleTemplateCreationResponse(isTemplateCreated, false);
        }
    }

    /**
     * Leaves only Done, which calls reset(false). In create mode the message tells the user that
     * the flow continues to the next page.
     */
    private void enableMaxRetryReachedView() {
        progressBarStatusBinding.progressBarText.setText(isForCreate ? context.getString(R.string.st_template_creation_retry_error_next_page) : context.getString(R.string.st_template_creation_retry_error));
        progressBarStatusBinding.cancelButton.setVisibility(View.GONE);
        progressBarStatusBinding.retryButton.setVisibility(View.GONE);
        progressBarStatusBinding.doneButton.setVisibility(View.VISIBLE);
        progressBarStatusBinding.buttonControlsView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the five metadata fields from the object that matches the mode. In edit mode, the
     * author email and the notes come from the ShowAndTell singleton instead. Any exception, such
     * as a null login, returns null.
     */
    private JSONObject getSNTMetaDataInfo() {
        JSONObject metaDataJSON;

        try {
            metaDataJSON = new JSONObject();
            metaDataJSON.put("templateId", isForCreate ? eachShowAndTell.getMediaTemplateID() : eachST.getMediaTemplateID());
            metaDataJSON.put("authorEmailId", isForCreate ? eachShowAndTell.getUserEmailId() : ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
            metaDataJSON.put("notes", isForCreate ? eachShowAndTell.getNotesText() : ShowAndTell.getInstance().getSpeakerNotes(eachST.getMediaTemplateID()));
            metaDataJSON.put("mediaFilename", isForCreate ? eachShowAndTell.getMediaTemplateName() : eachST.getMediaTemplateName());
            metaDataJSON.put("sntUrl", isForCreate ? eachShowAndTell.getShortURL() : eachST.getShortenUrl());
            return metaDataJSON;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initialiseProgressView() {
        // The layout is inflated with no parent, because the dialog hosts it as its view. The
        // bar's maximum of 5 matches the progress values used above.
        progressBarStatusBinding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.progress_bar_status, null));
        progressBarStatusBinding.progressBarStatus.setMax(5);
        progressBarStatusBinding.progressBarStatus.setProgress(0);
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.progress_text_generic));
        progressBarStatusBinding.cancelButton.setVisibility(View.VISIBLE);

        // Hides the button row and shows Cancel again while the retry runs.
        progressBarStatusBinding.retryButton.setOnClickListener((v) -> {
            progressBarStatusBinding.buttonControlsView.setVisibility(View.GONE);
            progressBarStatusBinding.cancelButton.setVisibility(View.VISIBLE);
            handleRetries();
        });

        progressBarStatusBinding.cancelButton.setOnClickListener((v) -> {
            closeProgressbar();
            reset(true);
        });

        progressBarStatusBinding.doneButton.setOnClickListener((v) -> {
            closeProgressbar();
            reset(false);
        });

        // The dialog cannot be cancelled, so it closes only through the Cancel, Done or success
        // paths.
        progressDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setView(progressBarStatusBinding.getRoot())
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .create();
    }

    private void showProgressBar() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    private void closeProgressbar() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public interface ShowTellCreatedListener {
        void onShowTellCreateSuccess(Object data);

        void onShowTellCreateFailure(Object data);
    }

    public static class Builder {

        private CreateSNTTemplate createSNTTemplate;
        private ShowTellBaseActivity activity;

        public Builder(ShowTellBaseActivity context) {
            this.activity = context;
            createSNTTemplate = new CreateSNTTemplate(context);
        }

        public Builder setEachShowTell(EachShowAndTell eachShowAndTell) {
            createSNTTemplate.eachShowAndTell = eachShowAndTell;
            return this;
        }

        public Builder setEachST(EachST eachST) {
            createSNTTemplate.eachST = eachST;
            return this;
        }

        public Builder setForCreate(boolean isForCreate) {
            createSNTTemplate.isForCreate = isForCreate;
            return this;
        }

        public void start(ShowTellCreatedListener callback) {
            // Starts only when the object for the chosen mode and a listener are both present;
            // otherwise it shows a toast and nothing runs. setForCreate must be called before
            // start, because hasValidData reads the mode to choose which object to check.
            if (createSNTTemplate != null && hasValidData() && callback != null) {
                createSNTTemplate.showTellCreatedListener = callback;
                createSNTTemplate.start();
            } else {
                activity.displayShortToast("Please enter the parameters.");
            }
        }

        private boolean hasValidData() {
            return createSNTTemplate.isForCreate ? createSNTTemplate.eachShowAndTell != null : createSNTTemplate.eachST != null;
        }
    }
}

/*
 * Drives the upload of one show-and-tell to the server and reports the outcome to a
 * caller-supplied listener, showing progress in a non-cancelable dialog. Builder.start zips the
 * package, requests an allocation id, subscribes a message-queue consumer under that id, then
 * fires the slide, video, user-action and metadata uploads. Queue messages and HTTP callbacks fill
 * the shared successList and errorList, and handleResults reads their sizes to pick the next step:
 * the profile picture upload at four results, and at five either the retry panel or the
 * save-and-confirm request. A SaveConfirmation queue message ends the run, while the
 * isTaskCancelled flag stops any further steps after a cancel, lost network or exhausted retries.
 */
package com.elvobex.showandtell.services;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.ProgressBarStatusBinding;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.services.rabbitmq.MQCallback;
import com.elvobex.showandtell.services.rabbitmq.MQConsumer;
import com.elvobex.showandtell.services.rabbitmq.MQFactory;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements MQCallback so the consumer created in initRabbitMQ reports connection failures,
 * disconnects and closes back to this instance.
 */
public class CreateShowTellNew implements MQCallback {
    /**
     * Compared for equality against noOfRetries, which starts at 1, so each of the asset retry and
     * the save-and-confirm resend is allowed once before the give-up view appears.
     */
    private static final int RETRY_LIMIT = 2;

    /**
     * Used both by the outside caller, which gets the final result, and internally by startProcess
     * to route each upload's callback into handleResults.
     */
    public interface ShowTellCreatedListener {
        void onShowTellCreateSuccess(Object object);

        void onShowTellCreateFailure(Object object);
    }

    /**
     * Keys for successList and errorList; the first three are matched against resource types sent
     * on the queue, and all of them are used as switch labels in getRequestParams.
     */
    private final String CREATE_SLIDE = "Slide";
    private final String CREATE_VIDEO = "MP4Stream";
    private final String CREATE_AUDIO = "MP3Stream";
    private final String CREATE_INTERACTIVITY = "UserAction";
    private final String CREATE_SNT_PIC = "sntPic";
    private final String CREATE_SNT_METADATA = "sntMetadata";
    private final String CREATE_SNT_SAVE_CONFIRM = "SaveConfirmation";

    private ShowTellBaseActivity context;
    private ConnectivityManager connectivityManager;
    private ProgressBarStatusBinding progressBarStatusBinding;
    private ShowTellCreatedListener showTellCreatedListener;
    private EachShowAndTell eachShowAndTell;
    private AlertDialog progressDialog;
    /**
     * Keyed by upload type so a repeated report for the same type overwrites rather than adds;
     * their combined size is the progress count that handleResults acts on.
     */
    private HashMap<String, String> successList, errorList;
    private int noOfRetries = 1;
    private MQFactory mqFactory;
    private MQConsumer mqConsumer;
    /**
     * Lets finaliseSNTCreation act on just the first confirmation message; doRetries clears it
     * before resending.
     */
    private boolean isSNTFinalised = false;
    /**
     * Once true, handleResults does nothing, so late queue messages or HTTP callbacks cannot move
     * the flow forward after a cancel, network loss or failure view.
     */
    private boolean isTaskCancelled = false;
    /**
     * Chooses which error text enableMaxRetryReachedView shows: true once the save-and-confirm
     * request has been accepted.
     */
    private boolean isSaveAndShareCalled = false;

    /**
     * Private so instances come only from Builder; the network callback is registered here, at
     * build time, before any upload starts.
     */
    private CreateShowTellNew(ShowTellBaseActivity context) {
        this.context = context;
        initialiseProgressView();
        successList = new HashMap<>();
        errorList = new HashMap<>();
        initialiseConnectionListener();

    }

    /**
     * Creates a consumer bound to the allocation id and reports subscribe success or failure
     * through the given callback, which is how initialiseMessagesQueue learns when uploads may
     * begin.
     */
    private void initRabbitMQ(String resourceId, Callback callback) {
        mqFactory = new MQFactory();
        mqConsumer = mqFactory.createConsumer(this, resourceId);
        mqConsumer.setMessageListener(new MQConsumer.MQConsumerListener() {
            @Override
            public void onMessageReceived(String deliveryData) {
                // Posts each delivery to the UI thread because processMessageData updates the
                // progress views and the shared maps.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        processMessageData(deliveryData);
                    }
                });

            }
        });
        mqConsumer.subscribe(new Callback() {
            @Override
            public void onSuccess(Object object) {
                callback.onSuccess(object);

            }

            @Override
            public void onFailure(String object) {
                callback.onFailure(object);
            }
        });
    }

    /**
     * Splits deliveries in two: a SaveConfirmation message ends the run, any other type is counted
     * as an upload result.
     */
    private void processMessageData(String deliveryData) {
        if (Utility.isValidString(deliveryData)) {
            BaseV2Response response = new Gson().fromJson(deliveryData, BaseV2Response.class);
            if(!response.getResourceType().equalsIgnoreCase(CREATE_SNT_SAVE_CONFIRM)) {
                classifyMessageResponse(response);
            }else{
                finaliseSNTCreation(response);
            }

        }
    }

    /**
     * Runs for the SaveConfirmation message. On failure it shows the give-up view and reports the
     * response data; on success it stores the short URL, advances the progress bar, closes the
     * dialog, stops the consumer, drops the network callback and hands the finished object to the
     * listener.
     */
    private void finaliseSNTCreation(BaseV2Response response) {
        if(!isSNTFinalised()) {
            setSNTFinalised(true);
            if (!response.isSuccess()) {
                enableMaxRetryReachedView();
                showTellCreatedListener.onShowTellCreateFailure(response.getData());
                return;
            }
            eachShowAndTell.setShortURL(response.getData());
            // Normal path: four uploads set the bar to 4, saveAndConfirmSNT adds one (5), and this
            // adds the last step to reach the maximum of 6 set in initialiseProgressView.
            progressBarStatusBinding.progressBarStatus.setProgress(progressBarStatusBinding.progressBarStatus.getProgress()+1);
            closeProgressbar();
            if (mqConsumer != null) {
                mqConsumer.stop();
            }
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
            showTellCreatedListener.onShowTellCreateSuccess(eachShowAndTell);
        }
    }

    public void setSNTFinalised(boolean finalised){
        isSNTFinalised = finalised;
    }

    public boolean isSNTFinalised(){
        return isSNTFinalised;
    }

    private void classifyMessageResponse(BaseV2Response response) {

        // For slide, video and user-action uploads this queue message is the only place a success
        // is recorded. Their HTTP success callbacks add nothing to successList and handleResults
        // ignores them.
        if (response.isSuccess()) {
            successList.put(response.getResourceType(), "1");
        } else {
            errorList.put(response.getResourceType(), "0");
        }
        // The response object is passed only to be compared against the type constants in
        // handleResults; it is never one of them, so queue results are always counted.
        handleResults(response, response.isSuccess());

    }


    /**
     * Shared by the cancel and done buttons. It marks the task cancelled, empties both maps,
     * resets the retry count, detaches and stops the consumer, zeroes the bar, cancels outstanding
     * requests and unregisters the network callback.
     */
    private void reset(boolean isFrom) {
        isTaskCancelled = true;
        successList = new HashMap<>();
        errorList = new HashMap<>();
        noOfRetries = 1;
        if(mqConsumer != null){
            mqConsumer.setMessageListener(null);
            mqConsumer.stop();
        }

        // successList was just replaced with an empty map, so this sets the bar to 0.
        progressBarStatusBinding.progressBarStatus.setProgress(successList.size());
        ShowTellRequest.getInstance(context).cancelAllRequests();
        if (connectivityManager != null){
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }

    }

    /**
     * First step of the chain; only a successful zip leads on to the allocation request, and a
     * failure reports to the listener and shows the give-up view.
     */
    private void startZipping() {
        eachShowAndTell.zipPackage(context, new Callback() {
            @Override
            public void onSuccess(Object object) {
                getAllocationId();
            }

            @Override
            public void onFailure(String object) {
                showTellCreatedListener.onShowTellCreateFailure(object);
                enableMaxRetryReachedView();

            }
        });
    }

    private void displayToast(String msg) {
        context.displayShortToast(msg);
    }

    /**
     * Switches the dialog into its running state (cancel visible, retry and done controls hidden)
     * before asking the server for an allocation id.
     */
    private void getAllocationId() {
        progressBarStatusBinding.cancelButton.setVisibility(View.VISIBLE);
        progressBarStatusBinding.buttonControlsView.setVisibility(View.GONE);
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.progress_text_generic));
        showProgressBar();
        ShowTellRequest.getInstance(context).createAllocationID(new Callback() {
            @Override
            public void onSuccess(Object object) {
                initialiseMessagesQueue(object);

            }

            @Override
            public void onFailure(String object) {
                showTellCreatedListener.onShowTellCreateFailure(object);
                enableMaxRetryReachedView();

            }
        });
    }

    /**
     * The callback object is cast to BaseV2Response; its resource id becomes the allocation id
     * sent with every later request and the queue that results arrive on.
     */
    private void initialiseMessagesQueue(Object object) {
        BaseV2Response baseV2Response = (BaseV2Response)object;
        eachShowAndTell.setResourceId(baseV2Response.getResourceId());
        initRabbitMQ(eachShowAndTell.getResourceId(), new Callback() {
            @Override
            public void onSuccess(Object object) {
                initShowTellCreationProcess();

            }

            @Override
            public void onFailure(String object) {
                showTellCreatedListener.onShowTellCreateFailure(object);
                enableMaxRetryReachedView();


            }
        });

    }

    /**
     * Starts the four initial uploads once the queue subscription is live, so no result message
     * can be sent before the consumer listens.
     */
    private void initShowTellCreationProcess() {
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_upload_text));
        startProcess(getInitialMap(), new ShowTellCreatedListener() {
            @Override
            public void onShowTellCreateSuccess(Object object) {
                handleResults(object, true);
            }

            @Override
            public void onShowTellCreateFailure(Object object) {
                handleResults(object, false);
            }
        });
    }

    /**
     * API 24 and above follows the default network; older versions listen to any network with
     * internet capability. Either way only onLost acts.
     */
    private void initialiseConnectionListener() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            connectivityManager.registerNetworkCallback(requestBuilder.build(), networkCallback);
        }

    }

    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {

        }

        // Arrives off the UI thread, so the flag is set at once and the view change is posted to
        // the UI thread.
        @Override
        public void onLost(Network network) {
            isTaskCancelled = true;
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    enableMaxRetryReachedView();

                }
            });
        }
    };

    /**
     * Called from queue messages, HTTP callbacks and retries alike; it reads only the map sizes,
     * so the object matters just for the early return below.
     */
    private void handleResults(Object object, boolean isSuccessFlag) {
        // HTTP successes for slide, video and user action change no count, so they are not handled.
        if (isSuccessFlag && (CREATE_SLIDE.equals(object) || CREATE_VIDEO.equals(object) || CREATE_INTERACTIVITY.equals(object))) {
            return;
        }
        if(!isTaskCancelled) {
            // Five results: with any error the retry panel is shown; with five successes the
            // save-and-confirm step starts. Any other mix of five does nothing.
            if (isShowTellRequestCompleted()) {
                if (errorList.size() > 0 && !isTaskCancelled) {
                    progressBarStatusBinding.cancelButton.setVisibility(View.GONE);
                    progressBarStatusBinding.doneButton.setVisibility(View.GONE);
                    progressBarStatusBinding.retryButton.setVisibility(View.GONE);
                    progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_creation_error));

                    if (!isTaskCancelled) {
                        // With RETRY_LIMIT 2 and noOfRetries starting at 1, the label reads
                        // Retry(1) before any retry and Retry(0) after one.
                        progressBarStatusBinding.retryButton.setText("Retry" + "(" + (RETRY_LIMIT - noOfRetries) + ")");
                        progressBarStatusBinding.retryButton.setVisibility(View.VISIBLE);
                        progressBarStatusBinding.buttonControlsView.setVisibility(View.VISIBLE);
                    }else{
                        progressBarStatusBinding.buttonControlsView.setVisibility(View.GONE);
                        progressBarStatusBinding.cancelButton.setVisibility(View.VISIBLE);

                    }

                } else {
                    // Clears errors and resets the retry count so the single resend in
                    // handleSaveAndConfirmError is counted from 1 again.
                    if(successList.size() == 5){
                        errorList.clear();
                        noOfRetries = 1;
                        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_register_text));
                        saveAndConfirmSNT();
                    }

                }
            }else if (isReadyForSNTPicUpdate()) {
                if(successList.size() == 4){
                    progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_assets_uploaded_msg));

                }

                progressBarStatusBinding.progressBarStatus.setProgress(successList.size());
                updateSNTProfilePic();
            } else {
                progressBarStatusBinding.progressBarStatus.setProgress(successList.size());
                // Below four results only the bar moves; the text changes once two successes are
                // in.
                if(successList.size() >= 2){
                    progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_assets_uploading_msg));

                }
            }
        }
    }

    /**
     * Entered from the retry button. The first press sends the failed uploads again; after one
     * retry noOfRetries equals RETRY_LIMIT and a second press shows the give-up view.
     */
    private void handleRetries() {
        if (!isRetryLimitReached()) {
            doRetries();
        } else {
            enableMaxRetryReachedView();
        }
    }

    private boolean isRetryLimitReached() {
        return noOfRetries == RETRY_LIMIT;
    }

    /**
     * Raises noOfRetries before resending, so if errors remain the next retry panel reads
     * Retry(0).
     */
    private void doRetries() {
        noOfRetries++;
        progressBarStatusBinding.progressBarStatus.setProgress(successList.size());
        progressBarStatusBinding.progressBarText.setText(context.getString(R.string.st_retry_text));
        if (ShowAndTell.getInstance().isConnectedToInternet()) {
            setSNTFinalised(false);
            // Passes the current errorList as the map to resend; startProcess swaps in a fresh
            // errorList before looping, so the loop reads the old failures while new ones land in
            // the new map. Keys matching no upload type are skipped.
            startProcess(errorList, new ShowTellCreatedListener() {
                @Override
                public void onShowTellCreateSuccess(Object object) {

                    handleResults(object, true);
                }

                @Override
                public void onShowTellCreateFailure(Object object) {

                    handleResults(object, false);
                }
            });
        } else {
            // Offline: the maps are unchanged, so with five results handleResults shows the retry
            // panel again, now labelled Retry(0).
            handleResults(null, false);
        }
    }

    /**
     * Unlike the other uploads, both outcomes are recorded here from the HTTP callback, since
     * there is no queue message for the picture.
     */
    private void updateSNTProfilePic() {
        ShowTellRequest.getInstance(context).createSNTPicV2(getRequestParams(CREATE_SNT_PIC, eachShowAndTell), new Callback() {
            @Override
            public void onSuccess(Object object) {
                successList.put(CREATE_SNT_PIC, "1");

                handleResults(object, true);
            }

            @Override
            public void onFailure(String object) {
                errorList.put(CREATE_SNT_PIC, "0");

                handleResults(object, false);
            }
        });
    }

    /**
     * Asks the server to register the finished show-and-tell; the request's success only marks it
     * accepted, and the run ends when the SaveConfirmation queue message reaches
     * finaliseSNTCreation.
     */
    private void saveAndConfirmSNT() {
        try {
            // On the normal path this moves the bar from 4 to 5.
            progressBarStatusBinding.progressBarStatus.setProgress(progressBarStatusBinding.progressBarStatus.getProgress() + 1);
            ShowTellRequest.getInstance(context).createSaveAndConfirmV2(getRequestParams("", eachShowAndTell), new Callback() {
                @Override
                public void onSuccess(Object object) {
                    isSaveAndShareCalled = true;
                    progressBarStatusBinding.cancelButton.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(String object) {
                    isSaveAndShareCalled = false;
                    handleSaveAndConfirmError(object);

                }
            });
        } catch (Exception exp) {
            isSaveAndShareCalled = false;
            handleSaveAndConfirmError(context.getString(R.string.generic_error_message));

        }

    }

    /**
     * With noOfRetries reset to 1 before the first save, a first failure raises it to 2 and
     * resends; a second failure finds the limit reached and reports to the listener.
     */
    private void handleSaveAndConfirmError(String errorMessage) {
        if(isRetryLimitReached()){
            enableMaxRetryReachedView();
            showTellCreatedListener.onShowTellCreateFailure(errorMessage);

        }else {
            noOfRetries++;
            saveAndConfirmSNT();

        }
    }

    /**
     * Terminal view: marks the task cancelled, leaves only the done button and picks the message
     * by whether save-and-confirm was accepted.
     */
    private void enableMaxRetryReachedView() {
        isTaskCancelled = true;
        progressBarStatusBinding.progressBarText.setText(isSaveAndShareCalled?context.getString(R.string.st_creation_save_confirm_error):context.getString(R.string.st_creation_retry_error));
        progressBarStatusBinding.cancelButton.setVisibility(View.GONE);
        progressBarStatusBinding.retryButton.setVisibility(View.GONE);
        progressBarStatusBinding.doneButton.setVisibility(View.VISIBLE);
        progressBarStatusBinding.buttonControlsView.setVisibility(View.VISIBLE);
    }

    /**
     * Issues one request per recognised key in the map. Slide, video and user-action callbacks
     * report their constant on success and record only failures, leaving success counting to the
     * queue; metadata records both outcomes itself.
     */
    private void startProcess(HashMap<String, String> map, ShowTellCreatedListener showTellCreatedListener) {
        errorList = new HashMap<>();
        for (String key : map.keySet()) {
            if (key.equalsIgnoreCase(CREATE_VIDEO)) {
                ShowTellRequest.getInstance(context).createStreamV2(getRequestParams(CREATE_VIDEO, eachShowAndTell), new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        showTellCreatedListener.onShowTellCreateSuccess(CREATE_VIDEO);
                    }

                    @Override
                    public void onFailure(String object) {
                        errorList.put(CREATE_VIDEO, "0");
                        showTellCreatedListener.onShowTellCreateFailure(object);
                    }
                });
            } else if (key.equalsIgnoreCase(CREATE_SLIDE)) {
                ShowTellRequest.getInstance(context).createSlideV2(getRequestParams(CREATE_SLIDE, eachShowAndTell), new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        showTellCreatedListener.onShowTellCreateSuccess(CREATE_SLIDE);
                    }

                    @Override
                    public void onFailure(String object) {
                        errorList.put(CREATE_SLIDE, "0");

                        showTellCreatedListener.onShowTellCreateFailure(object);
                    }
                });
            } else if (key.equalsIgnoreCase(CREATE_INTERACTIVITY)) {
                ShowTellRequest.getInstance(context).createActionV2(getRequestParams(CREATE_INTERACTIVITY, eachShowAndTell), new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        showTellCreatedListener.onShowTellCreateSuccess(CREATE_INTERACTIVITY);
                    }

                    @Override
                    public void onFailure(String object) {
                        errorList.put(CREATE_INTERACTIVITY, "0");

                        showTellCreatedListener.onShowTellCreateFailure(object);
                    }
                });

            } else if (key.equalsIgnoreCase(CREATE_SNT_PIC)) {
                updateSNTProfilePic();

            } else if (key.equalsIgnoreCase(CREATE_SNT_METADATA)) {
                // The metadata JSON is sent as the post body, and the request parameters carry
                // only the allocation id.
                ShowTellRequest.getInstance(context).createSNTMetadataV2(Utility.getMetadataPostBody(getSNTMetaDataInfo(eachShowAndTell).toString())
                        , getRequestParams(CREATE_SNT_METADATA, eachShowAndTell), new Callback() {
                            @Override
                            public void onSuccess(Object object) {
                                successList.put(CREATE_SNT_METADATA, "1");

                                showTellCreatedListener.onShowTellCreateSuccess(CREATE_SNT_METADATA);
                            }

                            @Override
                            public void onFailure(String object) {
                                errorList.put(CREATE_SNT_METADATA, "0");

                                showTellCreatedListener.onShowTellCreateFailure(object);
                            }
                        });
            }
        }
    }

    // All four initial uploads plus the profile picture have reported back
    private boolean isShowTellRequestCompleted() {
        return successList.size() + errorList.size() == 5;
    }

    // The four initial uploads have reported back, so the profile picture can follow
    private boolean isReadyForSNTPicUpdate() {
        return successList.size() + errorList.size() == 4;
    }

    /**
     * The four uploads started first; the profile picture is not included because handleResults
     * starts it once these have reported.
     */
    private HashMap<String, String> getInitialMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(CREATE_INTERACTIVITY, "");
        map.put(CREATE_VIDEO, "");
        map.put(CREATE_SLIDE, "");
        map.put(CREATE_SNT_METADATA, "");
        return map;
    }

    /**
     * Every request carries the allocation id; the file part depends on the key, and metadata or
     * the empty key used by save-and-confirm add nothing more. Any exception yields null.
     */
    private RequestParams getRequestParams(String key, EachShowAndTell shareData) {
        try {
            RequestParams params = new RequestParams();

            params.put("allocationId", shareData.getResourceId());
            switch (key) {
                case CREATE_SLIDE:
                    params.put("file", new File(shareData.getZipFilePath()));
                    params.setForceMultipartEntityContentType(true);

                    break;
                case CREATE_VIDEO:
                    params.put("file", shareData.getRecordedMedia());
                    if (shareData.isForVideoOnly()) {
                        params.put("canAdjustResolution", Boolean.TRUE);
                    }
                    params.setForceMultipartEntityContentType(true);

                    break;
                case CREATE_INTERACTIVITY:
                    params.put("file", new File(shareData.getRecordFilePath()));
                    break;
                case CREATE_SNT_PIC:
                    params.put("file", eachShowAndTell.getEachSTProfilePicFile(context));
                    break;
            }
            return params;
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return null;
    }

    /**
     * The payload field is present only for video-only (template video) or media-template
     * packages, video-only being checked first; call-to-action fields fall back to empty strings
     * when invalid. Returns null if building fails.
     */
    private JSONObject getSNTMetaDataInfo(EachShowAndTell shareData) {
        try {
            JSONObject metaDataObj = new JSONObject();
            metaDataObj.put("title", shareData.getTitle());
            metaDataObj.put("description", shareData.getDesc());
            metaDataObj.put("language", "english");
            if (shareData.getEachShowTellOptions().isCallToActionValid()) {
                metaDataObj.put("hrefLabel", shareData.getEachShowTellOptions().getCallToActionType());
                metaDataObj.put("hrefValue", shareData.getEachShowTellOptions().getCallToActionURL());
            } else {
                metaDataObj.put("hrefLabel", "");
                metaDataObj.put("hrefValue", "");
            }

            if (shareData.isForVideoOnly()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("template", "video");
                metaDataObj.put("payload", jsonObject.toString());


            }else if(shareData.isMediaTemplate()){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isMediaTemplate", true);
                metaDataObj.put("payload", jsonObject.toString());


            }
            metaDataObj.put("isActivated", shareData.getEachShowTellOptions().isActivated());
            metaDataObj.put("pin", shareData.getEachShowTellOptions().getPin());
            metaDataObj.put("categories", new JSONArray(shareData.getEachShowTellOptions().getCategories()));
            metaDataObj.put("hashTags", new JSONArray(shareData.getEachShowTellOptions().getHashTags()));
            metaDataObj.put("isPublic", shareData.getEachShowTellOptions().isPublic());

            return metaDataObj;
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return null;
    }

    /**
     * The bar's maximum of 6 covers four upload results, the save-and-confirm step and the final
     * confirmation. The dialog is not cancelable, so only the cancel, done and retry buttons
     * change its state.
     */
    private void initialiseProgressView() {
        progressBarStatusBinding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.progress_bar_status, null));
        progressBarStatusBinding.progressBarStatus.setMax(6);

        progressBarStatusBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the controls and shows cancel before retrying, so the user can stop a
                // retry in progress.
                progressBarStatusBinding.buttonControlsView.setVisibility(View.GONE);
                progressBarStatusBinding.cancelButton.setVisibility(View.VISIBLE);

                handleRetries();
            }
        });

        progressBarStatusBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset(true);
                hideProgressbar();
            }
        });
        progressBarStatusBinding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset(false);
                hideProgressbar();
            }
        });
        progressDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setView(progressBarStatusBinding.getRoot())
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .create();

    }

    private void showProgressBar() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Used by cancel and done; hide keeps the dialog object, while closeProgressbar dismisses it
     * on success.
     */
    private void hideProgressbar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }

    }

    private void closeProgressbar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Stops the consumer after a connection failure so it no longer waits for messages; disconnect
     * and close only show a toast.
     */
    @Override
    public void onMQConnectionFailure(String object) {
        Toast.makeText(context,"failure : "+object,Toast.LENGTH_SHORT).show();

        if (mqConsumer != null) {
            mqConsumer.stop();
        }
    }

    @Override
    public void onMQDisconnected() {
        Toast.makeText(context,"disconnected",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onMQConnectionClosed(String closed) {
        Toast.makeText(context,"closed : "+closed,Toast.LENGTH_SHORT).show();
    }


    /**
     * Creates the worker in its constructor, so the dialog and network callback exist before start
     * is called.
     */
    public static class Builder {
        private CreateShowTellNew createShowTell;
        private ShowTellBaseActivity activity;

        public Builder(ShowTellBaseActivity context) {
            activity = context;
            createShowTell = new CreateShowTellNew(activity);
        }

        public Builder setEachShowTell(EachShowAndTell eachShowAndTell) {
            createShowTell.eachShowAndTell = eachShowAndTell;
            return this;
        }

        /**
         * Requires a show-and-tell set through setEachShowTell and a non-null listener; otherwise
         * it only shows a toast and nothing starts.
         */
        public void start(ShowTellCreatedListener showTellCreatedListener) {
            if (createShowTell != null && createShowTell.eachShowAndTell != null && showTellCreatedListener != null) {
                createShowTell.showTellCreatedListener = showTellCreatedListener;
                createShowTell.startZipping();
            } else {
                activity.displayShortToast("Please enter the parameters.");
            }
        }
    }
}

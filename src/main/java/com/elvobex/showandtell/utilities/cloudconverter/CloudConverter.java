/*
 * Uploads a document to a conversion service, downloads the resulting images into the item's
 * storage and reports the outcome, while a dialog shows progress in four steps. Builder sets the
 * file and derives its input format; start validates, shows the dialog and after 2000 ms posts the
 * convert request. The response decides between a zip and a single image download. A zip is
 * unzipped on a background thread into the documents folder and the item's document list
 * refreshed. Success reports true for a zip and false for a single image; any failure goes through
 * handleErrors, which forwards the message and dismisses the dialog.
 */
package com.elvobex.showandtell.utilities.cloudconverter;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.ProgressBarStatusBinding;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.models.PostConverterData;
import com.elvobex.showandtell.services.Config;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.Utility;

import java.io.File;

import org.json.JSONObject;

public class CloudConverter {

    /**
     * Request fields read by getPostConvertOptionsParams; created and filled by Builder.
     */
    private Converter converter;
    private AlertDialog progressDialog;
    private ProgressBarStatusBinding progressBarStatusBinding;
    private ShowTellBaseActivity activity;
    private EachShowAndTell eachShowAndTell;
    private File fileToUpload;
    /**
     * Set by start before any request is made; handleErrors still guards against null.
     */
    private Callback callback;

    /**
     * The dialog is built here so it exists before Builder.start shows it.
     */
    CloudConverter(ShowTellBaseActivity activity) {
        this.activity = activity;
        initialiseProgressView();
    }

    private void start(Callback callback) {
        this.callback = callback;
        // Step 1 of the bar's maximum of 4; the text falls back to the default message.
        updateProgress(1, null);
        ShowTellRequest.getInstance(activity).postConvertOptions(getPostConvertOptionsParams(),
                new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        // Assumes the request hands PostConverterData to onSuccess; null is
                        // handled in checkAndStartDownload.
                        checkAndStartDownload((PostConverterData) object);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        handleErrors(errorMessage);
                    }
                });
    }

    private void checkAndStartDownload(PostConverterData postConverterData) {
        if (postConverterData != null) {
            updateProgress(2, "Downloading images. Please wait...");
            // A zip goes to the documents zip file and is unzipped later; anything else is written
            // directly as the document image.
            if (postConverterData.isZipFile()) {
                startDownload(postConverterData.getOutput().getUrl(), eachShowAndTell.getDocumentsZipFile(activity), true);
            } else {
                startDownload(postConverterData.getOutput().getUrl(), eachShowAndTell.getDocumentImageFile(activity), false);
            }
        } else {
            handleErrors("No data from the response");
        }
    }

    private void startDownload(String url, final File fileToWrite, final boolean isZipFile) {
        ShowTellRequest.getInstance(activity).downloadFile(Config.url("https:" + url), fileToWrite, new Callback() {
            @Override
            public void onSuccess(Object object) {
                if (isZipFile) {
                    updateProgress(3, "Almost finished. Please wait...");
                    // Each stage change waits 2000 ms before continuing, so its progress text
                    // stays on screen for that long.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new UnzipTask().execute(fileToWrite.getAbsolutePath(), eachShowAndTell.getDocumentsFolder(activity).getAbsolutePath());
                        }
                    }, 2000);
                } else {
                    updateProgress(4, "Finished. Opening now...");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressbar();
                            // false tells the caller a single image arrived; the zip path passes
                            // true from UnzipTask.
                            callback.onSuccess(false);
                        }
                    }, 2000);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                handleErrors(errorMessage);
            }
        });
    }

    private void initialiseProgressView() {
        // Inflated with no parent because the view becomes the dialog's content; the cancel button
        // is hidden and the maximum of 4 matches steps 1 to 4.
        progressBarStatusBinding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.progress_bar_status, null));
        progressBarStatusBinding.cancelButton.setVisibility(View.GONE);
        progressBarStatusBinding.progressBarStatus.setMax(4);
        updateProgress(0, null);
        // Not cancelable, so the dialog leaves only through closeProgressbar.
        progressDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setView(progressBarStatusBinding.getRoot())
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .create();
    }

    /**
     * Takes the zip path and target folder as arguments; after extraction it deletes the zip and
     * reloads the item's file list, and any exception yields false with no detail.
     */
    private class UnzipTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                Utility.unzip(strings[0], strings[1]);
                eachShowAndTell.deleteDocZipFile(activity);
                eachShowAndTell.setDocFiles(Utility.getFilesInFolder(eachShowAndTell.getDocumentsFolder(activity)));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                updateProgress(4, "Finished. Opening now...");
                updateResult();
            } else {
                handleErrors("Error in unzipping the images. Please try again.");
            }
        }

        private void updateResult() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeProgressbar();
                    callback.onSuccess(true);
                }
            }, 2000);
        }
    }

    /**
     * step is the bar position from 0 to 4; an invalid text falls back to "Processing. Please
     * wait...".
     */
    private void updateProgress(int step, String text) {
        progressBarStatusBinding.progressBarStatus.setProgress(step);
        progressBarStatusBinding.progressBarText.setText(Utility.isValidString(text) ? text : "Processing. Please wait...");
    }

    private void showProgressBar() {
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
    }

    private void hideProgressbar() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.hide();
    }

    /**
     * dismiss removes the dialog rather than merely hiding it; nothing happens if it is not
     * showing.
     */
    private void closeProgressbar() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Builds multipart form fields from converter; the options object goes through Gson to JSON,
     * then a JSONObject. Any exception is printed and null returned.
     */
    private RequestParams getPostConvertOptionsParams() {
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.setForceMultipartEntityContentType(true);
            requestParams.put("apikey", converter.getApikey());
            requestParams.put("inputformat", converter.getInputformat());
            requestParams.put("outputformat", converter.getOutputformat());
            requestParams.put("input", converter.getInput());
            requestParams.put("filename", converter.getFilename());
            requestParams.put("wait", Boolean.valueOf(converter.getWait()));
            requestParams.put("download", Boolean.valueOf(converter.getDownload()));
            requestParams.put("file", fileToUpload);
            requestParams.put("converteroptions", new JSONObject(new Gson().toJson(converter.getConverterOptions())));
            return requestParams;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The callback is told before the dialog is dismissed.
     */
    private void handleErrors(String errorMessage) {
        if (callback != null) callback.onFailure(errorMessage);
        closeProgressbar();
    }

    public static class Builder {
        CloudConverter cloudConverter;

        public Builder(ShowTellBaseActivity activity, EachShowAndTell eachShowAndTell) {
            cloudConverter = new CloudConverter(activity);
            cloudConverter.converter = new Converter();
            cloudConverter.eachShowAndTell = eachShowAndTell;
        }

        /**
         * The format is the text after the last dot: "/docs/slides.pptx" gives "pptx" and filename
         * "SNT.pptx". With no dot, lastIndexOf gives -1 and the whole path becomes the format.
         */
        public Builder setFileToUpload(String fileToUpload) {
            cloudConverter.fileToUpload = new File(fileToUpload);
            cloudConverter.converter.setInputformat(fileToUpload.substring(fileToUpload.lastIndexOf(".") + 1));
            cloudConverter.converter.setFile(cloudConverter.fileToUpload.getAbsolutePath());
            cloudConverter.converter.setFilename("SNT." + cloudConverter.converter.getInputformat());
            return this;
        }

        /**
         * Valid input shows the dialog at once and starts the request 2000 ms later through a
         * Handler on the calling thread's looper; invalid input fails immediately without the
         * dialog.
         */
        public void start(final Callback callback) {
            if (isInputValid()) {
                cloudConverter.showProgressBar();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cloudConverter.start(callback);
                    }
                }, 2000);
            } else {
                callback.onFailure("Input is not valid. Please check.");
            }
        }

        /**
         * True only when setFileToUpload was called, the derived format is a valid string and the
         * file exists on disk.
         */
        public boolean isInputValid() {
            return ((cloudConverter.fileToUpload != null && Utility.isValidString(cloudConverter.converter.getInputformat())) &&
                    (cloudConverter.fileToUpload != null && cloudConverter.fileToUpload.exists()));
        }

    }
}

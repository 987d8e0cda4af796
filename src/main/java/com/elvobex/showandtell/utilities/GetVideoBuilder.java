/*
 * Copies a local audio or video file into the paths held by an EachShowAndTell on an AsyncTask.
 * For video, it can then re-encode the file with Mp4Composer before reporting to a Callback.
 * startDownload checks the path and runs DownloadVideo, whose constructor sets the model's media
 * flag from the file extension. doInBackground copies the file for audio or video-only items, and
 * onPostExecute then reports success, asks for a video quality, or re-encodes straight to 300x300.
 * VideoSize carries the source and target dimensions that decide the quality path, and the
 * builder's selectedVideoSize, selectedIndex and mp4Composer fields are shared by the task's
 * dialogs, encoder and cancel button.
 */
package com.elvobex.showandtell.utilities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.Rotation;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.elvobex.materialfilepicker.utils.FileTypeUtils;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.listeners.Callback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class GetVideoBuilder {

    private ShowTellBaseActivity context;
    private EachShowAndTell eachShowAndTell;
    /**
     * Source dimensions measured in handleVideoOnlyTask, read again when the quality dialog is
     * reopened after a failed encode.
     */
    private VideoSize selectedVideoSize;
    /**
     * Encoder of the current run, kept so the progress dialog's cancel button can stop it; null
     * until processVideo first runs.
     */
    private Mp4Composer mp4Composer;
    /**
     * The quality choice lives on the builder rather than the task, so a reopened dialog
     * preselects the last pick; 0 keeps the original file.
     */
    private int selectedIndex = 0;

    GetVideoBuilder(ShowTellBaseActivity context) {
        this.context = context;
    }

    public static GetVideoBuilder getInstance(ShowTellBaseActivity context) {
        return new GetVideoBuilder(context);
    }

    public GetVideoBuilder setEachShowAndTell(EachShowAndTell eachShowAndTell) {
        this.eachShowAndTell = eachShowAndTell;
        return this;
    }

    /**
     * Runs DownloadVideo only when Utility.isValidString accepts the path, otherwise fails at once
     * with a message. setEachShowAndTell must be called first because the task's constructor
     * writes to that model.
     */
    public void startDownload(String uriToDownload, Callback callback) {
        if (Utility.isValidString(uriToDownload))
            new DownloadVideo(uriToDownload, callback).execute();
        else
            callback.onFailure("Please specify the URL to download the video.");
    }

    /**
     * Holds a source size, an optional rotation and a target size; the actual-size setters also
     * copy into the new-size fields, so the target equals the source until changed.
     */
    public static class VideoSize {
        private int maxThreshold;
        private int actualWidth;
        private int actualHeight;
        private int rotation;
        private int newWidth, newHeight;
        private boolean needToScale;
        private boolean isVertical = false;

        VideoSize(int maxThreshold) {
            this.maxThreshold = maxThreshold;
        }

        /**
         * Used for the fixed square presets: sets actualWidth, newWidth and newHeight and leaves
         * rotation at 0, which is all startProcessing reads from it.
         */
        VideoSize(int width, int height) {
            setActualWidth(width);
            setNewHeight(height);
            checkVerticalOrHorizontal();
        }

        public void setMaxThreshold(int maxThreshold) {
            this.maxThreshold = maxThreshold;
        }

        /**
         * Inverts the given flag whenever a rotation is set, so setRotation must be called first;
         * rotation 90 with vertical true stores false, rotation 0 keeps true.
         */
        public void setVertical(boolean vertical) {
            if (rotation != 0)
                if (vertical)
                    vertical = false;
                else
                    vertical = true;

            isVertical = vertical;
        }

        public boolean isSquareVideo() {
            return actualHeight == actualWidth;
        }

        /**
         * Only width is compared because this is checked only for square videos, where both sides
         * match; 900 is also the largest square preset.
         */
        public boolean isAboveSquareVideoLimit() {
            return actualWidth > 900;
        }

        /**
         * Assigns and returns isVertical; equal sides give false.
         */
        private boolean checkVerticalOrHorizontal() {
            return isVertical = getActualHeight() > getActualWidth();
        }

        public int getActualHeight() {
            return actualHeight;
        }

        public int getActualWidth() {
            return actualWidth;
        }

        public void setActualHeight(int actualHeight) {
            this.actualHeight = actualHeight;
            setNewHeight(actualHeight);
        }

        public int getMaxThreshold() {
            return maxThreshold;
        }

        public void setActualWidth(int actualWidth) {
            this.actualWidth = actualWidth;
            setNewWidth(actualWidth);
        }

        /**
         * Returns the flag stored by the last isScalingRequired call, false if it was never
         * called.
         */
        public boolean isNeedToScale() {
            return needToScale;
        }

        public void setNewHeight(int newHeight) {
            this.newHeight = newHeight;
        }

        public void setNewWidth(int newWidth) {
            this.newWidth = newWidth;
        }

        public int getNewHeight() {
            return newHeight;
        }

        public int getNewWidth() {
            return newWidth;
        }

        /**
         * Swaps axes when rotated: with newWidth 1280 and newHeight 720, getNewHeight(true) gives
         * 1280 and getNewWidth(true) gives 720.
         */
        public int getNewHeight(boolean isRotated) {
            return isRotated ? getNewWidth() : newHeight;
        }

        public int getNewWidth(boolean isRotated) {
            return isRotated ? getNewHeight() : newWidth;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public int getRotation() {
            return rotation;
        }

        /**
         * Also caches the answer in needToScale; with threshold 1280, a 1920x1080 source gives
         * true and 1280x720 gives false because the test is strictly greater.
         */
        public boolean isScalingRequired() {
            return needToScale = getActualHeight() > getMaxThreshold() || getActualWidth() > getMaxThreshold();
        }

    }

    private class DownloadVideo extends AsyncTask<Void, Integer, Boolean> {

        private String uriToDownload, fileType;
        private File inputFile;
        private Callback callback;
        private View progressBarView;
        private AlertDialog progressDialog;
        private int downloadCount = 0;

        public DownloadVideo(String uriToDownload, Callback callback) {
            this.callback = callback;
            this.uriToDownload = uriToDownload;
            // The extension decides both the model's media flag and, in doInBackground, which
            // target file receives the copy.
            this.fileType = FileTypeUtils.getExtension(uriToDownload);
            // Passes true for any extension other than mp4, compared case-insensitively.
            eachShowAndTell.setMedia(!fileType.equalsIgnoreCase("mp4"));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the activity's own progress bar, labelled audio or video by the model's flag,
            // until onPostExecute hides it.
            context.showProgressBar(context.getString(R.string.download_media_msg,
                    eachShowAndTell.isAudio() ? context.getString(R.string.audio) :
                            context.getString(R.string.video)));
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Other items skip the copy and still return true, so onPostExecute re-encodes
                // them straight from the given path.
                if (eachShowAndTell.isAudio() || eachShowAndTell.isForVideoOnly()) {
                    inputFile = new File(uriToDownload);
                    // try-with-resources closes both streams even when the copy throws.
                    try (FileInputStream inputStream = new FileInputStream(inputFile);
                         FileOutputStream outputStream = new FileOutputStream(fileType.equalsIgnoreCase("mp4") ?
                                 eachShowAndTell.getVideoFile() : eachShowAndTell.getAudioFile())) {
                        // Copies from position 0 up to the source length; mp4 input goes to the
                        // video file, any other extension to the audio file.
                        outputStream.getChannel().transferFrom(inputStream.getChannel(), 0, inputFile.length());
                    }
                }
                return true;
            } catch (Exception e) {
                // Any failure here, such as a missing source file, becomes false, which
                // onPostExecute reports as onFailure(null).
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Relies on progressBarView, which exists only after showProgressStatusBar has run.
            updateProgressBar(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean status) {
            super.onPostExecute(status);
            // The activity's bar is hidden before every branch, since re-encoding shows its own
            // dialog.
            context.hideProgressBar();

            if (status) {
                if (eachShowAndTell.isAudio())
                    callback.onSuccess(eachShowAndTell);
                else {
                    if (eachShowAndTell.isForVideoOnly())
                        handleVideoOnlyTask();
                    else {
                        // Items that are neither audio nor video-only are encoded to 300x300 with
                        // no rotation applied.
                        processVideo(false, uriToDownload, 300, 300, 0);
                    }
                }
            } else
                callback.onFailure(null);
        }

        private void handleVideoOnlyTask() {
            // Resolution is checked against a 1280 threshold; a null result or no scaling need
            // accepts the copied file as it is.
            selectedVideoSize = Utility.getMediaResolution(uriToDownload, 1280);
            if (selectedVideoSize != null && selectedVideoSize.isNeedToScale())
                displayVideoQualityDialog(selectedVideoSize.isVertical);
            else
                callback.onSuccess(eachShowAndTell);
        }

        private void displayVideoQualityDialog(boolean vertical) {
            // The first listener only records the highlighted row; the second acts on it when the
            // choice is confirmed.
            context.displaySingleChoiceDialog(context, context.getString(R.string.select_video_quality),
                    context.getResources().getStringArray(R.array.video_quality), selectedIndex,
                    (dialog, which) -> selectedIndex = which, (dialog, which) -> {
                        // Choice 0 keeps the original, except a square video wider than 900, which
                        // is refused.
                        if (selectedIndex == 0) {
                            if (selectedVideoSize.isSquareVideo() && selectedVideoSize.isAboveSquareVideoLimit())
                                handleSquareVideoLimit();
                            else
                                callback.onSuccess(eachShowAndTell);
                        } else {
                            // Other choices are shifted down by one: choice 2 picks the 600x600
                            // preset for square video, or the threshold of the second entry in
                            // ShowAndTell's size list for Utility.getScaledVideo.
                            if (selectedVideoSize.isSquareVideo())
                                startProcessing(getSquareVideoSizes(selectedIndex - 1), vertical);
                            else
                                startProcessing(Utility.getScaledVideo(selectedVideoSize,
                                        ShowAndTell.getInstance().getVideoSizes().get(selectedIndex - 1).getMaxThreshold()), vertical);
                        }
                    });
        }

        private void handleSquareVideoLimit() {
            context.displayJustAlertDialog(context, context.getString(R.string.square_video_limit),
                    (dialog, which) -> callback.onFailure(null));
        }

        /**
         * Index 0 gives 900x900, 1 gives 600x600, any other index 400x400.
         */
        private VideoSize getSquareVideoSizes(int index) {
            switch (index) {
                case 0:
                    return new VideoSize(900, 900);
                case 1:
                    return new VideoSize(600, 600);
                default:
                    return new VideoSize(400, 400);
            }
        }

        private void startProcessing(VideoSize videoSize, boolean vertical) {
            // The vertical flag picks the rotated or plain axis order from VideoSize before
            // encoding.
            processVideo(true, uriToDownload, videoSize.getNewWidth(vertical),
                    videoSize.getNewHeight(vertical), videoSize.getRotation());
        }

        private Mp4Composer getBaseMp4Composer(boolean isRotationRequired, String uri, int newWidth,
                                               int newHeight, int rotation) {
            // Rotation.NORMAL is set only when rotation is requested and the source rotation is
            // nonzero; otherwise no rotation is set on the composer.
            if (isRotationRequired && rotation != 0)
                return new Mp4Composer(uri, eachShowAndTell.getVideoFile().getAbsolutePath())
                        .size(newWidth, newHeight).rotation(Rotation.NORMAL);
            // Both forms write into the item's video file, the same file doInBackground copies mp4
            // input into.
            return new Mp4Composer(uri, eachShowAndTell.getVideoFile().getAbsolutePath())
                    .size(newWidth, newHeight);
        }

        private void processVideo(boolean isRotationRequired, String uri, int newWidth,
                                  int newHeight, int rotation) {
            showProgressStatusBar(context.getString(R.string.video_processing_msg));
            // Stored in mp4Composer so the cancel button can stop this run; the picture keeps its
            // aspect ratio and is fitted inside the target size.
            mp4Composer = getBaseMp4Composer(isRotationRequired, uri, newWidth, newHeight, rotation)
                    .flipVertical(false)
                    .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                    .listener(new Mp4Composer.Listener() {
                        @Override
                        public void onProgress(double progress) {
                            // Progress arrives as a fraction, so 0.42 shows as 42%.
                            updateProgressBar((int) (progress * 100));
                        }

                        @Override
                        public void onCompleted() {
                            hideProgressBar();
                            // Callback calls are posted with runOnUiThread, since the listener
                            // runs outside the UI thread's control here.
                            context.runOnUiThread(() -> callback.onSuccess(eachShowAndTell));
                        }

                        @Override
                        public void onCanceled() {
                            hideProgressBar();
                            context.runOnUiThread(() -> callback.onFailure(null));
                        }

                        @Override
                        public void onFailed(Exception exception) {
                            hideProgressBar();
                            // A failed encode goes to handleVideoOnlyFailedTask, which may reopen
                            // the quality dialog, while a cancel always ends in onFailure(null).
                            context.runOnUiThread(() -> handleVideoOnlyFailedTask());
                        }
                    })
                    .start();
        }

        private void handleVideoOnlyFailedTask() {
            // Video-only items get an error alert whose button reopens the quality dialog with the
            // stored orientation and last choice; other items fail at once.
            if (eachShowAndTell.isForVideoOnly())
                context.displayJustAlertDialog(context, context.getString(R.string.video_compress_error),
                        (dialog1, which1) -> displayVideoQualityDialog(selectedVideoSize.isVertical));
            else
                callback.onFailure(null);
        }

        public void showProgressStatusBar(String message) {
            // Closes any dialog left from an earlier run so only one is on screen.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.cancel();

            progressBarView = LayoutInflater.from(context).inflate(R.layout.progress_bar_generic, null);
            progressBarView.findViewById(R.id.progressBarText).setSelected(true);
            ((TextView) progressBarView.findViewById(R.id.progressBarText)).setText(message);
            ((ProgressBar) progressBarView.findViewById(R.id.progress_bar_status)).setMax(100);
            ((TextView) progressBarView.findViewById(R.id.progressTargetText)).setText("0%");
            // Cancel stops the stored encoder, which leads to onCanceled and closes this dialog;
            // with no encoder set it does nothing.
            progressBarView.findViewById(R.id.cancelButton).setVisibility(View.VISIBLE);
            progressBarView.findViewById(R.id.cancelButton).setOnClickListener(v -> {
                if (mp4Composer != null)
                    mp4Composer.cancel();
            });

            // Not cancelable, so it closes only through hideProgressBar or a new
            // showProgressStatusBar call.
            progressDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setView(progressBarView)
                    .setTitle(R.string.app_name).setCancelable(false).create();
            progressDialog.show();
        }

        private void updateProgressBar(int progress) {
            // Posted to the UI thread because progress may be reported from the encoder's thread.
            context.runOnUiThread(() -> {
                ((ProgressBar) progressBarView.findViewById(R.id.progress_bar_status)).setProgress(progress);
                ((TextView) progressBarView.findViewById(R.id.progressTargetText)).setText(progress + "%");
            });
        }

        public void hideProgressBar() {
            context.runOnUiThread(() -> {
                // Checked inside the posted block so a dialog already closed is left alone.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            });
        }

    }

}

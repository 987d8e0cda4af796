/*
 * Turns a batch of picked images or document files into photo entries of a show-and-tell item on a
 * background thread, then adds them to a recycler adapter. Callers configure it with set, using a
 * flag to say whether the list holds picker Image objects or Files, and then call start. A
 * progress dialog that the user cannot cancel counts the loaded items while the task runs. Entries
 * reach the adapter only if every item loads; any exception discards them all and the listener
 * gets a failure.
 */
package com.elvobex.showandtell.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvobex.imagepicker.helper.ImageHelper;
import com.elvobex.imagepicker.model.Image;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.adapters.CapturedPhotosRecyclerAdapter;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class GetMultipleImagesBuilder {

    private Context context;
    private Object imagesList;
    private EachShowAndTell eachShowAndTell;
    /**
     * Must match the list's element type; otherwise the elements fail their cast in the
     * doInBackground loop and the task reports failure.
     */
    private boolean isForDocImages = false;

    GetMultipleImagesBuilder(Context context) {
        this.context = context;
    }

    public GetMultipleImagesBuilder set(Object imagesListObject, boolean isDocImagesBool, EachShowAndTell eachShowAndTell) {
        imagesList = imagesListObject;
        isForDocImages = isDocImagesBool;
        this.eachShowAndTell = eachShowAndTell;
        return this;
    }

    public static GetMultipleImagesBuilder getInstance(Context context) {
        return new GetMultipleImagesBuilder(context);
    }

    /**
     * Call set first: the task constructor reads the flag and the list, and a null list throws a
     * NullPointerException there.
     */
    public void start(ImageCaptureListener imageCaptureListener,
                      CapturedPhotosRecyclerAdapter capturedPhotosRecyclerAdapter) {
        new GetImageTask(
                imageCaptureListener,
                imagesList,
                capturedPhotosRecyclerAdapter)
                .execute();
    }

    public interface ImageCaptureListener {
        void onImageCaptureSuccess(Bitmap bitmap);

        void onImageCaptureFailure(Bitmap bitmap);
    }

    private class GetImageTask extends AsyncTask<Void, Integer, Boolean> {

        private ImageCaptureListener imageCaptureListener;
        private ArrayList<Image> imagesData;
        private ArrayList<File> docFileList;
        private ArrayList<EachShowAndTell.EachPhoto> eachPhotoArrayList;
        private CapturedPhotosRecyclerAdapter adapter;
        /**
         * Post-incremented once per finished item, so the first publishProgress reports 1; the
         * dialog also shows it before any load, so it opens reading 1/N.
         */
        private int count = 1;
        /**
         * Total item count, used as the progress bar maximum and as the denominator of the n/total
         * text.
         */
        private int downloadCount = 0;
        private AlertDialog progressDialog;
        private View progressBarView;

        public GetImageTask(ImageCaptureListener imageCaptureListener,
                            Object imagesList,
                            CapturedPhotosRecyclerAdapter adapter) {
            if (isForDocImages) {
                docFileList = (ArrayList<File>) imagesList;
                downloadCount = docFileList.size();
            } else {
                imagesData = (ArrayList<Image>) imagesList;
                downloadCount = imagesData.size();
            }
            this.imageCaptureListener = imageCaptureListener;
            this.adapter = adapter;
            eachPhotoArrayList = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the dialog can be built here.
            showProgressStatusBar(
                    (isForDocImages ? "Adding " : "Downloading ") + downloadCount + " images. Please wait...");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                if (!isForDocImages) {
                    for (Image image : imagesData) {
                            // GIFs go to createGif as raw bytes read from the file; other formats
                            // are decoded into a Bitmap by Picasso and passed to createPhoto.
                            if (ImageHelper.isGifFormat(image)) {
                                eachPhotoArrayList.add(eachShowAndTell.createGif(
                                        context,
                                        Utility.getBytes(
                                                context,
                                                Uri.fromFile(new File(image.getPath())))));
                            } else {
                                eachPhotoArrayList.add(
                                        eachShowAndTell.createPhoto(
                                                context,
                                                Picasso.get().load(new File(image.getPath()))
                                                        .get()));
                            }
                        // For 3 images this reports 1, 2 and 3, so the text moves through 1/3, 2/3
                        // and 3/3.
                        publishProgress(count++);
                    }
                } else {
                    for (File doc : docFileList) {
                        eachPhotoArrayList.add(
                                eachShowAndTell.createPhoto(
                                        context,
                                        Picasso.get().load(doc)
                                                .get()));
                        publishProgress(count++);
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            updateProgressBar(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            hideProgressBar();
            // Adapter updates happen here on the main thread, after the whole batch has succeeded;
            // the listener gets null either way, not a bitmap.
            if (aBoolean) {
                for (EachShowAndTell.EachPhoto eachPhoto : eachPhotoArrayList) {
                    adapter.addPhoto(eachPhoto);
                }
                imageCaptureListener.onImageCaptureSuccess(null);
            } else imageCaptureListener.onImageCaptureFailure(null);
        }

        /**
         * To show Progress Status Bar
         * */
        public void showProgressStatusBar(String message) {
            // Cancels a dialog left from an earlier call so that two dialogs do not stack.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            progressBarView = layoutInflater.inflate(R.layout.progress_bar_generic, null);
            TextView textView = progressBarView.findViewById(R.id.progressBarText);
            textView.setText(message);
            ProgressBar progressBar = progressBarView.findViewById(R.id.progress_bar_status);
            progressBar.setMax(downloadCount);
            TextView targetText = progressBarView.findViewById(R.id.progressTargetText);
            targetText.setText(count + "/" + downloadCount);
            progressDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setView(progressBarView)
                    .setTitle(R.string.app_name)
                    .setCancelable(false)
                    .create();
            progressDialog.show();
        }

        private void updateProgressBar(int progress) {
            // Relies on progressBarView having been set by showProgressStatusBar in onPreExecute;
            // the views are looked up again on each update.
            ProgressBar progressBar = progressBarView.findViewById(R.id.progress_bar_status);
            progressBar.setProgress(progress);
            TextView targetText = progressBarView.findViewById(R.id.progressTargetText);
            targetText.setText(progress + "/" + downloadCount);
        }

        /**
         * Hide the generic progress bar
         * */
        public void hideProgressBar() {
            // The guard makes dismissal harmless when no dialog was shown or it is already gone.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}

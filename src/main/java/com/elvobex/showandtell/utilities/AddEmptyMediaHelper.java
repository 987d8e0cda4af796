/*
 * Fills a show-and-tell with bundled placeholder media in a background task while a progress bar
 * is shown. A caller builds the helper through Builder with the activity and the show-and-tell,
 * then calls start with a Callback. The task deletes the videos folder and gives each ordered
 * photo a default audio or video asset. It then reports the show-and-tell on success or an error
 * string on failure.
 */
package com.elvobex.showandtell.utilities;

import android.os.AsyncTask;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.listeners.Callback;

public final class AddEmptyMediaHelper {

    private ShowTellBaseActivity context;
    private EachShowAndTell eachShowAndTell;
    private Callback callback;

    AddEmptyMediaHelper(ShowTellBaseActivity context, EachShowAndTell eachShowAndTell) {
        this.context = context;
        this.eachShowAndTell = eachShowAndTell;
    }

    /**
     * The callback is stored before the task starts so that onPostExecute can reach it.
     */
    private void startProcessing(Callback callback) {
        this.callback = callback;
        new AddEmptyFiles().execute();
    }

    /**
     * Builder is the only way in from outside the package, because the helper's constructor is
     * package-private.
     */
    public static class Builder {
        private AddEmptyMediaHelper helper;

        public Builder(ShowTellBaseActivity context, EachShowAndTell eachShowAndTell) {
            helper = new AddEmptyMediaHelper(context, eachShowAndTell);
        }

        public void start(Callback callback) {
            helper.startProcessing(callback);
        }

    }

    private class AddEmptyFiles extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            context.showProgressBar(context.getString(R.string.progress_text_generic));
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
//delete videos folder
                eachShowAndTell.deleteVideosFolder(context);

                for (EachShowAndTell.EachPhoto eachPhoto : eachShowAndTell.getOrderPhotosList()) {
                    // A new asset stream is opened for each photo, and the choice follows isAudio,
                    // so all photos get the same kind of file.
                    eachPhoto.saveMedia(context, context.getAssets().open(eachShowAndTell.isAudio() ? "snt_default_audio.mp3" : "snt_default_video.mp4"));
                    eachPhoto.addMedia(context);
                }
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            context.hideProgressBar();
            if (result) {
                callback.onSuccess(eachShowAndTell);
            } else {
                callback.onFailure(context.getString(R.string.empty_media_files_create_error));
            }
        }
    }


}

/*
 * Loads one image with Picasso on a background thread and reports the Bitmap to a listener on the
 * main thread. Callers create an instance, give the source through set, then call start. The
 * source may be a String, a File or a Uri. Other types fail the cast and are reported as a
 * failure. Any load error also reaches the listener as a failure with a null bitmap.
 */
package com.elvobex.showandtell.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;

import java.io.File;

public class GetImageFromUriBuilder {

    private Context context;
    private Object imageFile;

    public GetImageFromUriBuilder(Context context) {
        this.context = context;
    }

    /**
     * Accepts any object; its type is only checked when the task runs.
     */
    public GetImageFromUriBuilder set(Object uri) {
        imageFile = uri;
        return this;
    }

    public static GetImageFromUriBuilder getInstance(Context context) {
        return new GetImageFromUriBuilder(context);
    }

    public void start(ImageCaptureListener imageCaptureListener) {
        new GetImageTask(imageCaptureListener).execute(imageFile);
    }

    public interface ImageCaptureListener {
        void onImageCaptureSuccess(Bitmap bitmap);

        void onImageCaptureFailure(Bitmap bitmap);
    }

    private class GetImageTask extends AsyncTask<Object, Void, Bitmap> {

        private ImageCaptureListener imageCaptureListener;

        public GetImageTask(ImageCaptureListener imageCaptureListener) {
            this.imageCaptureListener = imageCaptureListener;
        }

        @Override
        protected Bitmap doInBackground(Object... objects) {
            try {
                if (objects[0] instanceof String) {
                    return Picasso.get().load((String) objects[0])
                            .get();
                } else if (objects[0] instanceof File) {
                    return Picasso.get().load((File) objects[0])
                            .get();
                } else {
                    // Anything that is neither a String nor a File is cast to Uri; a wrong type
                    // throws here and is caught below.
                    return Picasso.get().load((Uri) objects[0])
                            .get();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The failure callback always receives null, never a partial result.
            if (bitmap != null) {
                imageCaptureListener.onImageCaptureSuccess(bitmap);
            } else imageCaptureListener.onImageCaptureFailure(null);
        }
    }
}

/*
 * Configures and launches the CropImage crop activity from the given Activity, which receives its
 * result. setUri chooses between cropping a given image, with the output written back to the same
 * Uri, and starting the crop activity with no source image. startCapturing applies the fixed
 * options and starts it.
 */
package com.elvobex.showandtell.utilities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.elvobex.showandtell.R;
import com.theartofdev.edmodo.cropper.CropImage;

public final class ImageCaptureBuilder {
    private ImageCaptureListener imageCaptureListener;
    private Activity context;
    private boolean isForCapturedImage;
    private Uri uri;

    public ImageCaptureBuilder(Activity context) {
        this.context = context;
    }

    public ImageCaptureBuilder setUri(Uri uri) {
        this.uri = uri;
        // A non-null Uri makes startCapturing crop that image in place; null clears the mode.
        isForCapturedImage = uri != null;
        return this;
    }

    public static ImageCaptureBuilder newBuilder(Activity context) {
        return new ImageCaptureBuilder(context);
    }

    public ImageCaptureBuilder setListener(ImageCaptureListener imageCaptureListener) {
        this.imageCaptureListener = imageCaptureListener;
        return this;
    }

    /**
     * Free aspect ratio, flipping and both rotation directions are allowed, and output is JPEG at
     * quality 60.
     */
    public void startCapturing() {
        getCropImageBuilder()
                .setFixAspectRatio(false)
                .setAllowFlipping(true)
                .setAllowRotation(true)
                .setAllowCounterRotation(true)
                .setActivityTitle(context.getResources().getString(R.string.app_name))
                .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .setOutputCompressQuality(60)
                .setActivityMenuIconColor(ContextCompat.getColor(context, R.color.buttonColor))
                .start(context);
    }

    private CropImage.ActivityBuilder getCropImageBuilder() {
        return isForCapturedImage ? CropImage.activity(uri).setOutputUri(uri) : CropImage.activity();
    }

    public class ImageCapture {

    }

    public interface ImageCaptureListener {
        void onImageCaptureSuccess(Uri imageUri);

        void onImageCaptureFailure();

        void onImageCaptureCancel(Uri imageUri);
    }

}

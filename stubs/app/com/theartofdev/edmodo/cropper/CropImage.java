// Stand-in for Android Image Cropper's CropImage (com.theartofdev.edmodo.cropper, not served by any registry).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/** Starts CropImageActivity for a result and reads the result it returns. */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_SOURCE = "cropSource";
    static final String EXTRA_OUTPUT = "cropOutput";
    static final String EXTRA_FIX_ASPECT_RATIO = "cropFixAspectRatio";
    static final String EXTRA_ALLOW_ROTATION = "cropAllowRotation";
    static final String EXTRA_ALLOW_COUNTER_ROTATION = "cropAllowCounterRotation";
    static final String EXTRA_ALLOW_FLIPPING = "cropAllowFlipping";
    static final String EXTRA_TITLE = "cropTitle";
    static final String EXTRA_PADDING_RATIO = "cropPaddingRatio";
    static final String EXTRA_FORMAT = "cropFormat";
    static final String EXTRA_QUALITY = "cropQuality";
    static final String EXTRA_MENU_ICON_COLOR = "cropMenuIconColor";
    static final String EXTRA_RESULT_URI = "cropResultUri";
    static final String EXTRA_ERROR = "cropError";

    private CropImage() {
    }

    /** Crop an image the user picks first. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    /** Crop the given image. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result carried by the activity's result data, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        return new ActivityResult(data.getParcelableExtra(EXTRA_RESULT_URI), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    /** Options for CropImageActivity; start() launches it with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
    public static final class ActivityBuilder {
        private final Bundle options = new Bundle();

        private ActivityBuilder(Uri source) {
            options.putParcelable(EXTRA_SOURCE, source);
        }

        /** With true the crop keeps a 1:1 aspect ratio; with false the whole image is kept. */
        public ActivityBuilder setFixAspectRatio(boolean fix) {
            options.putBoolean(EXTRA_FIX_ASPECT_RATIO, fix);
            return this;
        }

        /** Where the cropped image is written (a new cache file when not set). */
        public ActivityBuilder setOutputUri(Uri output) {
            options.putParcelable(EXTRA_OUTPUT, output);
            return this;
        }

        public ActivityBuilder setAllowFlipping(boolean allow) {
            options.putBoolean(EXTRA_ALLOW_FLIPPING, allow);
            return this;
        }

        public ActivityBuilder setAllowRotation(boolean allow) {
            options.putBoolean(EXTRA_ALLOW_ROTATION, allow);
            return this;
        }

        public ActivityBuilder setAllowCounterRotation(boolean allow) {
            options.putBoolean(EXTRA_ALLOW_COUNTER_ROTATION, allow);
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            options.putCharSequence(EXTRA_TITLE, title);
            return this;
        }

        /** Share of the width and height left out on each side of the crop (0 keeps it all). */
        public ActivityBuilder setInitialCropWindowPaddingRatio(float ratio) {
            options.putFloat(EXTRA_PADDING_RATIO, ratio);
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            options.putString(EXTRA_FORMAT, format.name());
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            options.putInt(EXTRA_QUALITY, quality);
            return this;
        }

        /** Colour of the activity's button texts. */
        public ActivityBuilder setActivityMenuIconColor(int color) {
            options.putInt(EXTRA_MENU_ICON_COLOR, color);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtras(options),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** The cropped image's Uri, or the error that stopped the crop. */
    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}

// Stand-in for the maker's image picker library's ImagePicker builder (com.elvobex.imagepicker is not served by any registry).
package com.elvobex.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.elvobex.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * Opens ImagePickerActivity for result REQUEST_CODE; the chosen list comes back as an
 * ArrayList of Image under EXTRA_SELECTED_IMAGES. The picker has no camera and lists all media in
 * one list, so the camera and icon/progress colour settings have no effect.
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 100;
    public static final String EXTRA_SELECTED_IMAGES = "ImagePickerImages";

    private final Activity activity;
    private final Intent intent;
    private boolean folderMode;
    private String folderTitle, imageTitle;

    private ImagePicker(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, ImagePickerActivity.class);
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker setToolbarColor(String color) {
        intent.putExtra(ImagePickerActivity.TOOLBAR_COLOR, Color.parseColor(color));
        return this;
    }

    public ImagePicker setStatusBarColor(String color) {
        intent.putExtra(ImagePickerActivity.STATUS_BAR_COLOR, Color.parseColor(color));
        return this;
    }

    public ImagePicker setToolbarTextColor(String color) {
        intent.putExtra(ImagePickerActivity.TEXT_COLOR, Color.parseColor(color));
        return this;
    }

    public ImagePicker setToolbarIconColor(String color) {
        return this;
    }

    public ImagePicker setProgressBarColor(String color) {
        return this;
    }

    public ImagePicker setBackgroundColor(String color) {
        intent.putExtra(ImagePickerActivity.BACKGROUND_COLOR, Color.parseColor(color));
        return this;
    }

    public ImagePicker setCameraOnly(boolean cameraOnly) {
        return this;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        intent.putExtra(ImagePickerActivity.MULTIPLE, multipleMode);
        return this;
    }

    /** With folder mode the list is titled with the folder title, else with the image title. */
    public ImagePicker setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public ImagePicker setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
        return this;
    }

    public ImagePicker setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
        return this;
    }

    public ImagePicker setDoneTitle(String doneTitle) {
        intent.putExtra(ImagePickerActivity.DONE_TITLE, doneTitle);
        return this;
    }

    public ImagePicker setLimitMessage(String limitMessage) {
        intent.putExtra(ImagePickerActivity.LIMIT_MESSAGE, limitMessage);
        return this;
    }

    public ImagePicker setMaxSize(int maxSize) {
        intent.putExtra(ImagePickerActivity.MAX_SIZE, maxSize);
        return this;
    }

    /** "images", "video" or "audio". */
    public ImagePicker setMediaType(String mediaType) {
        intent.putExtra(ImagePickerActivity.MEDIA_TYPE, mediaType);
        return this;
    }

    public ImagePicker setSelectedImages(ArrayList<Image> selectedImages) {
        intent.putParcelableArrayListExtra(ImagePickerActivity.SELECTED, selectedImages);
        return this;
    }

    public ImagePicker setKeepScreenOn(boolean keepScreenOn) {
        intent.putExtra(ImagePickerActivity.KEEP_SCREEN_ON, keepScreenOn);
        return this;
    }

    public void start() {
        intent.putExtra(ImagePickerActivity.TITLE, folderMode ? folderTitle : imageTitle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}

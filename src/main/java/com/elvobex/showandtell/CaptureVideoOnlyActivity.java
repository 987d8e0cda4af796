/*
 * Runs a screen where the user picks one video, previews it, removes it or proceeds, with all
 * video state held by a VideoOnlyWrapper built in onCreate. Picking goes through selectMedia, and
 * a successful result is passed to the wrapper. Leaving by system back or toolbar back asks for
 * confirmation first, and the wrapper releases the video view before the activity finishes.
 * Removing the video releases the view and shows the add button again, and onPause also notifies
 * the wrapper.
 */
package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.databinding.VideoOnlyActivityBinding;
import com.elvobex.showandtell.listeners.CropListener;
import com.elvobex.showandtell.wrapper.VideoOnlyWrapper;

/**
 * Captures the video with upload option
 */
public class CaptureVideoOnlyActivity extends ShowTellBaseActivity<VideoOnlyActivityBinding> {

    private VideoOnlyWrapper videoOnlyWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.select_video));
        //right corner icon opens the help screen
        enableRightIconAction(true, R.drawable.help_icon_selected, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CaptureVideoOnlyActivity.this, HelpActivity.class));
            }
        });

        // The toolbar back button goes through onBackPressed, so both ways out get the same
        // confirmation dialog.
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The wrapper is created last in onCreate, and every handler below uses it, so it must
        // exist before any click, pick result or pause arrives.
        videoOnlyWrapper = new VideoOnlyWrapper(this);
    }

    @Override
    public void onBackPressed() {
        displayAlertDialog(this, getString(R.string.generic_go_back_text), getString(R.string.yes),
                getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes releases the preview through the wrapper before finish; No only
                        // dismisses the dialog and keeps the screen.
                        videoOnlyWrapper.releaseVideoView();
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
    }

    /**
     * It is an click button event for preview proceed screen
     *
     * @param view Current Screen View
     */
    public void onClickOfProceed(View view) {
        videoOnlyWrapper.onClickOfProceed(view);
    }

    /**
     * It handles removal of video clip from the preview container
     *
     * @param view Screen View
     */
    public void handleRemoveVideo(View view) {
        displayAlertDialog(this, getString(R.string.remove_video_msg), getString(R.string.yes), getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Releasing the view removes the preview, and passing true to
                // toggleVideoOnlyAddBtn shows the add control again so another video can be
                // picked.
                videoOnlyWrapper.releaseVideoView();
                videoOnlyWrapper.toggleVideoOnlyAddBtn(true);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

    }

    /**
     * Triggers media picker
     *
     * @param v View
     */
    public void addMedia(View v) {
        // Requests video only; the same "video" string is later put into the cancel message.
        getSelectedMedia("video");
    }

    /**
     * Handles play/pause of media preview
     *
     * @param view View
     */
    public void toggleVideoPreviewPlayPause(View view) {
        videoOnlyWrapper.handleVideoOnlyPreviewControls();
    }

    /**
     * Notifies the video wrapper when the screen is paused
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Lets the wrapper react to the screen losing focus, after the base class has handled the
        // pause.
        videoOnlyWrapper.onChange();
    }

    /**
     * Gets Video clip from either gallery/camera
     *
     * @param mode media type to select
     */
    private void getSelectedMedia(final String mode) {
        selectMedia(mode, new CropListener() {
            @Override
            public void onCropSuccess(Object mediaList) {
                // The picker's result object goes to the wrapper unchanged, and the wrapper works
                // out the video location from it.
                videoOnlyWrapper.handleOnReceiveOfVideoURL(mediaList);
            }

            @Override
            public void onCropFailure(Object message) {

            }

            @Override
            public void onCropCancel() {
                // The mode is formatted into the message, so cancelling a "video" pick names
                // "video" in the toast.
                displayShortToast(getString(R.string.media_select_cancel_text, mode));
            }
        });
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_video_only;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.transparentToolbar;
    }
}

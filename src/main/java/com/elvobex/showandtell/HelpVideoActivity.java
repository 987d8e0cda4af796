/*
 * Streams the help video into a VideoView with playback controls, showing a progress indicator
 * until the player is prepared or fails. Without a connection only a message is shown and no
 * player is set up. Playback stops whenever the screen is paused.
 */
package com.elvobex.showandtell;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.elvobex.showandtell.databinding.HelpVideoActivityBinding;
import com.elvobex.showandtell.utilities.Utility;

public class HelpVideoActivity extends ShowTellBaseActivity<HelpVideoActivityBinding> {

    private MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.help_video_title));
        if (Utility.isConnectedToInternet(this)) {
            initialiseVideoView();
        } else {
            displayConnectToInternetMsg();
        }
    }

    private void initialiseVideoView() {
        // The progress indicator stays up until the prepared or error callback below hides it.
        showProgressBar(getString(R.string.progress_text_help_video));
        mediaController =  new MediaController(this);
        mediaController.setAnchorView(mBinding.helpVideoView);
        mBinding.helpVideoView.setMediaController(mediaController);
        mBinding.helpVideoView.setVideoURI(Uri.parse("https://media.example/help/help_video.m3u8"));


        mBinding.helpVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                hideProgressBar();
                // Returning false leaves the error to VideoView's own default handling once the
                // progress indicator is removed.
                return false;
            }
        });



        mBinding.helpVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                hideProgressBar();
                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
                    }
                });
            }
        });

        // start may be called before preparation finishes; VideoView begins playing once the
        // stream is prepared.
        mBinding.helpVideoView.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopPlayback releases the player, and setup runs only from onCreate, so returning to
        // this screen does not restart the video.
        mBinding.helpVideoView.stopPlayback();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_help_video;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}

/*
 * Records one video or audio clip per photo of a show-and-tell, lets the user swipe between
 * photos, preview or retake each clip, and then merge the clips into a single presentation. Paging
 * in the photo pager drives handlePageChange, which repoints currentSelectedEachPhoto and switches
 * the screen between record mode and preview mode. A recording starts from the capture button,
 * passes through a one-second ShowInitialiseRecorder countdown that creates the recording progress
 * timer, and ends in the camera or audio callbacks, which add the clip to the strip and open its
 * preview. Proceeding merges every clip with VideoAudioMerger, builds a JSON slide-switch timeline
 * keyed by cumulative clip end times, and opens CaptureVideoActivity in preview mode.
 */
package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.elvobex.showandtell.adapters.CapturedPhotosViewPagerAdapter;
import com.elvobex.showandtell.adapters.CapturedVideosRecyclerAdapter;
import com.elvobex.showandtell.databinding.CaptureVideoFrameActivityBinding;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.utilities.AudioRecorderPlayer;
import com.elvobex.showandtell.utilities.CountUpTimerNew;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.utilities.VideoAudioMerger;
import com.elvobex.showandtell.views.NotesView;
import com.elvobex.showandtell.views.OnDragTouchListener;
import com.rxprismhs.cameraview.CameraListener;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class CaptureVideoFBFActivity extends ShowTellBaseActivity<CaptureVideoFrameActivityBinding> {

    /**
     * Model passed in under the "order" extra; this screen mutates it through setMedia and the
     * record and notes setters, then passes it on to the next activity.
     */
    private EachShowAndTell eachShowAndTell;
    private AudioRecorderPlayer audioRecorder;
    private CapturedVideosRecyclerAdapter capturedVideosRecyclerAdapter;
    private NotesView notesView;
    /**
     * Photo whose clip is being recorded or previewed. onCreate sets it to the first photo, so the
     * order is expected to hold at least one photo. handlePageChange replaces it on every page
     * change.
     */
    private EachShowAndTell.EachPhoto currentSelectedEachPhoto;
    /**
     * Replaced in two places: initialiseRecordData creates a recording-mode timer, and
     * initialiseMediaPreviewView creates a preview-mode one. It is null until one of them has run.
     */
    private AudioVideoProgressTimer audioVideoProgressTimer;
    /**
     * Uptime at the start of the current recording, read by updateTime to compute elapsed
     * milliseconds.
     */
    private long startTime = 0L;
    private Handler timerHandler = new Handler();
    private long timeInMilliseconds = 0L;
    private long timeSwapBuff = 0L;
    private long updatedTime = 0L;
    private String videoDurationView = null;
    /**
     * Maps each photo's switching second to its 1-based slide number. Rebuilt by
     * formRecordDataObject and handed to the model on proceed.
     */
    private HashMap<Long, Integer> recordingMap = new HashMap<>();
    /**
     * isRecordingAutoCancelled is set while an orientation change has stopped a capture, and
     * suppresses the success toast in onVideoTaken. isPreviewStarted tells onPause whether a
     * preview has been played or paused and needs resetting.
     */
    private boolean isAudio = false, isPreviewStarted = false, isRecordingAutoCancelled = false, isAudioQualityDisplayed = false;

    @Override
    public int getActivityLayout() {
        return R.layout.activity_capture_video_frame;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.transparentToolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.record_video));
        enableRightIconAction(true, R.drawable.help_icon_selected, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CaptureVideoFBFActivity.this, HelpActivity.class));
            }
        });
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The cast assumes the sender put an EachShowAndTell under "order". The recording mode
        // (audio or video) starts from the model's saved choice.
        eachShowAndTell = (EachShowAndTell) getIntent().getSerializableExtra("order");
        isAudio = eachShowAndTell.isAudio();
        mBinding.videoRecordOnOffIcon.setSelected(isAudio);
        mBinding.transparentHeaderView.bringToFront();
        mBinding.cameraControlsLayout.bringToFront();
        currentSelectedEachPhoto = eachShowAndTell.getOrderPhotosList().get(0);
        // Order matters: initialiseVideoStrip calls handlePageChange, which needs the pager and
        // the audio recorder created first, and creates the strip adapter and notesView it uses.
        initialiseCamera();
        initialiseCapturedPhotos();
        initialiseAudioRecorder();
        initialiseVideoStrip();
    }

    private void initialiseCamera() {
        updateAllViewsToOutline();
        mBinding.videoRecordviewLayout.setOnTouchListener(new OnDragTouchListener(mBinding.videoRecordviewLayout));
        mBinding.videoRecordviewLayout.bringToFront();
        // onVideoTaken only adds the clip to the strip and opens its preview when the photo
        // reports isMediaReady. Otherwise justStop resets the controls without keeping anything.
        mBinding.videoCamera.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File video) {
                if (currentSelectedEachPhoto.isMediaReady()) {
                    capturedVideosRecyclerAdapter.addMedia();
                    stopRecordingAudioVideo();
                    if (!isRecordingAutoCancelled) {
                        displayShortToast(getString(R.string.video_capture_success_text));
                    }
                } else {
                    justStop();
                }
            }

            @Override
            public void onOrientationChanged(int orientation) {
                handleOrientationChanges(orientation);
            }
        });
    }

    private void handleOrientationChanges(int orientation) {
        // Only orientation 0 is accepted while capturing. Any other value stops the camera
        // mid-clip and offers a retake, which restarts the camera and returns to record mode. When
        // idle in video mode, a non-zero orientation hides the capture controls until orientation
        // returns to 0. For example, 90 with the camera started hides the controls and shows a
        // toast.
        if (orientation != 0 && mBinding.videoCamera.isCapturingVideo() && currentSelectedEachPhoto.isMediaReady()) {
            mBinding.videoCamera.stop();
            isRecordingAutoCancelled = true;
            displayJustAlertDialog(this, getString(R.string.portrait_mode_text), getString(R.string.retake), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Camera is restarted before the flag is cleared and retakeVideo rebuilds
                    // record mode. retakeVideo accepts the null view because it never reads it.
                    mBinding.videoCamera.start();
                    isRecordingAutoCancelled = false;
                    retakeVideo(null);
                    dialog.dismiss();
                }
            });
        } else if (orientation != 0 && !isAudio && mBinding.videoCamera.getVisibility() == View.VISIBLE && mBinding.videoCamera.isStarted()) {
            mBinding.captureVideoBottomControlsView.setVisibility(View.GONE);
            displayShortToast(getString(R.string.portrait_video_mode_msg));
        } else if (orientation == 0 && !isAudio && mBinding.videoCamera.getVisibility() == View.VISIBLE && mBinding.videoCamera.isStarted()) {
            mBinding.captureVideoBottomControlsView.setVisibility(View.VISIBLE);
        }
    }

    private void updateAllViewsToOutline() {
        mBinding.videoCamera.setClipToOutline(true);
        mBinding.previewVideoView.setClipToOutline(true);
        mBinding.audioGifView.setClipToOutline(true);
    }

    private void initialiseVideoStrip() {
        capturedVideosRecyclerAdapter = new CapturedVideosRecyclerAdapter(this, eachShowAndTell);
        LinearLayoutManager videoRecyclerViewLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        videoRecyclerViewLayoutManger.setSmoothScrollbarEnabled(true);
        mBinding.addVideoGridview.setLayoutManager(videoRecyclerViewLayoutManger);
        mBinding.addVideoGridview.setItemAnimator(new DefaultItemAnimator());
        mBinding.addVideoGridview.setAdapter(capturedVideosRecyclerAdapter);
        capturedVideosRecyclerAdapter.setOnItemClickListener(new CapturedVideosRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, EachShowAndTell.EachPhoto eachPhoto) {
                // Moving the pager fires onPageSelected, which runs handlePageChange, so a strip
                // tap and a swipe end in the same state.
                mBinding.addPhotoViewPager.setCurrentItem(position, true);
            }

            @Override
            public void onItemDelete(final int position, EachShowAndTell.EachPhoto eachPhoto) {
                // Slide number in the message is 1-based; deleting the item at position 2 asks
                // about "3 video" or "3 audio".
                displayAlertDialog(CaptureVideoFBFActivity.this, getString(R.string.delete_slide_msg) + (position + 1)
                                + " " + (eachShowAndTell.isAudio() ? "audio" : "video") + "?",
                        getString(R.string.yes), getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                capturedVideosRecyclerAdapter.deleteMedia(position);
                                // Refreshes the current photo's mode, which drops back to record
                                // mode if its clip was the one deleted, and re-evaluates the
                                // proceed button.
                                toggleRecordPreviewViewMode();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Do nothing
                            }
                        });
            }
        });
        mBinding.addPhotoViewPager.setCurrentItem(0, true);
        initialiseNotesSection();
        // Applies the first page directly rather than relying on the pager listener, because
        // setCurrentItem(0) on a pager already at 0 does not report a page selection.
        handlePageChange(0, currentSelectedEachPhoto);
    }

    private void initialiseNotesSection() {
        notesView = new NotesView(this, mBinding.notesSection, mBinding.notesRPSection, mBinding.notesIcon);
        // Keeps the camera controls stacked above the notes views just attached to the layout.
        mBinding.cameraControlsLayout.bringToFront();
        notesView.setCurrentSelectedEachPhoto(currentSelectedEachPhoto);
        notesView.setPhotoList(eachShowAndTell.getOrderPhotosList());
    }

    public void onClickOfNotesIcon(View view) {
        notesView.toggleNotes();
    }

    public void increaseFontSize(View view) {
        notesView.increaseFontSize();
    }

    private void handlePageChange(int position, EachShowAndTell.EachPhoto eachPhoto) {
        // Keeps the strip scroll, strip selection and notes page in step with the pager position,
        // then picks record or preview mode for the new photo.
        currentSelectedEachPhoto = eachPhoto;
        mBinding.addVideoGridview.smoothScrollToPosition(position);
        capturedVideosRecyclerAdapter.makeViewAsSelected(position);
        notesView.onPageChange(position, eachShowAndTell.getOrderPhotosList().size(), eachPhoto);
        toggleRecordPreviewViewMode();
    }

    private void toggleRecordPreviewViewMode() {
        // A photo that already has a clip opens in preview. Otherwise the screen shows the camera
        // or audio view, editable notes and idle progress colours.
        if (currentSelectedEachPhoto.isMediaExists()) {
            initialiseMediaPreviewView();
        } else {
            toggleAudioVideoViewMode();
            notesView.toggleEditMode(true);
            togglePreviewView(false);
            initialiseProgressBarFor(false);
        }
        // Proceed is offered as soon as any frame has media, not only when every photo has a clip.
        toggleProceedButton(eachShowAndTell.isFrameToFrameMediaExists());
    }

    private void toggleProceedButton(boolean isExists) {
        mBinding.proceedText.setVisibility(isExists ? View.VISIBLE : View.GONE);
    }

    public void toggleStartStopVideoRecord(View view) {
        if (isAudio) {
            if (!audioRecorder.isRecording()) {
                startRecordingAudio();
            } else {
                // For audio, stopping is done through the progress timer rather than by calling
                // the recorder directly. A stop tap is ignored until the recording timer exists.
                if (audioVideoProgressTimer != null && audioVideoProgressTimer.isForRecording()) {
                    audioVideoProgressTimer.stop();
                }
            }
        } else {
            if (!mBinding.videoCamera.isCapturingVideo()) {
                // Media templates need notes on the photo before recording; the same check guards
                // audio in startRecordingAudio.
                if (eachShowAndTell.isMediaTemplate() && !currentSelectedEachPhoto.hasNotes()) {
                    displayJustAlertDialog(this, getString(R.string.notes_alert_msg));
                } else {
                    startRecordingVideo();
                    // Button stays disabled for 2000 ms, longer than the one-second countdown
                    // before initialiseRecordData creates the recording timer, so a quick second
                    // tap cannot reach the stop branch early.
                    mBinding.captureVideoIcon.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.captureVideoIcon.setEnabled(true);
                        }
                    }, 2000);
                }
            } else {
                // Stop is honoured only when the photo reports isMediaReady; the clip itself is
                // delivered later through onVideoTaken.
                if (currentSelectedEachPhoto.isMediaReady()) {
                    mBinding.videoCamera.stopCapturingVideo();
                    audioVideoProgressTimer.stop();
                }
            }
        }
    }

    public void toggleCamera(View view) {
        mBinding.videoCamera.toggleFacing();
    }

    /**
     * Switching to audio stops the camera preview, hides the camera and flip icon, and shows the
     * audio animation. The choice is written back to the model with setMedia.
     */
    public void toggleVideoAudio(View view) {
        if (isAudio) {
            isAudio = false;
            mBinding.videoCamera.start();
        } else {
            isAudio = true;
            mBinding.videoCamera.stop();
        }
        mBinding.videoCamera.setVisibility(isAudio ? View.GONE : View.VISIBLE);
        mBinding.videoRecordOnOffIcon.setSelected(isAudio);
        mBinding.audioGifView.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        mBinding.cameraFrontRearSelectIcon.setVisibility(isAudio ? View.GONE : View.VISIBLE);
        eachShowAndTell.setMedia(isAudio);
    }

    private void initialiseAudioRecorder() {
        // Audio recordings are capped at 60000 ms, the same limit as video and both progress
        // timers. Completion and error both leave record mode through stopRecordingAudioVideo;
        // only completion adds the clip to the strip.
        audioRecorder = new AudioRecorderPlayer(this)
                .setDuration(60000)
                .setAudioRecorderListener(new AudioRecorderPlayer.AudioListener() {
                    @Override
                    public void onAudioPrepared() {

                    }

                    @Override
                    public void onAudioComplete(Object t) {
                        capturedVideosRecyclerAdapter.addMedia();
                        displayShortToast(getString(R.string.audio_capture_success_text));
                        stopRecordingAudioVideo();
                    }

                    @Override
                    public void onAudioError(Object message) {
                        // Error payload is cast to String, so the listener is expected to report
                        // errors as text.
                        displayShortToast((String) message);
                        stopRecordingAudioVideo();
                    }
                });
    }

    /**
     * Layout for an active recording: while recording, hides the flip icon, mode icon, swipe hint
     * and proceed button. The toolbar and top navigation are hidden in both cases, since
     * toggleTopView always receives true here.
     */
    private void toggleVideoRecordingView(boolean isRecording) {
        mBinding.cameraFrontRearSelectIcon.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        // Mode icon is hidden while recording and also once any frame has media, so audio and
        // video cannot be mixed within one show-and-tell.
        mBinding.videoRecordOnOffIcon.setVisibility(isRecording ? View.GONE : eachShowAndTell.isFrameToFrameMediaExists() ? View.GONE : View.VISIBLE);
        mBinding.swipeToChangeImagesTextView.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        // Hint text depends on whether there is more than one photo to swipe to.
        mBinding.swipeToChangeImagesTextView.setText(eachShowAndTell.getOrderPhotosList().size() > 1 ? R.string.swipe_to_change_photo_text : R.string.swipe_to_change_no_photo_text);
        toggleProceedButton(eachShowAndTell.isFrameToFrameMediaExists() && !isRecording);
        toggleTopView(true);
    }

    /**
     * Idle layout, called through togglePreviewView with true for record mode and false for
     * preview. It shows the flip icon only in video record mode and the mode icon only before any
     * frame has media.
     */
    private void toggleVideoRecordView(boolean isRecording) {
        mBinding.swipeToChangeImagesTextView.setVisibility(View.GONE);
        mBinding.cameraFrontRearSelectIcon.setVisibility(isRecording && !isAudio ? View.VISIBLE : View.GONE);
        mBinding.videoRecordOnOffIcon.setVisibility(isRecording && !eachShowAndTell.isFrameToFrameMediaExists() ? View.VISIBLE : View.GONE);
        toggleProceedButton(eachShowAndTell.isFrameToFrameMediaExists() && !isRecording);
        toggleTopView(false);
    }

    /**
     * Preview and capture controls are mutually exclusive, and the camera view is hidden during
     * preview.
     */
    private void togglePreviewView(boolean toShow) {
        mBinding.previewVideoBottomControlsView.setVisibility(toShow ? View.VISIBLE : View.GONE);
        mBinding.captureVideoBottomControlsView.setVisibility(toShow ? View.GONE : View.VISIBLE);
        mBinding.swipeToChangeImagesTextView.setVisibility(toShow ? View.VISIBLE : View.GONE);
        mBinding.previewVideoView.setVisibility(toShow ? View.VISIBLE : View.GONE);
        mBinding.videoCamera.setVisibility(toShow ? View.GONE : View.VISIBLE);
        toggleVideoRecordView(!toShow);
    }

    private void initialiseCapturedPhotos() {
        try {
            final CapturedPhotosViewPagerAdapter adapter = new CapturedPhotosViewPagerAdapter(this, mBinding.addPhotoViewPager, eachShowAndTell.getOrderPhotosList());
            // Offscreen limit equals the page count, so every photo page stays attached instead of
            // being recreated while swiping.
            mBinding.addPhotoViewPager.setOffscreenPageLimit(adapter.getCount());
            mBinding.addPhotoViewPager.setAdapter(adapter);
            mBinding.viewPagerIndicator.setViewPager(mBinding.addPhotoViewPager);
            mBinding.addPhotoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mBinding.viewPagerIndicator.onPageSelected(position);
                    // Page changes reach handlePageChange only through this listener. If building
                    // the adapter throws, the exception is printed and the pager is left without
                    // it.
                    handlePageChange(position, adapter.getItemAtPosition(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecordingVideo() {
        notesView.toggleNotesView(true);
        // Paging is locked and the strip hidden so the photo cannot change while its clip is being
        // written.
        mBinding.addPhotoViewPager.setPagingEnabled(false);
        mBinding.viewPagerIndicator.setVisibility(View.GONE);
        mBinding.addVideoGridViewLayout.setVisibility(View.GONE);
        mBinding.swipeToChangeImagesTextView.setVisibility(View.GONE);
        // Capture begins at once into the photo's video file, while the red progress ring and
        // countdown timer start about a second later, from ShowInitialiseRecorder.
        mBinding.videoCamera.setVideoMaxDuration(60000);
        mBinding.captureVideoIcon.setSelected(true);
        initialiseProgressBarFor(true);
        mBinding.videoRecordAnim.setVisibility(View.VISIBLE);
        mBinding.videoRecordAnim.bringToFront();
        toggleVideoRecordingView(true);
        new ShowInitialiseRecorder(true).start();
        mBinding.videoCamera.startCapturingVideo(currentSelectedEachPhoto.getVideoFile(this));
    }

    private void startRecordingAudio() {
        if (eachShowAndTell.isMediaTemplate() && !currentSelectedEachPhoto.hasNotes()) {
            displayJustAlertDialog(this, getString(R.string.notes_alert_msg));
        } else {
            if (eachShowAndTell.isFrameToFrameMediaExists()) {
                startRecordingAudioWithAudioOptions();
            } else {
                // Quality is asked only for the first clip; later clips reuse the recorder's
                // current format so all merged audio matches. The preselected item is 0 for
                // THREE_GPP and 1 otherwise. Picking an item sets the format immediately, and the
                // positive button starts recording.
                displaySingleChoiceDialog(this, getString(R.string.audio_quality_title), getResources().getStringArray(R.array.audio_quality),
                        getString(R.string.start), audioRecorder.getAudioQuality() == MediaRecorder.OutputFormat.THREE_GPP ? 0 : 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                audioRecorder.setAudioQuality(which == 0 ? MediaRecorder.OutputFormat.THREE_GPP : MediaRecorder.OutputFormat.MPEG_4);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startRecordingAudioWithAudioOptions();
                            }
                        });
            }
        }
    }

    private void startRecordingAudioWithAudioOptions() {
        notesView.toggleNotesView(true);
        mBinding.captureVideoIcon.setSelected(true);
        mBinding.addPhotoViewPager.setPagingEnabled(false);
        mBinding.addVideoGridViewLayout.setVisibility(View.GONE);
        mBinding.swipeToChangeImagesTextView.setVisibility(View.GONE);
        mBinding.viewPagerIndicator.setVisibility(View.GONE);
        mBinding.videoRecordOnOffIcon.setSelected(isAudio);
        initialiseProgressBarFor(true);
        mBinding.videoRecordAnim.setVisibility(View.VISIBLE);
        mBinding.videoRecordAnim.bringToFront();
        toggleVideoRecordingView(true);
        new ShowInitialiseRecorder(false).start();
        // Same lock-down as startRecordingVideo, but the recorder writes to the photo's audio file
        // path.
        audioRecorder.startRecordingAudio(currentSelectedEachPhoto.getAudioFile(this).getAbsolutePath());
    }

    private void initialiseRecordData(boolean isVideo) {
        try {
            // Recording-mode timer for 60000 ms ticking every 1000 ms. updateTimerThread starts at
            // the same moment, so the countdown text and progress ring share one start.
            audioVideoProgressTimer = new AudioVideoProgressTimer(60000L, 1000L, true);
            startTime = SystemClock.uptimeMillis();
            timerHandler.post(updateTimerThread);
            audioVideoProgressTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not stop the progress timer itself; initialiseMediaPreviewView stops it and replaces it
     * with a preview-mode timer.
     */
    private void stopRecordingAudioVideo() {
        notesView.toggleNotesView(false);
        timerHandler.removeCallbacks(updateTimerThread);
        mBinding.addPhotoViewPager.setPagingEnabled(true);
        capturedVideosRecyclerAdapter.notifyDataSetChanged();
        mBinding.viewPagerIndicator.setVisibility(View.VISIBLE);
        mBinding.addVideoGridViewLayout.setVisibility(View.VISIBLE);
        mBinding.swipeToChangeImagesTextView.setVisibility(View.VISIBLE);
        mBinding.captureVideoIcon.setSelected(false);
        initialiseMediaPreviewView();
        mBinding.videoRecordAnim.setVisibility(View.GONE);
    }

    /**
     * Used when a captured video is not kept: stops the timers and returns the controls to record
     * mode without adding a clip or opening a preview.
     */
    private void justStop() {
        notesView.toggleNotesView(false);
        timerHandler.removeCallbacks(updateTimerThread);
        audioVideoProgressTimer.stop();
        toggleVideoRecordingView(false);
        toggleTopView(false);
        initialiseProgressBarFor(false);
        mBinding.captureVideoIcon.setSelected(false);
        mBinding.videoRecordAnim.setVisibility(View.GONE);
    }

    private void updateVideoProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Advances the ring one step per timer tick, so with the 1000 ms interval a 60 s
                // clip gives 60 steps. It posts to the UI thread because ticks may arrive on
                // another thread.
                mBinding.videoCircularProgressBar.setProgress(mBinding.videoCircularProgressBar.getProgress() + 1, true);
            }
        });
    }

    private void initialiseMediaPreviewView() {
        updateAllViewsToOutline();
        isPreviewStarted = false;
        mBinding.addPhotoViewPager.setPagingEnabled(true);
        initialiseProgressBarFor(false);
        // Notes stay editable in preview only for recording types 1 and 2.
        notesView.toggleEditMode(eachShowAndTell.getRecordingType() == 1 || eachShowAndTell.getRecordingType() == 2);
        if (audioVideoProgressTimer != null) {
            audioVideoProgressTimer.stop();
        }
        // Fresh preview-mode timer is created but not started; enablePreviewResumeView starts it
        // when playback begins, and playback completion rebuilds it here.
        audioVideoProgressTimer = new AudioVideoProgressTimer(60000L, 1000L, false);
        toggleAudioVideoViewMode();
        togglePreviewView(true);
        togglePreviewControls(false);
        mBinding.previewVideoPlayIcon.setSelected(false);
        if (isAudio) {
            initialiseAudioPreviewView();
        } else {
            initialiseVideoPreviewView();
        }
    }

    private void toggleAudioVideoViewMode() {
        mBinding.videoCamera.setVisibility(isAudio ? View.GONE : View.VISIBLE);
        mBinding.audioGifView.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        // The visible media view is brought to the front so it draws over the other stacked
        // layers.
        if (isAudio) mBinding.audioGifView.bringToFront();
        else mBinding.videoCamera.bringToFront();
    }

    private void initialiseVideoPreviewView() {
        mBinding.previewVideoView.setVideoPath(currentSelectedEachPhoto.getVideoFile(this).getAbsolutePath());
        mBinding.previewVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mBinding.previewVideoPlayIcon.setSelected(false);
                audioVideoProgressTimer.stop();
                initialiseMediaPreviewView();
            }
        });
    }

    private void initialiseAudioPreviewView() {
        mBinding.audioGifView.bringToFront();
        audioRecorder.setAudioPlayerCompletionListener(new AudioRecorderPlayer.AudioListener() {
            @Override
            public void onAudioPrepared() {

            }

            @Override
            public void onAudioComplete(Object t) {
                // Audio preview resets the same way as video on completion, but stops the player
                // explicitly first.
                audioRecorder.stopPlaying();
                mBinding.previewVideoPlayIcon.setSelected(false);
                audioVideoProgressTimer.stop();
                initialiseMediaPreviewView();
            }

            @Override
            public void onAudioError(Object message) {

            }
        });
    }

    private void initialiseProgressBarFor(boolean isRecord) {
        // Resets the ring and label before every record or preview. Red marks recording;
        // active_dot_color marks preview or idle.
        mBinding.videoCircularProgressBar.resetProgress(true);
        mBinding.durationView.setVisibility(View.VISIBLE);
        mBinding.durationView.setText("00:00");
        if (isRecord) {
            mBinding.videoCircularProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.red));
            mBinding.videoCircularProgressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else {
            mBinding.videoCircularProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.active_dot_color));
            mBinding.videoCircularProgressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    public void toggleVideoPreviewPlayPause(View view) {
        if (isAudio) {
            if (audioRecorder.isPlaying()) {
                audioRecorder.pausePlaying();
                enablePreviewPauseView();
            } else {
                // Resumes from the photo's audio file rather than a stored player, so the recorder
                // is given the file each time.
                audioRecorder.resumePlaying(currentSelectedEachPhoto.getAudioFile(this));
                enablePreviewResumeView();
            }
        } else {
            if (mBinding.previewVideoView.isPlaying()) {
                mBinding.previewVideoView.pause();
                enablePreviewPauseView();
            } else {
                mBinding.previewVideoView.start();
                enablePreviewResumeView();
            }
        }
    }

    private void enablePreviewPauseView() {
        mBinding.previewVideoPlayIcon.setSelected(false);
        audioVideoProgressTimer.pause();
        togglePreviewControls(false);
        // Both pause and resume set isPreviewStarted, so onPause resets any preview that was
        // touched. Paging is unlocked only while paused.
        isPreviewStarted = true;
        mBinding.addPhotoViewPager.setPagingEnabled(true);
    }

    private void enablePreviewResumeView() {
        mBinding.previewVideoPlayIcon.setSelected(true);
        audioVideoProgressTimer.resume();
        togglePreviewControls(true);
        isPreviewStarted = true;
        mBinding.addPhotoViewPager.setPagingEnabled(false);
    }

    private void togglePreviewControls(boolean isStart) {
        // Retake and proceed are hidden during playback; retake also stays hidden when the model
        // reports isForEmptyMediaRecording.
        mBinding.previewVideoRetakeText.setVisibility(isStart || eachShowAndTell.isForEmptyMediaRecording() ? View.GONE : View.VISIBLE);
        mBinding.previewVideoProceedText.setVisibility(isStart ? View.GONE : View.VISIBLE);
        mBinding.addVideoGridViewLayout.setVisibility(isStart ? View.GONE : View.VISIBLE);
        mBinding.swipeToChangeImagesTextView.setVisibility(View.GONE);
        toggleTopView(isStart);
        notesView.toggleNotesView(isStart);
    }

    public String getEachRecordString(int imagePresented, boolean isEachString) {
        // Builds JSON text for one timeline entry. With isEachString true it is an array that
        // clears marks and shows the given slide; for example, 3 gives a clearMarks entry and an
        // updateSlide entry with "slide": 3. With false it is a single disconnect object, so
        // callers must parse it with JSONObject instead of JSONArray.
        String eachRecordString = "[{\n" +
                "\t\t\"type\": \"clearMarks\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"updateSlide\",\n" +
                "\t\t\"viewState\": {\n" +
                "\t\t\t\"slide\": " + imagePresented + "\n" +
                "\t\t}\n" +
                "\t}]";
        if (!isEachString) {
            eachRecordString = "{\n" +
                    "\t\t\"type\": \"disconnect\"\n" +
                    "\t}";
        }
        return eachRecordString;
    }

    public void retakeVideo(View view) {
        // Indicator is synced to the strip's selected position before the screen returns to record
        // mode for that photo.
        mBinding.viewPagerIndicator.setCurrentItem(capturedVideosRecyclerAdapter.getSelectedPosition());
        if (isAudio) {
            // Audio mode gets its recording animation back and any preview playback is stopped
            // before re-recording.
            mBinding.audioGifView.setImageResource(R.drawable.audio_record_gif);
            audioRecorder.stopPlaying();
        }
        notesView.toggleEditMode(true);
        togglePreviewView(false);
        toggleAudioVideoViewMode();
        toggleProceedButton(eachShowAndTell.isFrameToFrameMediaExists());
        capturedVideosRecyclerAdapter.notifyDataSetChanged();
        updateAllViewsToOutline();
        initialiseProgressBarFor(true);
    }

    private void toggleTopView(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the space these views take, so the layout below does
        // not shift when they are hidden.
        getToolBar().setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        mBinding.topNavigationLayout.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
    }

    public void onClickOfProceed(View view) throws Exception {
        if (eachShowAndTell.isFrameToFrameMediaExists()) {
            // Media templates require notes on every recording before merging; otherwise the merge
            // runs in the model's audio or video mode over all clips.
            if (eachShowAndTell.isMediaTemplate() && !eachShowAndTell.isNotesExistsForRecordings()) {
                displayJustAlertDialog(this, getString(R.string.notes_validate_msg));
            } else {
                new VideoAudioMerger.Builder(this, eachShowAndTell)
                        .setMode(eachShowAndTell.isAudio())
                        .setVideosToMerge(eachShowAndTell.getMediaList(this))
                        .start(new com.elvobex.showandtell.services.listeners.Callback() {
                            @Override
                            public void onSuccess(Object object) {
                                // Map is cleared so formRecordDataObject rebuilds it from scratch.
                                // initialiseUsedImages runs before the timeline is built, because
                                // formRecordDataObject reads getUsedPhotosList.
                                recordingMap.clear();
                                eachShowAndTell.initialiseUsedImages();
                                eachShowAndTell.setRecordString(CaptureVideoFBFActivity.this, formRecordDataObject().toString());
                                eachShowAndTell.setDataString(CaptureVideoFBFActivity.this, true);
                                eachShowAndTell.setRecordingMap(recordingMap);
                                // Hands the updated model to the next activity with isForPreview
                                // true.
                                startActivity(new Intent(CaptureVideoFBFActivity.this, CaptureVideoActivity.class)
                                        .putExtra("order", eachShowAndTell).putExtra("isForPreview", true));
                            }

                            @Override
                            public void onFailure(String error) {
                                displayShortToast(error);
                            }
                        });
            }
        } else {
            displayShortToast(getString(R.string.preview_continue_error));
        }
    }

    /**
     * Reposts itself with zero delay, so updateTime runs continuously on the handler's thread
     * until removeCallbacks in stopRecordingAudioVideo or justStop.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            updateTime();
            timerHandler.postDelayed(this, 0);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera preview runs only while the activity is in the foreground; onPause stops it.
        mBinding.videoCamera.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.videoCamera.stop();
        // Audio recording in progress is ended through the progress timer, as the capture button
        // does. Otherwise a touched preview is stopped and rebuilt so it is not left half played.
        if (isAudio && audioRecorder.isRecording()) {
            audioVideoProgressTimer.stop();
        } else {//Stopping playing
            if (isPreviewStarted) {
                if (isAudio && audioRecorder.isPlaying()) {
                    audioRecorder.stopPlaying();
                }
                initialiseMediaPreviewView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera view's resources when the activity is destroyed.
        mBinding.videoCamera.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //No Menu
        return true;
    }

    /**
     * Builds the presentation timeline: "filter", a start entry showing slide 1 at "00:00:0000", a
     * "presented" index list, and one entry per used photo keyed by its cumulative end time.
     * Exceptions are printed and the partly built object is returned.
     */
    private JSONObject formRecordDataObject() {
        JSONObject rootRecordData = new JSONObject();
        JSONObject notesObject = new JSONObject();
        try {
            rootRecordData.put("filter", new JSONArray());
            rootRecordData.put("00:00:0000", new JSONArray(getEachRecordString(1, true)));
            rootRecordData.put("presented", new JSONArray(getPresentedArray(eachShowAndTell.getUsedPhotosList().size())));
            for (int i = 0; i <= eachShowAndTell.getUsedPhotosList().size() - 1; i++) {
                EachShowAndTell.EachPhoto eachPhoto = eachShowAndTell.getUsedPhotosList().get(i);
                if (i == 0) {//First Record
                    // Cumulative end time: each photo's media end time plus the previous photo's
                    // total. For end times 5000, 7000 and 3000 ms the sums are 5000, 12000 and
                    // 15000, giving keys "00:05:00" (slide 2), "00:12:00" (slide 3) and "00:15:00"
                    // (disconnect).
                    eachPhoto.setTotalMediaEndTime(eachPhoto.getMediaEndTime(), i + 1);
                    rootRecordData.put(formatTime(eachPhoto.getTotalMediaEndTime()), new JSONArray(getEachRecordString(i + 2, true)));
                    recordingMap.put(eachPhoto.getSwitchingSecond(), i + 1);
                } else if (i == eachShowAndTell.getUsedPhotosList().size() - 1) {//Last Record
                    eachPhoto.setTotalMediaEndTime(eachPhoto.getMediaEndTime()
                            + eachShowAndTell.getUsedPhotosList().get(i - 1).getTotalMediaEndTime(), i + 1);
                    rootRecordData.put(formatTime(eachPhoto.getTotalMediaEndTime()), new JSONObject(getEachRecordString(i + 2, false)));
                } else {//Records other than First and Last
                    eachPhoto.setTotalMediaEndTime(eachPhoto.getMediaEndTime()
                                    + eachShowAndTell.getUsedPhotosList().get(i - 1).getTotalMediaEndTime(),
                            i + 1);
                    rootRecordData.put(formatTime(eachPhoto.getTotalMediaEndTime()), new JSONArray(getEachRecordString(i + 2, true)));
                    recordingMap.put(eachPhoto.getSwitchingSecond(), i + 1);
                }
                // Notes are keyed by 0-based index as strings ("0", "1", ...) and saved on the
                // model as one JSON string.
                notesObject.put(String.valueOf(i), eachShowAndTell.getUsedPhotosList().get(i).getNotesText());
            }
            eachShowAndTell.setNotesText(notesObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootRecordData;
    }

    public String formatTime(long mTime) {
        // Formats as minutes:seconds:milliseconds with at least two digits each. For example, 5250
        // gives "00:05:250" and 5005 gives "00:05:05", so the last field is not fixed-width.
        int seconds = (int) (mTime / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        int milliSeconds = (int) (mTime % 1000);
        return (String.format("%02d", minutes)) + ":" + (String.format("%02d", seconds)) + ":" + (String.format("%02d", milliSeconds));
    }

    private Integer[] getPresentedArray(int size) {
        // Returns 0 to size-1; for example, 3 gives [0, 1, 2]. The array is created outside the
        // try, so a negative size throws to the caller.
        Integer[] presented = new Integer[size];
        try {
            for (int i = 0; i < size; i++) {
                presented[i] = i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return presented;
    }

    private void updateTime() {
        // Label counts down from 60 s; 15000 ms elapsed shows the remaining 45000 ms. The elapsed
        // total is also formatted into videoDurationView.
        timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
        mBinding.durationView.setText(Utility.formatTime(60000L
                - timeInMilliseconds, false));
        updatedTime = timeSwapBuff + timeInMilliseconds;
        videoDurationView = Utility.formatTime(updatedTime, true);
    }

    private void formatPreviewCapturedTime(long timeInMilliseconds) {
        // In preview the label shows elapsed playback time rather than time remaining.
        mBinding.durationView.setText(Utility.formatTime(timeInMilliseconds, false));
    }

    @Override
    public void onBackPressed() {
        // Back, from the system or the toolbar, always returns to CapturePhotoActivity with the
        // current model and closes this screen.
        startActivity(new Intent(this, CapturePhotoActivity.class).putExtra("order", eachShowAndTell));
        finish();
    }

    /**
     * One-second "initialising" overlay run before the recording timer starts. The Timer fires at
     * 0 ms and then every 1000 ms; its work is posted to the UI thread.
     */
    private class ShowInitialiseRecorder {
        private Timer timer;
        private int count;
        private boolean isForVideo;

        public ShowInitialiseRecorder(boolean isForVideo) {
            this.isForVideo = isForVideo;
            timer = new Timer();
            count = 1;
        }

        public void start() {
            showProgressBar("Initialising recorder...");
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    update();
                }
            }, 0, 1000);
        }

        private void update() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // count 1 (at 0 ms) changes the overlay text. count 0 (about 1000 ms) hides
                    // it, cancels the timer and starts the recording timer, so recording progress
                    // begins about a second after capture.
                    if (count == 1) {
                        updateProgressText("Initialised recorder. Start!");
                    } else if (count == 0) {
                        hideProgressBar();
                        timer.cancel();
                        initialiseRecordData(isForVideo);
                    }
                    count--;
                }
            });
        }
    }

    /**
     * Progress timer used in two modes: recording, where the label is driven by updateTime, and
     * preview, where each tick writes the elapsed time to the label. Both advance the ring.
     */
    private class AudioVideoProgressTimer extends CountUpTimerNew {
        private boolean isForRecording;
        private long currentSecond;

        public AudioVideoProgressTimer(long duration, long interval, boolean isForRecording) {
            super(duration, interval);
            this.isForRecording = isForRecording;
            currentSecond = 0;
        }

        @Override
        public void onTick(long elapsedTime) {
            currentSecond = elapsedTime;
            if (!isForRecording) formatPreviewCapturedTime(elapsedTime);
            updateVideoProgress();
        }

        @Override
        public void onFinish() {
            // Reaching the 60 s limit ends an audio recording here; video relies on the camera's
            // own max duration.
            if (isForRecording && isAudio) {
                audioRecorder.stopRecordingAudio();
            }
            currentSecond = 0;
        }

        public long getCurrentSecond() {
            // Converts the stored milliseconds to whole seconds, truncating: 4500 gives 4.
            return currentSecond / 1000;
        }

        public void setForRecording(boolean forRecording) {
            isForRecording = forRecording;
        }

        public boolean isForRecording() {
            return isForRecording;
        }
    }
}

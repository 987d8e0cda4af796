/*
 * Records audio or video, or plays back a picked media file, while the user swipes through the
 * order's photos, and logs which photo was on screen at which moment. onCreate picks one of three
 * modes: pre-recorded media, live camera capture, or frame-to-frame preview of a finished
 * recording. A start tap runs ShowInitialiseRecorder's two-second countdown before
 * initialiseRecordData starts the clock, the progress timer and the JSON record. Page changes
 * during recording are written to recordJsonObject and recordingMap. stopRecordingAudioVideo saves
 * the record into eachShowAndTell and switches to preview, where AudioVideoProgressTimer ticks
 * replay the logged page changes. Most methods share isAudio, updatedTime, actualMediaDuration,
 * recordingMap and the current audioVideoProgressTimer, so the order of these calls matters.
 */
package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elvobex.imagepicker.model.Image;
import com.elvobex.showandtell.adapters.CapturedPhotosViewPagerAdapter;
import com.elvobex.showandtell.databinding.CaptureVideoActivityBinding;
import com.elvobex.showandtell.listeners.CropListener;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.AudioRecorderPlayer;
import com.elvobex.showandtell.utilities.CountUpTimerNew;
import com.elvobex.showandtell.utilities.GetVideoBuilder;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.NotesView;
import com.elvobex.showandtell.views.OnDragTouchListener;
import com.rxprismhs.cameraview.CameraListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class CaptureVideoActivity extends ShowTellBaseActivity<CaptureVideoActivityBinding> {

    /**
     * Order being edited. It comes from the "order" extra, is replaced by the result of
     * GetVideoBuilder when media is picked, and is passed on to SaveShareActivity or
     * CapturePhotoActivity.
     */
    private EachShowAndTell eachShowAndTell;
    /**
     * Uptime in milliseconds taken when initialiseRecordData starts a recording; updateTime
     * measures elapsed time from it.
     */
    private long startTime = 0L;

    /**
     * Created only in initialiseNotesSection, which initialiseCapturedPhotos calls only when the
     * photo pager has at least one page.
     */
    private NotesView notesView;
    private AudioRecorderPlayer audioRecorder;
    /**
     * Replaced for each recording (isForRecording true) and each preview (false); the flag decides
     * whether ticks drive the preview pager or only the progress bar.
     */
    private AudioVideoProgressTimer audioVideoProgressTimer;

    //Timer related variables
    private Handler timerHandler = new Handler();
    /**
     * Milliseconds since startTime, refreshed by updateTime on every pass of updateTimerThread.
     */
    private long timeInMilliseconds = 0L;
    /**
     * Added to the elapsed time to give updatedTime. No shown code assigns it after this line, so
     * it stays 0.
     */
    private long timeSwapBuff = 0L;
    /**
     * Milliseconds added to record keys during live audio capture by getUpdatedTime; VIDEO_PADDING
     * is the same for live video.
     */
    private final long AUDIO_PADDING = 1650;
    private final long VIDEO_PADDING = 1200;
    /**
     * Elapsed recording time in milliseconds. Page changes and the closing entry use it to build
     * the time keys of recordJsonObject.
     */
    private long updatedTime = 0L;
    /**
     * Maps formatted time keys to slide-change arrays or to the final disconnect object, plus
     * fixed "filter" and "presented" entries; rebuilt by initialiseRecordObject for each
     * recording.
     */
    private JSONObject recordJsonObject = new JSONObject();
    /**
     * Whole seconds since recording start mapped to the 0-based page shown from then on. Two
     * swipes within the same second share a key, so the later page wins.
     */
    private HashMap<Long, Integer> recordingMap = new HashMap<>();

    /**
     * True when the live recording is audio-only rather than camera video; toggleVideoAudio flips
     * it and loaded or stored media copy it.
     */
    private boolean isAudio = false;
    /**
     * Set once the preview has been paused or resumed, so a later resume does not rewind the pager
     * to page 0.
     */
    private boolean isPreviewStarted = false;
    private boolean isInPreview = false;
    /**
     * Set when a rotation stops an active capture, so onVideoTaken skips the success toast.
     */
    private boolean isRecordingAutoCancelled = false;
    private boolean isForFTFPreview = false;
    /**
     * Length in milliseconds of the current media, defaulting to the 300000 ms (five minute)
     * capture limit; player callbacks overwrite it with the real duration.
     */
    private int actualMediaDuration = 300000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarTitle(getString(R.string.record_video));
        enableRightIconAction(true, R.drawable.help_icon_selected, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CaptureVideoActivity.this, HelpActivity.class));
            }
        });
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every later step reads eachShowAndTell and isForFTFPreview, so both extras are read
        // before any initialiser runs.
        eachShowAndTell = (EachShowAndTell) getIntent().getSerializableExtra("order");
        isForFTFPreview = getIntent().getBooleanExtra("isForPreview", false);

        mBinding.transparentHeaderView.bringToFront();
        mBinding.videoRecordviewLayout.bringToFront();

        // The recorder must exist before any mode setup, and initialiseCapturedPhotos creates
        // notesView, which the FTF preview path uses at once through initialiseMediaPreviewView.
        initialiseAudioRecorder();
        initialiseCapturedPhotos();

        // Pre-recorded mode wins over the preview flag; the camera is set up only for live capture
        // that is not a preview.
        if (eachShowAndTell.isPreRecordedMediaMode()) {
            initialiseRecordedMediaMode();
        } else if (!isForFTFPreview) {
            initialiseCamera();
        } else {
            prepareForFTFPreview();
        }
    }

    /**
     * Hides the capture button until loadRecordedMediaInToView enables it, and shows only the
     * add-media button through toggleRecordedMediaView(false).
     */
    private void initialiseRecordedMediaMode() {
        updateAllViewsToOutline();

        mBinding.addMediaBtn.bringToFront();
        mBinding.notesIcon.setVisibility(View.GONE);
        mBinding.videoRecordviewLayout.setOnTouchListener(new OnDragTouchListener(mBinding.videoRecordviewLayout));
        mBinding.videoRecordviewLayout.bringToFront();
        mBinding.captureVideoIcon.setEnabled(false);
        mBinding.captureVideoIcon.setVisibility(View.GONE);

        toggleRecordedMediaView(false);
    }

    /**
     * Copies the stored second-to-page map so the preview timer can move the pager as the original
     * recording did, then goes straight to the preview screen.
     */
    private void prepareForFTFPreview() {
        mBinding.addMediaBtn.setVisibility(View.GONE);
        mBinding.removeMediaBtn.setVisibility(View.GONE);
        recordingMap.putAll(eachShowAndTell.getRecordingMap());
        isAudio = eachShowAndTell.isAudio();
        updateAllViewsToOutline();
        mBinding.videoRecordviewLayout.setOnTouchListener(new OnDragTouchListener(mBinding.videoRecordviewLayout));
        mBinding.videoRecordviewLayout.bringToFront();
        initialiseMediaPreviewView();
    }

    private void initialiseCamera() {
        updateAllViewsToOutline();

        mBinding.addMediaBtn.setVisibility(View.GONE);
        mBinding.removeMediaBtn.setVisibility(View.GONE);
        mBinding.swipeToChangeImagesTextView.setVisibility(View.VISIBLE);
        mBinding.videoRecordviewLayout.setOnTouchListener(new OnDragTouchListener(mBinding.videoRecordviewLayout));
        mBinding.videoRecordviewLayout.bringToFront();
        mBinding.videoCamera.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File video) {
                // A finished file is kept only when the order reports media ready. Otherwise
                // justStop resets the controls without writing a record.
                if (eachShowAndTell.isMediaReady()) {
                    stopRecordingAudioVideo();
                    if (!isRecordingAutoCancelled) {
                        displayShortToast(getString(R.string.video_capture_success_text));
                    }
                } else {
                    justStop();
                }
            }

            @Override
            public void onOrientationChanged(int rotation) {
                handleOrientationChanges(rotation);
            }
        });
    }

    /**
     * With no media attached, a dialog lets the user choose: index 0 picks audio and any other
     * index picks video. With media already attached, the call detaches it and shows the add
     * button again, so the user must tap once more to pick new media.
     */
    public void addMedia(View view) {
        if (!eachShowAndTell.isRecordedMediaExists()) {
            displayListAlertDialog(this,
                    getString(R.string.media_select_msg),
                    getResources().getStringArray(R.array.recorded_media_options),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    getSelectedMedia("audio");
                                    break;
                                case 1:
                                default:
                                    getSelectedMedia("video");
                                    break;
                            }
                        }
                    });
        } else {
            mBinding.captureVideoIcon.setEnabled(false);
            mBinding.captureVideoIcon.setVisibility(View.GONE);
            toggleRecordedMediaMode(false);
            displayShortToast(getString(R.string.media_select_warning_msg));
        }
    }

    /**
     * Only the first picked item is checked with Utility.isValidMedia. A failed check offers a
     * dialog whose positive button reopens addMedia; a crop failure is ignored.
     */
    private void getSelectedMedia(String type) {
        selectMedia(type, new CropListener() {
            @Override
            public void onCropSuccess(Object mediaList) {
                if (Utility.isValidMedia(((ArrayList<Image>) mediaList).get(0).getPath(), false)) {
                    loadRecordedMediaInToView(mediaList);
                } else {
                    displayAlertDialog(CaptureVideoActivity.this,
                            getString(R.string.recorded_media_duration_alert_msg, type),
                            getString(R.string.select_new),
                            getString(R.string.cancel_button_text),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    addMedia(null);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                }
            }

            @Override
            public void onCropFailure(Object error) {

            }

            @Override
            public void onCropCancel() {
                displayShortToast(getString(R.string.media_select_cancel_text, type));
            }
        });
    }

    /**
     * GetVideoBuilder returns an updated order that replaces eachShowAndTell. isAudio is then
     * synced from it before the players are set up by toggleRecordedMediaMode(true).
     */
    private void loadRecordedMediaInToView(Object mediaList) {
        GetVideoBuilder.getInstance(this)
                .setEachShowAndTell(eachShowAndTell)
                .startDownload(((ArrayList<Image>) mediaList).get(0).getPath(), new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        eachShowAndTell = (EachShowAndTell) data;
                        isAudio = eachShowAndTell.isAudio();
                        mBinding.captureVideoIcon.setEnabled(true);
                        mBinding.captureVideoIcon.setVisibility(View.VISIBLE);
                        displayShortToast(getString(R.string.recorded_media_add_msg, isAudio ? "Audio" : "Video"));
                        toggleRecordedMediaMode(true);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        displayShortToast(errorMessage);
                    }
                });
    }

    /**
     * Any non-zero rotation during an active capture that has ready media stops the camera, marks
     * the stop as automatic and offers a retake that restarts the camera. Outside capture, a
     * non-zero rotation in video mode hides the bottom controls, and returning to rotation 0 shows
     * them again.
     */
    private void handleOrientationChanges(int rotation) {
        if (rotation != 0 && mBinding.videoCamera.isCapturingVideo() && eachShowAndTell.isMediaReady()) {
            mBinding.videoCamera.stop();
            isRecordingAutoCancelled = true;
            displayJustAlertDialog(this,
                    getString(R.string.portrait_mode_text),
                    getString(R.string.retake),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBinding.videoCamera.start();
                            isRecordingAutoCancelled = false;
                            retakeVideo(null);
                            dialog.dismiss();
                        }
                    });
        } else if (rotation != 0 && !isAudio && mBinding.videoCamera.getVisibility() == View.VISIBLE && mBinding.videoCamera.isStarted()) {
            mBinding.captureVideoBottomControlsView.setVisibility(View.GONE);
            displayShortToast(getString(R.string.portrait_video_mode_msg));
        } else if (rotation == 0 && !isAudio && mBinding.videoCamera.getVisibility() == View.VISIBLE && mBinding.videoCamera.isStarted()) {
            mBinding.captureVideoBottomControlsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clips each media view to its outline so the content follows the view's outline shape instead
     * of its rectangle.
     */
    private void updateAllViewsToOutline() {
        mBinding.videoCamera.setClipToOutline(true);
        mBinding.recordedVideoView.setClipToOutline(true);
        mBinding.previewVideoView.setClipToOutline(true);
        mBinding.audioGifView.setClipToOutline(true);
    }

    /**
     * One button serves both modes: live capture toggles recording, and pre-recorded mode toggles
     * synced playback.
     */
    public void toggleStartStopVideoRecord(View view) {
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            toggleMediaRecordingMode();
        } else {
            toggleRecordedMediaMode();
        }
    }

    /**
     * Uses the media type stored on the order, not isAudio. Stopping playback finalises the record
     * the same way a natural completion does.
     */
    private void toggleRecordedMediaMode() {
        if (eachShowAndTell.isAudio()) {
            if (audioRecorder.isPlaying()) {
                audioRecorder.stopPlaying();
                stopRecordingAudioVideo();
            } else {
                startRecordingRecordedMedia();
            }
        } else {
            if (mBinding.recordedVideoView.isPlaying()) {
                mBinding.recordedVideoView.stopPlayback();
                stopRecordingAudioVideo();
            } else {
                startRecordingRecordedMedia();
            }
        }
    }

    /**
     * For audio, a second tap only stops the progress timer. For video, the button is disabled for
     * 2000 ms after a start so a quick second tap cannot reach the camera while capture is
     * starting. A video stop is accepted only when the order reports media ready.
     */
    private void toggleMediaRecordingMode() {
        if (isAudio) {
            if (!audioRecorder.isRecording()) {
                startRecordingAudio();
            } else if (audioVideoProgressTimer != null) {
                audioVideoProgressTimer.stop();
            }
        } else {
            if (!mBinding.videoCamera.isCapturingVideo()) {
                mBinding.captureVideoIcon.setEnabled(false);
                startRecordingVideo();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.captureVideoIcon.setEnabled(true);
                    }
                }, 2000);
            } else if (eachShowAndTell.isMediaReady()) {
                mBinding.videoCamera.stopCapturingVideo();
                audioVideoProgressTimer.stop();
            }
        }
    }

    public void toggleCamera(View view) {
        mBinding.videoCamera.toggleFacing();
    }

    /**
     * Audio mode stops the camera preview and video mode restarts it; toggleAudioVideoView then
     * updates the icons and writes the choice to the order.
     */
    public void toggleVideoAudio(View view) {
        if (isAudio) {
            isAudio = false;
            mBinding.videoCamera.start();
        } else {
            isAudio = true;
            mBinding.videoCamera.stop();
        }
        toggleAudioVideoView();
    }

    private void toggleAudioVideoView() {
        mBinding.videoRecordOnOffIcon.setSelected(isAudio);
        toggleAudioVideoViewMode();
        mBinding.cameraFrontRearSelectIcon.setVisibility(isAudio ? View.GONE : View.VISIBLE);
        //Set isAudio to Show and Tell
        eachShowAndTell.setMedia(isAudio);
    }

    /**
     * Stores the flag on the order and refreshes visibility. When media exists, the matching
     * player is prepared, and its prepared callback replaces actualMediaDuration with the real
     * length in milliseconds. Completion in either player finalises the record. The video error
     * listener returns true, which marks the error as handled, so VideoView shows no error dialog
     * and skips the completion callback.
     */
    private void toggleRecordedMediaMode(boolean isExists) {
        eachShowAndTell.setRecordedMediaExists(isExists);
        toggleRecordedMediaView(isExists);

        if (isExists) {
            if (!eachShowAndTell.isAudio()) {
                mBinding.recordedVideoView.setVisibility(View.VISIBLE);
                mBinding.recordedVideoView.setVideoURI(Uri.fromFile(eachShowAndTell.getVideoFile()));
                mBinding.recordedVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        actualMediaDuration = mBinding.recordedVideoView.getDuration();
                        eachShowAndTell.setRecordedMediaDuration(mBinding.recordedVideoView.getDuration());
                        mBinding.recordedVideoView.setClipToOutline(true);
                        mBinding.videoCircularProgressBar.bringToFront();
                        mBinding.recordingView.bringToFront();
                    }
                });
                mBinding.recordedVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mBinding.recordedVideoView.stopPlayback();
                        stopRecordingAudioVideo();
                    }
                });
                mBinding.recordedVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return true;
                    }
                });
            } else {
                mBinding.recordedVideoView.setVisibility(View.GONE);
                audioRecorder.initialiseAudioPlayer(new AudioRecorderPlayer.AudioListener() {
                    @Override
                    public void onAudioPrepared() {
                        actualMediaDuration = audioRecorder.getRecordedDuration();
                    }

                    @Override
                    public void onAudioComplete(Object message) {
                        audioRecorder.stopPlaying();
                        stopRecordingAudioVideo();
                    }

                    @Override
                    public void onAudioError(Object message) {
                        displayShortToast((String) message);
                    }
                });
            }
        }
    }

    /**
     * In recorded-media mode the camera and its toggles are always hidden. The add and remove
     * buttons are mutually exclusive, and only one of the video view or the audio image shows,
     * chosen by the order's media type.
     */
    private void toggleRecordedMediaView(boolean isVisible) {
        mBinding.addMediaBtn.setVisibility(isVisible && eachShowAndTell.isRecordedMediaExists() ? View.GONE : View.VISIBLE);
        mBinding.removeMediaBtn.setVisibility(isVisible && eachShowAndTell.isRecordedMediaExists() ? View.VISIBLE : View.GONE);
        mBinding.videoRecordOnOffIcon.setVisibility(View.GONE);
        mBinding.cameraFrontRearSelectIcon.setVisibility(View.GONE);
        mBinding.videoCamera.setVisibility(View.GONE);
        mBinding.durationView.setVisibility(isVisible && eachShowAndTell.isRecordedMediaExists() ? View.VISIBLE : View.GONE);
        mBinding.recordedVideoView.setVisibility(eachShowAndTell.isAudio() || !eachShowAndTell.isRecordedMediaExists() ? View.GONE : View.VISIBLE);
        mBinding.audioGifView.setVisibility(!eachShowAndTell.isAudio() || !eachShowAndTell.isRecordedMediaExists() ? View.GONE : View.VISIBLE);
    }

    /**
     * Caps audio at 600000 ms in FTF preview and 300000 ms otherwise. Completion and errors both
     * pass through stopRecordingAudioVideo, so a partial recording still gets a record and a
     * preview.
     */
    private void initialiseAudioRecorder() {
        audioRecorder = new AudioRecorderPlayer(this)
                .setDuration(isForFTFPreview ? 600000 : 300000)
                .setRecordFile(eachShowAndTell.getAudioFile(this).getAbsolutePath())
                .setAudioRecorderListener(new AudioRecorderPlayer.AudioListener() {
                    @Override
                    public void onAudioPrepared() {
                    }

                    @Override
                    public void onAudioComplete(Object message) {
                        displayShortToast(getString(R.string.audio_capture_success_text));
                        stopRecordingAudioVideo();
                    }

                    @Override
                    public void onAudioError(Object message) {
                        displayShortToast((String) message);
                        stopRecordingAudioVideo();
                    }
                });
    }

    /**
     * Passing true (recording) hides the camera toggles and shows a swipe hint; the hint text
     * depends on whether there is more than one photo. Either value hides the top bar through
     * toggleTopView(true).
     */
    private void toggleVideoRecordingView(boolean isHide) {
        mBinding.cameraFrontRearSelectIcon.setVisibility(isHide ? View.GONE : View.VISIBLE);
        mBinding.videoRecordOnOffIcon.setVisibility(isHide ? View.GONE : View.VISIBLE);
        mBinding.swipeToChangeImagesTextView.setVisibility(isHide ? View.VISIBLE : View.GONE);
        mBinding.swipeToChangeImagesTextView.setText(eachShowAndTell.getOrderPhotosList().size() > 1
                ? R.string.swipe_to_change_photo_text
                : R.string.swipe_to_change_no_photo_text);
        mBinding.addMediaBtn.setVisibility(isHide || !eachShowAndTell.isPreRecordedMediaMode() ? View.GONE : View.VISIBLE);
        toggleTopView(true);
    }

    /**
     * Despite the parameter name, true makes the camera and audio/video toggles visible.
     * togglePreviewView passes !isPreview, so leaving preview restores them.
     */
    private void toggleVideoRecordView(boolean isHide) {
        mBinding.swipeToChangeImagesTextView.setVisibility(View.GONE);
        mBinding.cameraFrontRearSelectIcon.setVisibility(isHide ? View.VISIBLE : View.GONE);
        mBinding.videoRecordOnOffIcon.setVisibility(isHide ? View.VISIBLE : View.GONE);
        toggleTopView(false);
    }

    /**
     * Switches between preview and capture controls and between the preview VideoView and the
     * camera view.
     */
    private void togglePreviewView(boolean isPreview) {
        mBinding.previewVideoBottomControlsView.setVisibility(isPreview ? View.VISIBLE : View.GONE);
        mBinding.captureVideoBottomControlsView.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        mBinding.swipeToChangeImagesTextView.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        mBinding.previewVideoView.setVisibility(isPreview ? View.VISIBLE : View.GONE);
        mBinding.videoCamera.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        toggleVideoRecordView(!isPreview);
    }

    /**
     * FTF preview pages through only the photos used in the recording; other modes page through
     * all the order's photos. The offscreen limit equals the page count, so every page stays
     * built. The first photo is marked used because every recording starts on page 0.
     */
    private void initialiseCapturedPhotos() {
        try {
            CapturedPhotosViewPagerAdapter capturedPhotosViewPagerAdapter =
                    new CapturedPhotosViewPagerAdapter(CaptureVideoActivity.this,
                            mBinding.addPhotoViewPager,
                            isForFTFPreview ? eachShowAndTell.getUsedPhotosList() : eachShowAndTell.getOrderPhotosList());

            mBinding.addPhotoViewPager.setOffscreenPageLimit(capturedPhotosViewPagerAdapter.getCount());
            mBinding.addPhotoViewPager.setAdapter(capturedPhotosViewPagerAdapter);
            mBinding.viewPagerIndicator.setViewPager(mBinding.addPhotoViewPager);

            if (capturedPhotosViewPagerAdapter.getCount() > 0) {
                capturedPhotosViewPagerAdapter.getItemAtPosition(0).setPhotoUsed(true);
                initialiseNotesSection(capturedPhotosViewPagerAdapter.getItemAtPosition(0));
                handlePageChanges(0, capturedPhotosViewPagerAdapter.getItemAtPosition(0));
            }

            mBinding.addPhotoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    handlePageChanges(position, capturedPhotosViewPagerAdapter.getItemAtPosition(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while anything is being captured or played back in sync: camera video, audio recording,
     * recorded video playback or audio playback.
     */
    private boolean isSNTRecording() {
        return mBinding.videoCamera.isCapturingVideo() || audioRecorder.isRecording()
                || mBinding.recordedVideoView.isPlaying() || audioRecorder.isPlaying();
    }

    /**
     * During recording outside FTF preview, a swipe adds a record entry keyed by the current time,
     * padded only in live mode, with a 1-based slide number. It also maps the timer's whole second
     * to the 0-based page. Example: a swipe to page 2 at 7.4 s stores slide 3 in the record and
     * 7→2 in the map. Without a recording timer the map key is 0.
     */
    private void handlePageChanges(int position, EachShowAndTell.EachPhoto currentPhoto) {
        mBinding.viewPagerIndicator.onPageSelected(position);
        notesView.onPageChange(position, (isForFTFPreview
                ? eachShowAndTell.getUsedPhotosList()
                : eachShowAndTell.getOrderPhotosList()).size(), currentPhoto);

        if (!isForFTFPreview && isSNTRecording()) {
            updateRecordObject(
                    Utility.formatTime(getUpdatedTime(!eachShowAndTell.isPreRecordedMediaMode()), true),
                    position + 1,
                    true);
            recordingMap.put(audioVideoProgressTimer != null && audioVideoProgressTimer.isForRecording()
                    ? audioVideoProgressTimer.getCurrentSecond() : 0L, position);
            currentPhoto.setPhotoUsed(true);
            if (!eachShowAndTell.isPreRecordedMediaMode()) {
                notesView.toggleNotesView(true);
            }
        } else if (isInPreview) {
            notesView.togglePreviewNotesMode();
        } else {
            if (!eachShowAndTell.isPreRecordedMediaMode()) {
                notesView.toggleNotesView(false);
            }
            if (isForFTFPreview) {
                notesView.hideNotes();
            }
        }
    }

    /**
     * Padding applies only when requested. Example: updatedTime 10000 gives 11650 for audio or
     * 11200 for video with padding, and 10000 without.
     */
    public long getUpdatedTime(boolean needPadding) {
        return needPadding ? updatedTime + (isAudio ? AUDIO_PADDING : VIDEO_PADDING) : updatedTime;
    }

    /**
     * Builds the notes helper around the three notes views and brings the camera controls above
     * them so they stay tappable.
     */
    private void initialiseNotesSection(EachShowAndTell.EachPhoto currentPhoto) {
        notesView = new NotesView(this,
                mBinding.notesSection,
                mBinding.notesRPSection,
                mBinding.notesIcon);
        mBinding.cameraControlsLayout.bringToFront();
        notesView.setCurrentSelectedEachPhoto(currentPhoto);
        notesView.setPhotoList(eachShowAndTell.getOrderPhotosList());
    }

    /**
     * In preview the top bar becomes INVISIBLE rather than GONE, which keeps its space in the
     * layout.
     */
    public void onClickOfNotesIcon(View view) {
        notesView.toggleNotes();
        mBinding.topNavigationLayout.setVisibility(isInPreview ? View.INVISIBLE : View.VISIBLE);
    }

    public void increaseFontSize(View view) {
        notesView.increaseFontSize();
    }

    /**
     * Media templates may be recorded only when every photo has notes. The pager is reset to page
     * 0 to match the record's first "slide 1" entry. Capture begins at once, while the clock and
     * the record start about two seconds later through ShowInitialiseRecorder.
     */
    private void startRecordingVideo() {
        if (!eachShowAndTell.isMediaTemplate() || eachShowAndTell.isNotesAvailableForAll()) {
            mBinding.addPhotoViewPager.setCurrentItem(0, true);
            mBinding.viewPagerIndicator.setCurrentItem(0);
            mBinding.videoCamera.setVideoMaxDuration(300000);
            mBinding.captureVideoIcon.setSelected(true);
            initialiseProgressBarFor(true);

            mBinding.videoRecordAnim.setVisibility(View.VISIBLE);
            mBinding.videoRecordAnim.bringToFront();
            mBinding.durationView.setVisibility(View.VISIBLE);
            if (!eachShowAndTell.isPreRecordedMediaMode()) {
                notesView.toggleNotesView(true);
            }
            toggleVideoRecordingView(true);
            mBinding.videoCamera.startCapturingVideo(eachShowAndTell.getVideoFile(this));
            new ShowInitialiseRecorder(false).start();
        } else {
            displayJustAlertDialog(this, getString(R.string.notes_validate_msg));
        }
    }

    /**
     * Has no notes check. Playback itself starts in initialiseRecordData once the countdown ends,
     * so the media and the clock start together.
     */
    private void startRecordingRecordedMedia() {
        mBinding.addPhotoViewPager.setCurrentItem(0, true);
        mBinding.viewPagerIndicator.setCurrentItem(0);
        mBinding.captureVideoIcon.setSelected(true);
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            notesView.toggleNotesView(true);
        }
        mBinding.videoRecordAnim.setVisibility(View.VISIBLE);
        mBinding.videoRecordAnim.bringToFront();
        mBinding.addMediaBtn.setVisibility(View.GONE);
        mBinding.removeMediaBtn.setVisibility(View.GONE);
        mBinding.durationView.setVisibility(View.VISIBLE);
        initialiseProgressBarFor(true);

        toggleVideoRecordingView(true);
        new ShowInitialiseRecorder(true).start();
    }

    /**
     * Selecting a quality only stores it: index 0 chooses THREE_GPP and index 1 chooses MPEG_4,
     * and the current format is preselected. Recording begins only from the dialog's start button.
     */
    private void startRecordingAudio() {
        if (!eachShowAndTell.isMediaTemplate() || eachShowAndTell.isNotesAvailableForAll()) {
            displaySingleChoiceDialog(this, getString(R.string.audio_quality_title), getResources().getStringArray(R.array.audio_quality),
                    getString(R.string.start), audioRecorder.getAudioQuality() == MediaRecorder.OutputFormat.THREE_GPP ? 0 : 1,
                    new DialogInterface.OnClickListener() {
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
        } else {
            displayJustAlertDialog(this, getString(R.string.notes_validate_msg));
        }
    }

    /**
     * Audio capture begins immediately, while the progress timer and the record object wait for
     * ShowInitialiseRecorder's countdown.
     */
    private void startRecordingAudioWithAudioOptions() {
        mBinding.addPhotoViewPager.setCurrentItem(0, true);
        mBinding.viewPagerIndicator.setCurrentItem(0);
        mBinding.captureVideoIcon.setSelected(true);
        mBinding.videoRecordOnOffIcon.setSelected(isAudio);
        initialiseProgressBarFor(true);
        mBinding.videoRecordAnim.setVisibility(View.VISIBLE);
        mBinding.videoRecordAnim.bringToFront();
        mBinding.durationView.setVisibility(View.VISIBLE);
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            notesView.toggleNotesView(true);
        }
        toggleVideoRecordingView(true);
        audioRecorder.startRecordingAudio(eachShowAndTell.getAudioFile(this).getAbsolutePath());
        new ShowInitialiseRecorder(false).start();
    }

    /**
     * Builds a recording timer for actualMediaDuration ms with 1000 ms ticks, then sets startTime
     * before posting the clock loop so the first elapsed reading is near zero. For recorded media,
     * playback starts here so it lines up with the clock. Any exception is printed and the steps
     * after it are skipped.
     */
    private void initialiseRecordData(boolean isRecordedMedia) {
        try {
            audioVideoProgressTimer = new AudioVideoProgressTimer(actualMediaDuration, 1000, true);
            startTime = SystemClock.uptimeMillis();
            timerHandler.post(updateTimerThread);
            if (isRecordedMedia) {
                if (eachShowAndTell.isAudio()) {
                    audioRecorder.resumePlaying();
                } else {
                    mBinding.recordedVideoView.start();
                }
            }
            audioVideoProgressTimer.start();
            initialiseRecordObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record starts with slide 1 at time zero, an empty "filter" array and a "presented" array
     * of 0..n-1, where n is the pager's current child-view count.
     */
    private void initialiseRecordObject() {
        try {
            recordJsonObject = new JSONObject();
            updateRecordObject("00:00:0000", 1, true);
            updateRecordObject("filter", new JSONArray());
            updateRecordObject("presented",
                    new JSONArray(getPresentedArray(mBinding.addPhotoViewPager.getChildCount())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clock loop is stopped first so updatedTime stays frozen while the closing entry is
     * written. The disconnect form ignores the slide number passed to it. The finished JSON is
     * then stored on the order before the order saves its data string and rebuilds its used-images
     * list.
     */
    private void stopRecordingAudioVideo() {
        timerHandler.removeCallbacks(updateTimerThread);
        timerHandler = new Handler();

        mBinding.captureVideoIcon.setSelected(false);
        initialiseMediaPreviewView();

        mBinding.videoRecordAnim.setVisibility(View.GONE);
        mBinding.durationView.setText("00:00");
        updateRecordObject(
                Utility.formatTime(getUpdatedTime(!eachShowAndTell.isPreRecordedMediaMode()), true),
                mBinding.addPhotoViewPager.getCurrentItem() + 1,
                false);
        //Set record string to Show and Tell
        eachShowAndTell.setRecordString(this, recordJsonObject.toString());
        eachShowAndTell.setDataString(this, false);
        eachShowAndTell.initialiseUsedImages();
    }

    /**
     * Reposts itself with no delay, so the clock and the countdown text refresh on every pass of
     * the main looper until removeCallbacks is called.
     */
    private final Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            updateTime();
            timerHandler.postDelayed(this, 0);
        }
    };

    /**
     * Resets the capture controls and the progress bar without writing a record or opening the
     * preview.
     */
    private void justStop() {
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            notesView.toggleNotesView(false);
        }
        timerHandler.removeCallbacks(updateTimerThread);
        audioVideoProgressTimer.stop();
        toggleVideoRecordingView(false);
        toggleTopView(false);
        initialiseProgressBarFor(false);

        mBinding.captureVideoIcon.setSelected(false);
        mBinding.videoRecordAnim.setVisibility(View.GONE);
        mBinding.durationView.setText("00:00");
    }

    /**
     * Posts to the UI thread before touching the view. Each 1000 ms tick adds 1, and the bar's max
     * is set in seconds, so it fills at the media's end: 300 ticks for a 300 s capture.
     */
    private void updateVideoProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.videoCircularProgressBar.setProgress(mBinding.videoCircularProgressBar.getProgress() + 1.0F, true);
            }
        });
    }

    /**
     * Keeps this activity and the notes helper in the same preview state.
     */
    public void setInPreview(boolean isInPreview) {
        this.isInPreview = isInPreview;
        notesView.setInPreviewMode(isInPreview);
    }

    private void toggleAudioVideoViewMode() {
        mBinding.videoCamera.setVisibility(isAudio ? View.GONE : View.VISIBLE);
        mBinding.audioGifView.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        if (isAudio) {
            mBinding.audioGifView.bringToFront();
        } else {
            mBinding.videoCamera.bringToFront();
        }
    }

    /**
     * Resets the screen to a stopped preview on page 0. The old timer is stopped before a new
     * preview timer replaces it. The new timer lasts 600000 ms in live FTF preview and
     * actualMediaDuration otherwise. It is not started here; enablePreviewResumeView calls resume
     * on it when playback begins.
     */
    private void initialiseMediaPreviewView() {
        updateAllViewsToOutline();
        isPreviewStarted = false;
        setInPreview(false);
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            notesView.hideNotes();
        }
        notesView.toggleEditMode(false);
        mBinding.addMediaBtn.setVisibility(View.GONE);
        mBinding.removeMediaBtn.setVisibility(View.GONE);

        initialiseProgressBarFor(false);
        if (audioVideoProgressTimer != null) {
            audioVideoProgressTimer.stop();
        }

        mBinding.addPhotoViewPager.setCurrentItem(0, true);
        toggleAudioVideoViewMode();
        togglePreviewView(true);
        togglePreviewControls(false);

        mBinding.previewVideoPlayIcon.setSelected(false);
        mBinding.previewVideoRetakeText.setVisibility(View.VISIBLE);
        mBinding.previewVideoRetakeText.setText(isForFTFPreview ? R.string.back : R.string.retake);
        mBinding.durationView.setText("00:00");
        mBinding.durationView.setVisibility(View.VISIBLE);

        if (isAudio) {
            initialiseAudioPreviewView();
        } else {
            initialiseVideoPreviewView();
        }


        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            audioVideoProgressTimer = new AudioVideoProgressTimer(isForFTFPreview
                    ? 600000L : actualMediaDuration, 1000, false);
        } else {
            audioVideoProgressTimer = new AudioVideoProgressTimer(actualMediaDuration, 1000, false);
        }
    }

    /**
     * When playback ends, the whole preview is reset, including a fresh timer and a return to page
     * 0.
     */
    private void initialiseVideoPreviewView() {
        mBinding.previewVideoView.setVideoPath(eachShowAndTell.getVideoFile().getAbsolutePath());
        mBinding.previewVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mBinding.previewVideoPlayIcon.setSelected(false);
                audioVideoProgressTimer.stop();
                initialiseMediaPreviewView();
            }
        });
        mBinding.previewVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
    }

    /**
     * Shows the profile photo in the audio view, and updates actualMediaDuration to the recorded
     * length once the player is prepared. Completion resets the preview the same way video
     * completion does.
     */
    private void initialiseAudioPreviewView() {
        mBinding.audioGifView.bringToFront();
        updateProfilePhotoToViews(mBinding.audioGifView);

        audioRecorder.initialiseAudioPlayer(new AudioRecorderPlayer.AudioListener() {
            @Override
            public void onAudioPrepared() {
                actualMediaDuration = audioRecorder.getRecordedDuration();
            }

            @Override
            public void onAudioComplete(Object message) {
                mBinding.previewVideoPlayIcon.setSelected(false);
                audioRecorder.stopPlaying();
                audioVideoProgressTimer.stop();
                initialiseMediaPreviewView();
            }

            @Override
            public void onAudioError(Object message) {

            }
        });
    }

    /**
     * Max values are in seconds. Live capture resets the duration to 300000 ms and uses 300. Live
     * preview uses 600 in FTF mode and otherwise actualMediaDuration / 1000, so 42500 ms gives 42.
     * Pre-recorded mode always uses the media's real length.
     */
    private void initialiseProgressBarFor(boolean forCapture) {
        mBinding.videoCircularProgressBar.resetProgress(true);
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            if (forCapture) {
                actualMediaDuration = 300000;
                updateProgressBar(true, 300);
            } else {
                updateProgressBar(false, isForFTFPreview ? 600 : actualMediaDuration / 1000);
            }
        } else {
            updateProgressBar(forCapture, actualMediaDuration / 1000);
        }
    }

    /**
     * Red marks capture and the active-dot color marks playback; the background is set to white in
     * both cases.
     */
    private void updateProgressBar(boolean forCapture, int max) {
        if (forCapture) {
            mBinding.videoCircularProgressBar.setProgressColor(ContextCompat.getColor(CaptureVideoActivity.this, R.color.red));
        } else {
            mBinding.videoCircularProgressBar.setProgressColor(ContextCompat.getColor(CaptureVideoActivity.this, R.color.active_dot_color));
        }
        mBinding.videoCircularProgressBar.setMax(max);
        mBinding.videoCircularProgressBar.setBackgroundColor(ContextCompat.getColor(CaptureVideoActivity.this, R.color.white));
    }

    /**
     * Moves the pager only on seconds that have a logged swipe, so between swipes the current page
     * stays. Example: with map {7→2}, the tick at 7 s shows page 2.
     */
    private void initialisePreviewViewPager(long second) {
        if (recordingMap != null && recordingMap.containsKey(second)) {
            mBinding.addPhotoViewPager.setCurrentItem(recordingMap.get(second));
        }
    }

    /**
     * Pause and play go to the audio player or the preview VideoView, chosen by isAudio, and each
     * updates the controls and the timer.
     */
    public void toggleVideoPreviewPlayPause(View view) {
        if (isAudio) {
            if (audioRecorder.isPlaying()) {
                audioRecorder.pausePlaying();
                enablePreviewPauseView();
            } else {
                audioRecorder.resumePlaying();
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

    /**
     * Pausing also pauses the timer, so the page sync resumes from the same second.
     */
    private void enablePreviewPauseView() {
        mBinding.previewVideoPlayIcon.setSelected(false);
        audioVideoProgressTimer.pause();
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            notesView.hideNotes();
        }
        togglePreviewControls(false);
        isPreviewStarted = true;
        setInPreview(true);
    }

    /**
     * Only the first start of a preview rewinds the pager to page 0, to match the timeline;
     * resumes after a pause keep the current page.
     */
    private void enablePreviewResumeView() {
        if (!isPreviewStarted) {
            mBinding.addPhotoViewPager.setCurrentItem(0);
            mBinding.viewPagerIndicator.setCurrentItem(0);
        }
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            notesView.togglePreviewNotesMode();
        }
        mBinding.previewVideoPlayIcon.setSelected(true);
        audioVideoProgressTimer.resume();
        togglePreviewControls(true);
        isPreviewStarted = true;
        setInPreview(true);
    }

    /**
     * While playing, paging is disabled so manual swipes cannot desync the pages from the
     * timeline, and the retake, proceed and top views are hidden.
     */
    private void togglePreviewControls(boolean toggle) {
        mBinding.addPhotoViewPager.setPagingEnabled(!toggle);
        mBinding.previewVideoRetakeText.setVisibility(toggle ? View.GONE : View.VISIBLE);
        mBinding.previewVideoProceedText.setVisibility(toggle ? View.GONE : View.VISIBLE);
        mBinding.swipeToChangeImagesTextView.setVisibility(View.GONE);
        toggleTopView(toggle);
    }

    /**
     * The update form is an array of a clearMarks action followed by an updateSlide action with
     * the given slide. The other form is a single disconnect object that ignores current.
     */
    public String getEachRecordString(int current, boolean isUpdate) {
        return isUpdate ? "[{\n" +
                "\t\t\"type\": \"clearMarks\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"updateSlide\",\n" +
                "\t\t\"viewState\": {\n" +
                "\t\t\t\"slide\": " + current +
                "\n\t\t}\n" +
                "\t}]" : "{\n" +
                "\t\t\"type\": \"disconnect\"\n" +
                "\t}";
    }

    /**
     * In FTF preview this just closes the activity. Otherwise it restores the capture UI and
     * clears the second-to-page map and the photos' used flags. Audio mode also restores the
     * recording image and stops playback and the timer. Pre-recorded mode re-attaches its media
     * and rebinds the players.
     */
    public void retakeVideo(View view) {
        if (!isForFTFPreview) {
            toggleAudioVideoViewMode();
            togglePreviewView(false);
            if (eachShowAndTell.isPreRecordedMediaMode()) {
                toggleRecordedMediaMode(true);
            } else {
                mBinding.cameraFrontRearSelectIcon.setVisibility(isAudio ? View.GONE : View.VISIBLE);
            }
            isPreviewStarted = false;
            setInPreview(false);
            if (!eachShowAndTell.isPreRecordedMediaMode()) {
                notesView.toggleNotesView(false);
            }
            notesView.toggleEditMode(true);
            mBinding.durationView.setText("00:00");
            mBinding.viewPagerIndicator.setCurrentItem(0);
            recordingMap.clear();
            eachShowAndTell.resetImagesUsed();

            if (isAudio) {
                mBinding.audioGifView.setImageResource(R.drawable.audio_record_gif);
                audioRecorder.stopPlaying();
                if (audioVideoProgressTimer != null) {
                    audioVideoProgressTimer.stop();
                }
            }
            updateAllViewsToOutline();
            initialiseProgressBarFor(true);
        } else {
            finish();
        }
    }

    /**
     * Passing true hides the toolbar, header and navigation, and false shows them.
     */
    private void toggleTopView(boolean toggle) {
        getToolBar().setVisibility(toggle ? View.INVISIBLE : View.VISIBLE);
        mBinding.transparentHeaderView.setVisibility(toggle ? View.GONE : View.VISIBLE);
        mBinding.topNavigationLayout.setVisibility(toggle ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Passes the order to SaveShareActivity unless the preview VideoView is playing.
     */
    public void onClickOfProceed(View view) {
        if (!mBinding.previewVideoView.isPlaying()) {
            startActivity(new Intent(CaptureVideoActivity.this, SaveShareActivity.class)
                    .putExtra("order", eachShowAndTell));
        } else {
            displayShortToast(getString(R.string.preview_continue_error));
        }
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_capture_video;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.transparentToolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restarts the camera preview in every mode except pre-recorded media.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!eachShowAndTell.isPreRecordedMediaMode()) {
            mBinding.videoCamera.start();
        }
    }

    /**
     * Stops the camera. Then it stops the timer of an active audio recording, or resets a started
     * preview, or, in pre-recorded mode, stops synced playback and finalises the record.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mBinding.videoCamera.stop();
        if (isAudio && audioRecorder.isRecording()) {
            audioVideoProgressTimer.stop();
        } else if (isPreviewStarted) {
            if (isAudio && audioRecorder.isPlaying()) {
                audioRecorder.stopPlaying();
            }
            initialiseMediaPreviewView();
        } else if (eachShowAndTell.isPreRecordedMediaMode()) {
            if (isAudio && audioRecorder.isPlaying()) {
                audioRecorder.stopPlaying();
                stopRecordingAudioVideo();
            } else if (mBinding.recordedVideoView.isPlaying()) {
                mBinding.recordedVideoView.stopPlayback();
                stopRecordingAudioVideo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera view's resources when the activity is destroyed.
        mBinding.videoCamera.destroy();
    }

    /**
     * Parses the template from getEachRecordString into JSON, then stores it under key.
     * JSONObject.put replaces an existing key, so two entries at the same formatted time keep only
     * the later one. Exceptions are printed and the entry is skipped.
     */
    private void updateRecordObject(String key, int current, boolean isUpdate) {
        try {
            if (isUpdate) {
                recordJsonObject.put(key, new JSONArray(getEachRecordString(current, true)));
            } else {
                recordJsonObject.put(key, new JSONObject(getEachRecordString(current, false)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRecordObject(String key, Object object) {
        try {
            recordJsonObject.put(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the page indexes in order: size 3 gives [0, 1, 2] and size 0 gives an empty array.
     */
    private Integer[] getPresentedArray(int size) {
        Integer[] presentedArray = new Integer[size];
        try {
            for (int k = 0; k < size; k++) {
                presentedArray[k] = k;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return presentedArray;
    }

    /**
     * The duration text counts down while updatedTime counts up. Example: actualMediaDuration
     * 300000 ms and 12000 ms elapsed show 288000 ms remaining and set updatedTime to 12000.
     */
    private void updateTime() {
        timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
        mBinding.durationView.setText(Utility.formatTime(actualMediaDuration - timeInMilliseconds, false));
        updatedTime = timeSwapBuff + timeInMilliseconds;
    }

    private void formatPreviewCapturedTime(long duration) {
        mBinding.durationView.setText(Utility.formatTime(duration, false));
    }

    /**
     * In FTF preview, back goes through retakeVideo, which closes the activity. Otherwise, if
     * media exists, the user must confirm; OK deletes the media and clears the recorded-media flag
     * before returning to photo capture.
     */
    @Override
    public void onBackPressed() {
        if (isForFTFPreview) {
            retakeVideo(null);
        } else {
            if (eachShowAndTell != null && eachShowAndTell.isMediaExists()) {
                displayAlertDialog(this, getString(R.string.video_alert_message), getString(R.string.ok),
                        getString(R.string.cancel_button_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                eachShowAndTell.deleteMedia();
                                eachShowAndTell.setRecordedMediaExists(false);
                                goBackToPhotoCapturePage();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
            } else {
                goBackToPhotoCapturePage();
            }
        }
    }

    /**
     * Hands the order back to CapturePhotoActivity with isFromFrameToFrame false and closes this
     * screen.
     */
    private void goBackToPhotoCapturePage() {
        startActivity(new Intent(CaptureVideoActivity.this, CapturePhotoActivity.class)
                .putExtra("order", eachShowAndTell)
                .putExtra("isFromFrameToFrame", false));
        finish();
    }

    /**
     * Count-up timer with 1000 ms ticks. In recording mode it drives the progress bar and stops
     * audio at the limit; in preview mode it also shows elapsed time and moves the pager through
     * recordingMap.
     */
    private class AudioVideoProgressTimer extends CountUpTimerNew {
        private boolean isForRecording = true;
        private long currentSecond = 0;
        private long duration = 0;

        /**
         * millisInFuture is the run length in milliseconds and is also kept as duration.
         */
        public AudioVideoProgressTimer(long millisInFuture, long countDownInterval, boolean isForRecording) {
            super(millisInFuture, countDownInterval);
            this.duration = millisInFuture;
            this.isForRecording = isForRecording;
            currentSecond = 0;
        }

        @Override
        public void onTick(long elapsedTime) {
            // Stores the elapsed milliseconds; getCurrentSecond turns them into whole seconds, so
            // 7400 gives 7.
            currentSecond = elapsedTime;
            if (!isForRecording()) {
                formatPreviewCapturedTime(elapsedTime);
                initialisePreviewViewPager(getCurrentSecond());
            }
            updateVideoProgress();
        }

        /**
         * When a recording timer ends in audio mode, the recorder is stopped at the limit; every
         * timer then resets its elapsed value.
         */
        @Override
        public void onFinish() {
            if (isForRecording) {
                if (isAudio) {
                    audioRecorder.stopRecordingAudio();
                }
            }
            currentSecond = 0;
        }

        /**
         * Whole seconds elapsed, the same unit used for recordingMap keys.
         */
        public long getCurrentSecond() {
            return currentSecond / 1000;
        }

        /**
         * Run length in whole seconds; 300000 ms gives 300.
         */
        public long getDuration() {
            return duration / 1000;
        }

        public void setForRecording(boolean forRecording) {
            isForRecording = forRecording;
        }

        public boolean isForRecording() {
            return isForRecording;
        }
    }

    /**
     * Shows a progress dialog for about two seconds before recording data starts. The
     * java.util.Timer fires on its own thread at 0, 1000 and 2000 ms, and each run posts to the UI
     * thread. Count 2 only decrements, count 1 changes the message, and count 0 hides the dialog,
     * cancels the timer and calls initialiseRecordData.
     */
    private class ShowInitialiseRecorder {
        private int count = 2;
        private Timer timer = new Timer();
        private boolean isForRecordedMedia = false;

        public ShowInitialiseRecorder(boolean isForRecordedMedia) {
            this.isForRecordedMedia = isForRecordedMedia;
        }

        /**
         * Period 1000 ms with no initial delay, so the first update runs at once.
         */
        public void start() {
            CaptureVideoActivity.this.showProgressBar(getString(R.string.initialise_recorder_msg));
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    update();
                }
            }, 0, 1000);
        }

        private void update() {
            CaptureVideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 1) {
                        CaptureVideoActivity.this.updateProgressText(getString(R.string.initialisd_recorder_msg));
                    } else if (count == 0) {
                        CaptureVideoActivity.this.hideProgressBar();
                        timer.cancel();
                        initialiseRecordData(isForRecordedMedia);
                    }
                    count--;
                }
            });
        }
    }

}

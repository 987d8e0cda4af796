package com.elvobex.showandtell.wrapper;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

import com.elvobex.imagepicker.model.Image;
import com.elvobex.showandtell.CaptureVideoOnlyActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.databinding.VideoOnlyActivityBinding;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.GetVideoBuilder;
import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoOnlyWrapper {

	private CaptureVideoOnlyActivity context;
	private EachShowAndTell eachShowAndTell;
	private MediaController mediaController;
	private JSONObject recordJsonObject = new JSONObject();

	public VideoOnlyWrapper(CaptureVideoOnlyActivity activity) {
		this.context = activity;
		eachShowAndTell = (EachShowAndTell) activity.getIntent().getSerializableExtra("order");
		initialise();
	}

	private void initialise() {
		toggleVideoOnlyAddBtn(true);
		initialiseRecordObject();
	}

	/**
	 * Method used to initialise & handle Video only SNT template
	 */
	private void handleVideoOnlyTemplate() {
		toggleVideoOnlyAddBtn(false);
		initialiseVideoOnlyPreview();
		// The record built at construction is serialised into the order here, before the data
		// string and used images are set.
		eachShowAndTell.setRecordString(context, recordJsonObject.toString());
		eachShowAndTell.setDataString(context, false);
		eachShowAndTell.initialiseUsedImages();
	}

	/**
	 * Method used to toggle add video button
	 */
	public void toggleVideoOnlyAddBtn(boolean isNewSelection) {
		// With true the add prompt shows, the preview and its controls hide, and proceed is
		// disabled. False does the reverse.
		context.mBinding.addVideoLayout.setVisibility(isNewSelection ? View.VISIBLE : View.GONE);
		context.mBinding.videoViewLayout.setVisibility(isNewSelection ? View.GONE : View.VISIBLE);
		context.mBinding.videoOnlyBottomControlsView.setVisibility(isNewSelection ? View.GONE : View.VISIBLE);
		context.mBinding.videoOnlyProceedText.setEnabled(!isNewSelection);
		context.mBinding.videoAddedStatusView.setText(isNewSelection ? context.getString(R.string.video_only_select_msg)
					: context.getString(R.string.video_added_success_msg));
	}

	/**
	 * Initialise Video only template
     */
	private void initialiseVideoOnlyPreview() {
		addVideo();
	}

	/**
	 * Add video to the VideoView for preview
	 */
	private void addVideo() {
		context.mBinding.videoOnlyPreviewView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				// Once prepared, the player moves to 100 ms without starting playback.
				mediaPlayer.seekTo(100);
			}
		});

		// When the video file ends, switch back to the paused-state controls
		context.mBinding.videoOnlyPreviewView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				enableVideoOnlyPreviewPauseView();
			}
		});

		// Playback errors are left to VideoView's default handling
		context.mBinding.videoOnlyPreviewView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer none, int error, int extra) {
				// Returning false leaves the error unhandled. VideoView then shows its error dialog
				// and calls the completion listener when it is dismissed.
				return false;
			}
		});

		context.mBinding.videoOnlyPreviewView.setVideoPath(eachShowAndTell.getVideoFile().getAbsolutePath());
	}

	/**
	 * Method return Init Media Controller
	 */
	private void initialiseMediaController() {
		mediaController = new MediaController(context);
		mediaController.setAnchorView(context.mBinding.videoOnlyPreviewView);
		context.mBinding.videoOnlyPreviewView.setMediaController(mediaController);
	}

	/**
	 * Method used to release Video Preview on activity stopping
	 */
	public void releaseVideoView() {
		// The listeners are cleared before stopping, so no prepared or completion callback reaches
		// the views afterwards.
		context.mBinding.videoOnlyPreviewView.setOnPreparedListener(null);
		context.mBinding.videoOnlyPreviewView.setOnCompletionListener(null);
		context.mBinding.videoOnlyPreviewView.stopPlayback();
	}

	/**
	 * Method used to pause the preview if it is playing
	 */
	public void onChange() {
		if (context.mBinding.videoOnlyPreviewView.isPlaying()) {
			context.mBinding.videoOnlyPreviewView.pause();
			enableVideoOnlyPreviewPauseView();
		}
	}

	/**
	 * Method used to handle Preview Resume/Pause view
	 */
	private void enableVideoOnlyPreviewPauseView() {
		context.mBinding.videoOnlyPlayIcon.setSelected(false);
		context.mBinding.addNewVideoTV.setVisibility(View.VISIBLE);
		context.mBinding.videoOnlyProceedText.setVisibility(View.VISIBLE);
		toggleTopView(false);
	}

	/**
	 * Method used to handle Preview Resume/Pause view
	 */
	private void enableVideoOnlyPreviewResumeView() {
		context.mBinding.videoOnlyPlayIcon.setSelected(true);
		context.mBinding.addNewVideoTV.setVisibility(View.GONE);
		context.mBinding.videoOnlyProceedText.setVisibility(View.GONE);
		toggleTopView(true);
	}

	/**
	 * Method used to handle CLick effects
	 */
	public void handleVideoOnlyPreviewControls() {
		if (context.mBinding.videoOnlyPreviewView.isPlaying()) {
			context.mBinding.videoOnlyPreviewView.pause();
			enableVideoOnlyPreviewPauseView();
		} else {
			context.mBinding.videoOnlyPreviewView.start();
			enableVideoOnlyPreviewResumeView();
		}
	}

	/**
	 * Method used to proceed to other step
	 */
	public void onClickOfProceed(View view) {
		// Moving on is allowed only while the preview is paused or stopped, and it carries the
		// current order.
		if (!context.mBinding.videoOnlyPreviewView.isPlaying()) {
			context.startActivity(new Intent(context, SaveShareActivity.class)
						.putExtra("order", eachShowAndTell));
		} else {
			//Media Preview in progress, user can't continue
			context.displayShortToast(context.getString(R.string.preview_continue_error));
		}
	}

	/**
	 * Method used to init Video Object
	 */
	public void handleOnReceiveOfVideoURL(Object object) {
		//Validate whether on Successfully receive of video is valid media
		if (Utility.isValidMedia(((ArrayList<Image>) object).get(0).getPath(), eachShowAndTell.isForVideoOnly())) {
			//Load in to the view
			loadRecordedMediaInToView(object);
		} else {
			//Show alert, inform user about the new video & ask for re-selection
			handleMediaDurationAlert("video");
		}
	}

	/**
	 * Method used to convert recording to a Order Object
	 */
	private void loadRecordedMediaInToView(Object object) {
		GetVideoBuilder.getInstance(context).setEachShowAndTell(eachShowAndTell)
					.startDownload(((ArrayList<Image>) object).get(0).getPath(), new Callback() {
						@Override
						public void onSuccess(Object object) {
							//Handle the Order Object
							eachShowAndTell = (EachShowAndTell) object;
							// Video only template
							handleVideoOnlyTemplate();
						}

						@Override
						public void onFailure(String errorMessage) {
							context.displayShortToast(errorMessage);
						}
					});
	}

	/**
	 * Method hibt alert for the selected media's Duration
	 */
	private void handleMediaDurationAlert(String mediaType) {
		context.displayAlertDialog(context,
					context.getString(R.string.recorded_media_size_alert_msg, mediaType, 200), context.getString(R.string.select_new),
					context.getString(R.string.cancel_button_text),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							//Open Plugin to select new media
							context.addMedia(null);
						}
					},
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
	}



	private void toggleTopView(boolean toggleStatus) {
		// During playback both bars are hidden, and when paused both are shown. INVISIBLE keeps
		// their space, so the preview does not shift.
		context.getToolBar().setVisibility(toggleStatus ? View.INVISIBLE : View.VISIBLE);
		context.mBinding.topNavigationLayout.setVisibility(!toggleStatus ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * ********************************************************************************************************
	 * Methods used to initialise json RECORD object
	 * ********************************************************************************************************
	 */

	/**
	 * Method used to init Record object
	 */
	private void initialiseRecordObject() {
		try {
			recordJsonObject = new JSONObject();
			//Initial record entry at time zero
			updateRecordObject("00:00:0000", 1, true);
			//Init Filter Array
			updateRecordObject("filter", new JSONArray());
			//Presented Keys
			updateRecordObject("presented", new JSONArray(getPresentedArray(1)));
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * Method used to update json object for SNT RECORD object
     */
	private void updateRecordObject(String key, int slidePosition, boolean isArray) {
		try {
			if (isArray) {
				recordJsonObject.put(key, new JSONArray(getEachRecordString(slidePosition, true)));
			} else {
				recordJsonObject.put(key, new JSONObject(getEachRecordString(slidePosition, false)));
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	private void updateRecordObject(String key, Object object) {
		try {
			recordJsonObject.put(key, object);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * Method used to create the json string of a single record entry
	 */
	public String getEachRecordString(int slidePos, boolean isArray) {
		if (isArray) {
			return "[{\n" +
						"\t\t\"type\": \"clearMarks\"\n" +
						"\t}, {\n" +
						"\t\t\"type\": \"updateSlide\",\n" +
						"\t\t\"viewState\": {\n" +
						"\t\t\t\"slide\": " + slidePos +
						"\n\t\t}\n" +
						"\t}]";
		} else {
			return "{\n" +
						"\t\t\"type\": \"disconnect\"\n" +
						"\t}";
		}
	}

	/**
	 * Returns a Integer[] conatining values starting from 0 to media count
	 */
	private Integer[] getPresentedArray(int mediaCount) {
		// For 3 this gives [0, 1, 2], and for 0 an empty array. A negative count throws at
		// allocation, outside the try.
		Integer[] presentedArray = new Integer[mediaCount];
		int j = 0;
		try {
			while (j < mediaCount) {
				presentedArray[j] = j;
				j++;
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return presentedArray;
	}
}

package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.elvobex.imagepicker.model.Image;
import com.elvobex.imagepicker.ui.imagepicker.ImagePicker;
import com.elvobex.showandtell.CaptureVideoOnlyActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.models.EachShowAndTell;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class VideoOnlyTest extends CreateTestSupport {

    @Test
    public void refusesAVideoOver200MbThenResizesAnotherAndGoesOnToSave() throws Exception {
        Intent intent = capturedOrder(R.string.from_video_only_template, 1);
        assertEquals(CaptureVideoOnlyActivity.class.getName(), intent.getComponent().getClassName());
        CaptureVideoOnlyActivity videoOnly = launch(intent);
        assertTrue(!videoOnly.mBinding.videoOnlyProceedText.isEnabled());

        String huge = CaptureVideoTest.mediaFile("huge.mp4", 0);
        try (RandomAccessFile file = new RandomAccessFile(huge, "rw")) {
            file.setLength(200L * 1024 * 1024 + 1);
        }
        videoOnly.mBinding.addVideoLayout.performClick();
        pick(videoOnly, huge);
        assertEquals(videoOnly.getString(R.string.recorded_media_size_alert_msg, "video", 200), CaptureVideoTest.message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);

        // the host's media layer describes the picked clip: full HD, upright
        String holiday = CaptureVideoTest.mediaFile("holiday.mp4", 6000);
        ShadowMediaMetadataRetriever.addMetadata(holiday, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(holiday, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata(holiday, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        pick(videoOnly, holiday);
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && videoOnly.getString(R.string.select_video_quality).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog quality = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(quality).clickOnItem(1);
        quality.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        runUntil(() -> videoOnly.mBinding.videoOnlyProceedText.isEnabled());

        assertEquals(View.VISIBLE, videoOnly.mBinding.videoViewLayout.getVisibility());
        assertEquals(videoOnly.getString(R.string.video_added_success_msg), videoOnly.mBinding.videoAddedStatusView.getText().toString());
        videoOnly.mBinding.videoOnlyProceedText.performClick();
        Intent save = shadowOf(videoOnly).getNextStartedActivity();
        assertEquals(SaveShareActivity.class.getName(), save.getComponent().getClassName());
        EachShowAndTell order = (EachShowAndTell) save.getSerializableExtra("order");
        assertEquals(6000, order.getVideoFile().length());
        assertEquals("00.jpg", new JSONObject(CaptureVideoTest.read(new File(order.getFolderPath(videoOnly), "data.json").getPath())).getString("0"));
        assertEquals(1, new JSONObject(CaptureVideoTest.read(order.getRecordFilePath())).getJSONArray("presented").length());
    }

    /** The picker the screen opened answers with this file. */
    private static void pick(CaptureVideoOnlyActivity videoOnly, String path) {
        Intent picker = shadowOf(videoOnly).getNextStartedActivityForResult().intent;
        assertEquals("video", picker.getStringExtra("mediaType"));
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(5, new File(path).getName(), path));
        shadowOf(videoOnly).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, picked));
    }
}

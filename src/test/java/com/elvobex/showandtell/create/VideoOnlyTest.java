/*
 * Walks the video-only template from the order screen to the save screen. First a file just over
 * the size limit is picked, and it must be refused with an alert. Then a small clip with
 * registered full-HD metadata is picked, which leads to a quality choice, after which Proceed is
 * enabled. The order passed on to SaveShareActivity is read back to check its video file, the
 * folder's data.json and the record file.
 */
package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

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

public class VideoOnlyTest extends CreateTestSupport {

    @Test
    public void refusesAVideoOver200MbThenResizesAnotherAndGoesOnToSave() throws Exception {
        Intent intent = capturedOrder(R.string.from_video_only_template, 1);
        assertEquals(CaptureVideoOnlyActivity.class.getName(), intent.getComponent().getClassName());
        CaptureVideoOnlyActivity videoOnly = launch(intent);
        // Proceed stays disabled until a video has been accepted.
        assertFalse(videoOnly.mBinding.videoOnlyProceedText.isEnabled());

        String huge = mediaFile("huge.mp4", 0);
        try (RandomAccessFile file = new RandomAccessFile(huge, "rw")) {
            // Lengthening the empty file gives 200 × 1024 × 1024 + 1 = 209,715,201 bytes, one byte
            // past 200 MiB, without the test writing any data.
            file.setLength(200L * 1024 * 1024 + 1);
        }
        videoOnly.mBinding.addVideoLayout.performClick();
        pickMedia(videoOnly, "video", huge);
        // The alert text is the size message formatted with the media type "video" and the limit
        // 200.
        assertEquals(videoOnly.getString(R.string.recorded_media_size_alert_msg, "video", 200), message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);

        // the host's media layer describes the picked clip: full HD, upright
        String holiday = mediaFile("holiday.mp4", 6000);
        ShadowMediaMetadataRetriever.addMetadata(holiday, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(holiday, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata(holiday, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        pickMedia(videoOnly, "video", holiday);
        String qualityTitle = videoOnly.getString(R.string.select_video_quality);
        // The quality dialog appears only after the picked clip has been examined, so the test
        // runs until the latest dialog is showing and has the quality title rather than belonging
        // to the earlier size alert.
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && qualityTitle.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog quality = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1, the second choice, is selected before the choice is confirmed.
        shadowOf(quality).clickOnItem(1);
        quality.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil(() -> videoOnly.mBinding.videoOnlyProceedText.isEnabled());
        assertEquals(videoOnly.getString(R.string.video_added_success_msg), videoOnly.mBinding.videoAddedStatusView.getText().toString());

        videoOnly.mBinding.videoOnlyProceedText.performClick();
        Intent save = shadowOf(videoOnly).getNextStartedActivity();
        assertEquals(SaveShareActivity.class.getName(), save.getComponent().getClassName());
        EachShowAndTell order = (EachShowAndTell) save.getSerializableExtra("order");
        // The order's video file has the 6000 bytes of the picked clip.
        assertEquals(6000, order.getVideoFile().length());
        // data.json in the order's folder maps key "0" to "00.jpg", and the record file lists
        // exactly one presented entry.
        assertEquals("00.jpg", new JSONObject(read(new File(order.getFolderPath(videoOnly), "data.json").getPath())).getString("0"));
        assertEquals(1, new JSONObject(read(order.getRecordFilePath())).getJSONArray("presented").length());
    }
}

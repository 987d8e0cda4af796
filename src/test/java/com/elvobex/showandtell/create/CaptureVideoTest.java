package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;

import com.elvobex.imagepicker.model.Image;
import com.elvobex.imagepicker.ui.imagepicker.ImagePicker;
import com.elvobex.showandtell.CapturePhotoActivity;
import com.elvobex.showandtell.CaptureVideoActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.models.EachShowAndTell;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CaptureVideoTest extends CreateTestSupport {

    @Test
    public void recordsLiveVideoOverThePhotosWithNotesAndGoesOnToSave() throws Exception {
        Intent intent = capturedOrder(R.string.record_live, 2);
        assertEquals(CaptureVideoActivity.class.getName(), intent.getComponent().getClassName());
        CaptureVideoActivity video = launch(intent);
        video.mBinding.notesIcon.performClick();
        video.mBinding.notesSection.notesEditText.setText("Welcome everyone");

        video.mBinding.captureVideoIcon.performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        letTimePass(2000);
        video.mBinding.addPhotoViewPager.setCurrentItem(1);
        letTimePass(2000);
        video.mBinding.captureVideoIcon.performClick();
        runUntil(() -> video.mBinding.previewVideoBottomControlsView.getVisibility() == View.VISIBLE);

        video.mBinding.previewVideoProceedText.performClick();
        Intent save = shadowOf(video).getNextStartedActivity();
        assertEquals(SaveShareActivity.class.getName(), save.getComponent().getClassName());
        EachShowAndTell order = (EachShowAndTell) save.getSerializableExtra("order");
        assertTrue(order.isMediaReady());
        // the slide changes 2 s into the recording and it stops 2 s later; live video adds 1.2 s
        // (animation frames move the clock on by a few milliseconds more)
        JSONObject record = new JSONObject(read(order.getRecordFilePath()));
        List<String> times = times(record);
        assertEquals(3, times.size());
        assertEquals("00:00:0000", times.get(0));
        assertAbout(3200, times.get(1));
        assertEquals(2, record.getJSONArray(times.get(1)).getJSONObject(1).getJSONObject("viewState").getInt("slide"));
        assertAbout(5200, times.get(2));
        assertEquals("disconnect", record.getJSONObject(times.get(2)).getString("type"));
        assertEquals("[0,1]", record.getJSONArray("presented").toString());
        JSONObject data = new JSONObject(read(new File(order.getFolderPath(video), "data.json").getPath()));
        assertEquals("00.jpg", data.getString("0"));
        assertEquals("01.jpg", data.getString("1"));
        assertEquals("{\"0\":\"Welcome everyone\",\"1\":\"\"}", order.getNotesText());
    }

    @Test
    public void recordsOverPreRecordedAudioAsItPlays() throws Exception {
        Intent intent = capturedOrder(R.string.from_recorded_media, 2);
        CaptureVideoActivity video = launch(intent);
        String talk = mediaFile("talk.mp3", 4000);
        ShadowMediaMetadataRetriever.addMetadata(talk, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // the host's player plays the copy the screen makes of it
        String copy = ((EachShowAndTell) intent.getSerializableExtra("order")).getAudioFile().getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy), new ShadowMediaPlayer.MediaInfo(6000, 0));
        pickRecordedMedia(video, 0, talk);
        runUntil(() -> video.mBinding.removeMediaBtn.getVisibility() == View.VISIBLE);

        video.mBinding.captureVideoIcon.performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        letTimePass(3000);
        video.mBinding.addPhotoViewPager.setCurrentItem(1);
        runUntil(() -> video.mBinding.previewVideoBottomControlsView.getVisibility() == View.VISIBLE);

        video.mBinding.previewVideoProceedText.performClick();
        EachShowAndTell order = (EachShowAndTell) shadowOf(video).getNextStartedActivity().getSerializableExtra("order");
        assertTrue(order.isAudio());
        assertEquals(4000, order.getAudioFile().length());
        // the playback ends the recording: slide 2 from 3 s, the end at 6 s, with no lead added
        JSONObject record = new JSONObject(read(order.getRecordFilePath()));
        List<String> times = times(record);
        assertEquals(3, times.size());
        assertAbout(3000, times.get(1));
        assertAbout(6000, times.get(2));
        assertEquals("disconnect", record.getJSONObject(times.get(2)).getString("type"));
    }

    @Test
    public void refusesATemplateWithoutNotesAndMediaLongerThanFiveMinutes() throws Exception {
        seedUser(true, 25);
        HomeActivity home = logInToHome();
        findText(home.mBinding.home.homeMainLayout.SpaceNavigationView, "+").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent template = create(home, home.getString(R.string.record_live), false);
        assertTrue(template.getBooleanExtra("isForMediaTemplate", false));
        CapturePhotoActivity capture = launch(template);
        capture.mBinding.capturePhotoIcon.performClick();
        idleUntil(() -> capture.mBinding.addPhotoGridview.getAdapter().getItemCount() == 1);
        capture.mBinding.capturePhotoProceedText.performClick();
        CaptureVideoActivity video = launch(nextStarted(capture));
        video.mBinding.captureVideoIcon.performClick();
        assertEquals(video.getString(R.string.notes_validate_msg), message());
        assertFalse(video.mBinding.videoCamera.isCapturingVideo());

        findText(home.mBinding.home.homeMainLayout.SpaceNavigationView, "+").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        CapturePhotoActivity recorded = launch(create(home, home.getString(R.string.from_recorded_media), false));
        recorded.mBinding.capturePhotoIcon.performClick();
        idleUntil(() -> recorded.mBinding.addPhotoGridview.getAdapter().getItemCount() == 1);
        recorded.mBinding.capturePhotoProceedText.performClick();
        CaptureVideoActivity overLong = launch(nextStarted(recorded));
        String film = mediaFile("film.mp4", 4000);
        ShadowMediaMetadataRetriever.addMetadata(film, MediaMetadataRetriever.METADATA_KEY_DURATION, "300001");
        pickRecordedMedia(overLong, 1, film);
        assertEquals(overLong.getString(R.string.recorded_media_duration_alert_msg, "video"), message());
        assertEquals(View.VISIBLE, overLong.mBinding.addMediaBtn.getVisibility());
        assertFalse(overLong.mBinding.captureVideoIcon.isEnabled());
    }

    /** Add media, the kind at this position of the list, then the picker's answer with this file. */
    static void pickRecordedMedia(CaptureVideoActivity video, int kind, String path) {
        video.mBinding.addMediaBtn.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(kind);
        Intent picker = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(kind == 0 ? "audio" : "video", picker.getStringExtra("mediaType"));
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(9, new File(path).getName(), path));
        shadowOf(video).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, picked));
    }

    /** A media file in the device's music folder. */
    static String mediaFile(String name, int bytes) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file.getAbsolutePath();
    }

    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The record's time keys in order. */
    static List<String> times(JSONObject record) {
        List<String> times = new ArrayList<>();
        for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.matches("\\d\\d:\\d\\d:\\d+")) {
                times.add(key);
            }
        }
        Collections.sort(times);
        return times;
    }

    /** The record key "mm:ss:mmm" is this many milliseconds, give or take a tenth of a second. */
    static void assertAbout(long millis, String key) {
        assertTrue(key, Math.abs(millis(key) - millis) < 100);
    }

    static long millis(String key) {
        String[] parts = key.split(":");
        return Long.parseLong(parts[0]) * 60000 + Long.parseLong(parts[1]) * 1000 + Long.parseLong(parts[2]);
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }
}

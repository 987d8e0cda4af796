/*
 * Drives the video capture screen end to end under Robolectric. Each test logs in, captures photos
 * and opens the screen, then records live video, live audio or over a picked clip while paging the
 * slides, and proceeds to the save screen to read the order it receives. The record file is JSON
 * whose time keys mark the start, each slide change and the end. times sorts those keys, slide
 * reads the slide shown at one, and millis with assertAbout compare them to expected offsets.
 * runUntil and letTimePass step the clock and looper, because the screen reposts a timer and never
 * goes idle.
 */
package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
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
        // The notes panel has to be opened before its text box takes the first slide's notes,
        // which end up under key "0" of getNotesText.
        video.mBinding.notesIcon.performClick();
        video.mBinding.notesSection.notesEditText.setText("Welcome everyone");

        video.mBinding.captureVideoIcon.performClick();
        // Recording begins only once the dialog that the first tap shows has closed, so the
        // two-second waits count from then.
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        letTimePass(2000);
        // Paging to the second photo while recording is what writes the slide-change entry checked
        // below.
        video.mBinding.addPhotoViewPager.setCurrentItem(1);
        letTimePass(2000);
        video.mBinding.captureVideoIcon.performClick();
        // The second tap stops the recording, and the preview controls appear only after it has
        // finished.
        runUntil(() -> video.mBinding.previewVideoBottomControlsView.getVisibility() == View.VISIBLE);

        EachShowAndTell order = proceed(video);
        assertTrue(order.isMediaReady());
        // slide 2 from 2 s into the recording, the end 2 s later; live video adds a 1.2 s lead
        JSONObject record = new JSONObject(read(order.getRecordFilePath()));
        List<String> times = times(record);
        // Three keys: the start, the change to slide 2 and the disconnect at the end.
        assertEquals(3, times.size());
        assertAbout(3200, times.get(1));
        assertEquals(2, slide(record, times.get(1)));
        assertAbout(5200, times.get(2));
        assertEquals("disconnect", record.getJSONObject(times.get(2)).getString("type"));
        // "presented" lists the page positions shown, counted from 0, while the slide numbers in
        // the entries count from 1.
        assertEquals("[0,1]", record.getJSONArray("presented").toString());
        JSONObject data = new JSONObject(read(new File(order.getFolderPath(video), "data.json").getPath()));
        assertEquals("01.jpg", data.getString("1"));
        // The second slide got no notes, so its entry is an empty string.
        assertEquals("{\"0\":\"Welcome everyone\",\"1\":\"\"}", order.getNotesText());
    }

    @Test
    public void recordsLiveAudioOverThePhotosAndStopsOnTheTap() throws Exception {
        Intent intent = capturedOrder(R.string.record_live, 3);
        CaptureVideoActivity video = launch(intent);
        // the host's player plays the recording in the preview
        String recording = ((EachShowAndTell) intent.getSerializableExtra("order")).getAudioFile().getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The toggle switches this recording to audio, which isAudio and the audio success toast
        // confirm below.
        video.mBinding.videoRecordOnOffIcon.performClick();
        video.mBinding.captureVideoIcon.performClick();
        AlertDialog quality = ShadowAlertDialog.getLatestAlertDialog();
        // Audio first shows a choice dialog; the item at position 1 is chosen and confirmed with
        // the positive button before recording starts.
        shadowOf(quality).clickOnItem(1);
        quality.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        letTimePass(2000);
        video.mBinding.addPhotoViewPager.setCurrentItem(1);
        letTimePass(2000);
        // Worked: changes at 2000 and 4000 ms plus the 1650 ms lead give 3650 and 5650, and the
        // stop at 5000 ms gives 6650.
        video.mBinding.addPhotoViewPager.setCurrentItem(2);
        letTimePass(1000);
        video.mBinding.captureVideoIcon.performClick();
        runUntil(() -> video.mBinding.previewVideoBottomControlsView.getVisibility() == View.VISIBLE);
        assertEquals(video.getString(R.string.audio_capture_success_text), ShadowToast.getTextOfLatestToast());

        EachShowAndTell order = proceed(video);
        assertTrue(order.isAudio());
        // slides 2 and 3 at 2 s and 4 s, the end at 5 s; live audio adds a 1.65 s lead
        JSONObject record = new JSONObject(read(order.getRecordFilePath()));
        List<String> times = times(record);
        // Start, slide 2, slide 3 and end.
        assertEquals(4, times.size());
        assertAbout(3650, times.get(1));
        assertEquals(3, slide(record, times.get(2)));
        assertAbout(6650, times.get(3));
    }

    @Test
    public void recordsOverPreRecordedAudioAsItPlays() throws Exception {
        Intent intent = capturedOrder(R.string.from_recorded_media, 2);
        CaptureVideoActivity video = launch(intent);
        String talk = mediaFile("talk.mp3", 4000);
        // The file holds 4000 zero bytes but reports 6000 ms, so the byte count checked below and
        // the end time checked below tell size and length apart.
        ShadowMediaMetadataRetriever.addMetadata(talk, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // the host's player plays the copy the screen makes of it
        String copy = ((EachShowAndTell) intent.getSerializableExtra("order")).getAudioFile().getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy), new ShadowMediaPlayer.MediaInfo(6000, 0));
        addRecordedMedia(video, 0, talk);
        // The remove button shows once the picked clip has been taken in.
        runUntil(() -> video.mBinding.removeMediaBtn.getVisibility() == View.VISIBLE);

        video.mBinding.captureVideoIcon.performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        letTimePass(3000);
        video.mBinding.addPhotoViewPager.setCurrentItem(1);
        // There is no second tap: the wait ends when playback of the 6000 ms copy ends the
        // recording.
        runUntil(() -> video.mBinding.previewVideoBottomControlsView.getVisibility() == View.VISIBLE);

        EachShowAndTell order = proceed(video);
        assertTrue(order.isAudio());
        // The copy keeps the picked file's 4000 bytes.
        assertEquals(4000, order.getAudioFile().length());
        // the playback's end ends the recording at 6 s; no lead is added
        JSONObject record = new JSONObject(read(order.getRecordFilePath()));
        List<String> times = times(record);
        assertAbout(3000, times.get(1));
        assertEquals(2, slide(record, times.get(1)));
        assertAbout(6000, times.get(2));
    }

    @Test
    public void refusesATemplateWithoutNotesAndMediaLongerThanFiveMinutes() throws Exception {
        // A template author gets a type choice on the centre button; position 0 with live
        // recording yields an order flagged isForMediaTemplate.
        seedUser(true, 25);
        HomeActivity home = logInToHome();
        Intent template = create(home, 0, R.string.record_live);
        assertTrue(template.getBooleanExtra("isForMediaTemplate", false));
        CaptureVideoActivity video = launch(captureAndProceed(template, 1));
        // Without notes, tapping record on a template shows the validation alert and the camera
        // never starts.
        video.mBinding.captureVideoIcon.performClick();
        assertEquals(video.getString(R.string.notes_validate_msg), message());
        assertFalse(video.mBinding.videoCamera.isCapturingVideo());

        CaptureVideoActivity recorded = launch(captureAndProceed(create(home, 1, R.string.from_recorded_media), 1));
        String film = mediaFile("film.mp4", 4000);
        // 300001 ms is one millisecond over five minutes (300000 ms), just past the limit.
        ShadowMediaMetadataRetriever.addMetadata(film, MediaMetadataRetriever.METADATA_KEY_DURATION, "300001");
        // Kind 1 picks video, so the alert's text names "video".
        addRecordedMedia(recorded, 1, film);
        assertEquals(recorded.getString(R.string.recorded_media_duration_alert_msg, "video"), message());
        assertEquals(View.VISIBLE, recorded.mBinding.addMediaBtn.getVisibility());
        // The add button stays visible so another clip can be picked, while recording stays
        // disabled.
        assertFalse(recorded.mBinding.captureVideoIcon.isEnabled());
    }

    /** Add media, the kind at this position of the list (audio, video), then the picker's answer. */
    /** Proceed on the preview opens the save screen with the order. */
    private static EachShowAndTell proceed(CaptureVideoActivity video) {
        // Proceed starts SaveShareActivity, and the order travels in its "order" extra, which is
        // what each test inspects.
        video.mBinding.previewVideoProceedText.performClick();
        Intent save = shadowOf(video).getNextStartedActivity();
        assertEquals(SaveShareActivity.class.getName(), save.getComponent().getClassName());
        return (EachShowAndTell) save.getSerializableExtra("order");
    }

    /**
     * Opens the add-media choice, picks the kind at that list position and answers the picker with
     * the file; kind 0 asks for "audio", any other for "video".
     */
    private static void addRecordedMedia(CaptureVideoActivity video, int kind, String path) {
        video.mBinding.addMediaBtn.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(kind);
        pickMedia(video, kind == 0 ? "audio" : "video", path);
    }

    /** The record's time keys ("mm:ss:mmm") in order. */
    static List<String> times(JSONObject record) {
        List<String> times = new ArrayList<>();
        for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // The pattern drops keys that are not time stamps, such as "presented".
            if (key.matches("\\d\\d:\\d\\d:\\d+")) {
                times.add(key);
            }
        }
        // String order matches time order while every field keeps its width, e.g. "00:03:200"
        // sorts before "00:05:200".
        Collections.sort(times);
        return times;
    }

    static int slide(JSONObject record, String time) throws Exception {
        // The value at a time key is an array whose second element carries viewState.slide, the
        // slide then shown counted from 1.
        return record.getJSONArray(time).getJSONObject(1).getJSONObject("viewState").getInt("slide");
    }

    static long millis(String time) {
        String[] parts = time.split(":");
        // e.g. "00:03:200" gives 0*60000 + 3*1000 + 200 = 3200.
        return Long.parseLong(parts[0]) * 60000 + Long.parseLong(parts[1]) * 1000 + Long.parseLong(parts[2]);
    }

    /** Animation frames move the clock on by a few milliseconds more than the test lets pass. */
    private static void assertAbout(long expected, String time) {
        // Passes within 99 ms either side, e.g. 3250 against 3200; on failure the message is the
        // key itself.
        assertTrue(time, Math.abs(millis(time) - expected) < 100);
    }
}

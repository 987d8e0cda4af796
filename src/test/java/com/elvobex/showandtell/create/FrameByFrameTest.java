/*
 * Tests the frame-by-frame screen, which records one clip per slide and merges them. recordClip
 * taps record, lets time pass and taps stop. It then reads the clip's true length from its MP4
 * header and registers it with the metadata shadow so the app sees that length. Proceed merges the
 * clips and opens the video screen in preview mode, whose record must mark the slide change at the
 * first clip's end and the end after both. A second test checks that a template slide refuses to
 * record without notes and then records audio once notes exist.
 */
package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.elvobex.showandtell.CaptureVideoActivity;
import com.elvobex.showandtell.CaptureVideoFBFActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.models.EachShowAndTell;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class FrameByFrameTest extends CreateTestSupport {

    @Test
    public void recordsAClipPerSlideMergesThemAndPreviews() throws Exception {
        Intent intent = capturedOrder(R.string.frameByFrame, 2);
        assertEquals(CaptureVideoFBFActivity.class.getName(), intent.getComponent().getClassName());
        EachShowAndTell captured = (EachShowAndTell) intent.getSerializableExtra("order");
        CaptureVideoFBFActivity fbf = launch(intent);
        // The camera starts before the countdown, so the clips run at least 2000 and 3000 ms;
        // their real lengths are kept for exact checks.
        long first = recordClip(fbf, captured, 0, 2000);
        fbf.mBinding.addPhotoViewPager.setCurrentItem(1);
        long second = recordClip(fbf, captured, 1, 3000);

        fbf.mBinding.previewVideoProceedText.performClick();
        // The merge finishes asynchronously, so the test waits until the preview screen has been
        // started.
        runUntil(() -> shadowOf(fbf).peekNextStartedActivity() != null);
        Intent preview = shadowOf(fbf).getNextStartedActivity();
        assertEquals(CaptureVideoActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("isForPreview", false));
        EachShowAndTell order = (EachShowAndTell) preview.getSerializableExtra("order");
        // The merged file's header length is the sum of the clips, e.g. 2040 + 3060 = 5100 ms.
        assertEquals(first + second, millis(order.getVideoFile()));
        // slide 2 from the end of the first clip, the end after both
        JSONObject record = new JSONObject(read(order.getRecordFilePath()));
        List<String> times = CaptureVideoTest.times(record);
        // Checked exactly, not with assertAbout: here the times come from the clip lengths, with
        // no lead added.
        assertEquals(first, CaptureVideoTest.millis(times.get(1)));
        assertEquals(2, CaptureVideoTest.slide(record, times.get(1)));
        assertEquals(first + second, CaptureVideoTest.millis(times.get(2)));
        assertEquals("disconnect", record.getJSONObject(times.get(2)).getString("type"));

        CaptureVideoActivity previewing = launch(preview);
        // In preview mode the retake button reads Back.
        assertEquals(previewing.getString(R.string.back), previewing.mBinding.previewVideoRetakeText.getText().toString());
        previewing.mBinding.previewVideoProceedText.performClick();
        assertEquals(SaveShareActivity.class.getName(), shadowOf(previewing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesToRecordATemplateSlideWithoutNotes() throws Exception {
        seedUser(true, 25);
        HomeActivity home = logInToHome();
        Intent intent = captureAndProceed(create(home, 0, R.string.frameByFrame), 1);
        CaptureVideoFBFActivity fbf = launch(intent);
        // This is a template order and the slide has no notes yet, so the tap only raises the
        // alert.
        fbf.mBinding.captureVideoIcon.performClick();
        assertEquals(fbf.getString(R.string.notes_alert_msg), message());
        assertFalse(fbf.mBinding.videoCamera.isCapturingVideo());

        fbf.mBinding.notesIcon.performClick();
        fbf.mBinding.notesSection.notesEditText.setText("Our offer");
        // with notes it records; audio, stopped on the second tap
        fbf.mBinding.videoRecordOnOffIcon.performClick();
        fbf.mBinding.captureVideoIcon.performClick();
        // The dialog that audio recording shows is confirmed with its positive button, keeping its
        // default choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        letTimePass(1000);
        fbf.mBinding.captureVideoIcon.performClick();
        runUntil(() -> fbf.mBinding.previewVideoBottomControlsView.getVisibility() == View.VISIBLE);
        assertEquals(fbf.getString(R.string.audio_capture_success_text), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Records over the slide at this position for at least this long (the camera starts before the
     * recorder's countdown) and returns the clip's length, which the host's media layer reports to
     * the app from the finished file.
     */
    private static long recordClip(CaptureVideoFBFActivity fbf, EachShowAndTell order, int slide, long atLeast) throws Exception {
        // e.g. slide 0 maps to "00.mp4" in the order's videos folder under the app's files
        // directory.
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                order.getVideosFolder() + File.separator + String.format("%02d.mp4", slide));
        fbf.mBinding.captureVideoIcon.performClick();
        // Outside a template no notes are needed, so the first tap starts the camera at once.
        assertTrue(fbf.mBinding.videoCamera.isCapturingVideo());
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        letTimePass(atLeast);
        fbf.mBinding.captureVideoIcon.performClick();
        long length = millis(clip);
        assertTrue(length >= atLeast);
        // Registering the length makes the app's duration lookup for this path return the clip's
        // real length.
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        runUntil(() -> fbf.mBinding.previewVideoBottomControlsView.getVisibility() == View.VISIBLE);
        return length;
    }

    private static long millis(File mp4) throws Exception {
        try (IsoFile file = new IsoFile(mp4.getAbsolutePath())) {
            MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
            // Multiplying before dividing keeps the fraction, e.g. 1800 units at a timescale of
            // 600 give 1800*1000/600 = 3000 ms.
            return header.getDuration() * 1000 / header.getTimescale();
        }
    }
}

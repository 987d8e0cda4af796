/*
 * Tests the photo strip of CapturePhotoActivity, opened from HomeActivity's create choices: camera
 * capture, gallery picks through ImagePicker, delete, reorder, and going on to
 * CaptureVideoActivity with the chosen order. seedUser() and logInToHome() from CreateTestSupport
 * set up the user, and the badge shows count/limit. The second test covers the refusals: a user
 * whose limit is zero, an empty strip, and a strip that is already full.
 */
package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.elvobex.imagepicker.model.Image;
import com.elvobex.imagepicker.ui.imagepicker.ImagePicker;
import com.elvobex.showandtell.CapturePhotoActivity;
import com.elvobex.showandtell.CaptureVideoActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.EachShowAndTell;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

public class CapturePhotoTest extends CreateTestSupport {

    @Test
    public void capturesPicksDeletesReordersAndGoesOnToRecording() throws Exception {
        seedUser(false, 25);
        Intent intent = create(logInToHome(), R.string.record_live);
        // Record-live must leave all four mode extras false; the default of true means a missing
        // extra also fails the check.
        for (String mode : new String[]{"isForFrameToFrame", "isForRecordedMedia", "isForVideoOnly", "isForMediaTemplate"}) {
            assertFalse(mode, intent.getBooleanExtra(mode, true));
        }
        CapturePhotoActivity capture = launch(intent);
        capture.mBinding.capturePhotoIcon.performClick();
        idleUntil(() -> photos(capture).size() == 1);

        capture.mBinding.galleryIcon.performClick();
        Intent picker = shadowOf(capture).getNextStartedActivityForResult().intent;
        // With one photo already captured, the picker may add at most 19 more, one less than the
        // 20 in the badge.
        assertEquals(19, picker.getIntExtra("maxSize", 0));
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(1, "red.jpg", galleryJpeg("red.jpg", 0xFFD32F2F)));
        picked.add(new Image(2, "blue.jpg", galleryJpeg("blue.jpg", 0xFF1976D2)));
        // -1 is Activity.RESULT_OK; the two image paths are JPEGs that galleryJpeg() wrote under
        // DCIM.
        shadowOf(capture).receiveResult(picker, -1, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, picked));
        idleUntil(() -> photos(capture).size() == 3);
        assertEquals("3/20", capture.mBinding.badgeNumberTextView.getText().toString());
        List<EachShowAndTell.EachPhoto> photos = photos(capture);
        // The third entry, a gallery pick, must have a non-empty photo file.
        assertTrue(photos.get(2).getPhotoFile().length() > 0);

        File deleted = photos.get(0).getPhotoFile();
        // The RecyclerView needs a layout pass before a view holder exists for position 0.
        layOut(capture.mBinding.addPhotoGridview);
        capture.mBinding.addPhotoGridview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageDelete).performClick();
        // Deleting removes the photo's file from disk and brings the badge down to 2/20.
        assertFalse(deleted.exists());
        assertEquals("2/20", capture.mBinding.badgeNumberTextView.getText().toString());
        // what the strip's drag callback reports when the first photo is dropped on the second
        capture.itemTouchOnMove(0, 1);

        capture.mBinding.capturePhotoProceedText.performClick();
        Intent next = nextStarted(capture);
        assertEquals(CaptureVideoActivity.class.getName(), next.getComponent().getClassName());
        List<EachShowAndTell.EachPhoto> order = ((EachShowAndTell) next.getSerializableExtra("order")).getOrderPhotosList();
        // The move swapped the two remaining photos, so the file named 02.jpg now leads the order
        // passed on.
        assertEquals("02.jpg", order.get(0).getPhotoFile().getName());
        assertEquals("01.jpg", order.get(1).getPhotoFile().getName());
        assertTrue(capture.isFinishing());
    }

    @Test
    public void refusesAUserAtTheLimitAnEmptyStripAndPhotosOverTheLimit() {
        seedUser(false, 0);
        HomeActivity home = logInToHome();
        // With a limit of 0, the centre button shows the limit message and starts nothing.
        pressCentre(home);
        assertEquals(home.getString(R.string.limit_exceed_msg), message());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Raising the stored limit and logging in again lets creation start.
        StandInServer.users().get(EMAIL).limit = 25;
        Intent intent = create(logInToHome(), R.string.from_video_only_template);
        assertTrue(intent.getBooleanExtra("isForVideoOnly", false));
        CapturePhotoActivity capture = launch(intent);
        capture.mBinding.capturePhotoProceedText.performClick();
        // Proceeding with no photos is refused with a toast.
        assertEquals(capture.getString(R.string.capture_photo_empty_msg), ShadowToast.getTextOfLatestToast());
        capture.mBinding.capturePhotoIcon.performClick();
        idleUntil(() -> photos(capture).size() == 1);
        // The video-only template allows one photo, so after one capture the badge reads 1/1 and
        // the gallery button is disabled.
        assertEquals("1/1", capture.mBinding.badgeNumberTextView.getText().toString());
        assertFalse(capture.mBinding.galleryIcon.isEnabled());
        // Toasts are reset so that the latest toast checked below comes from the refused capture
        // and gallery taps.
        ShadowToast.reset();
        capture.mBinding.capturePhotoIcon.performClick();
        capture.mBinding.galleryIcon.performClick();
        idleUntil(() -> true);
        assertEquals(1, photos(capture).size());
        assertEquals(capture.getString(R.string.photo_limit_reached), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(capture).getNextStartedActivity());
    }

    private static String galleryJpeg(String name, int color) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        file.getParentFile().mkdirs();
        // Writes a 120×90 bitmap filled with one colour as a JPEG at quality 90, so each pick is a
        // real, decodable image file.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}

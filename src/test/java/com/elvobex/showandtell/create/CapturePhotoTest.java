package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CapturePhotoTest extends CreateTestSupport {

    @Test
    public void capturesPicksReordersDeletesAndGoesOnToRecording() throws Exception {
        seedUser(false, 25);
        HomeActivity home = logInToHome();
        Intent intent = create(home, home.getString(R.string.record_live));
        assertEquals(CapturePhotoActivity.class.getName(), intent.getComponent().getClassName());
        for (String mode : new String[]{"isForFrameToFrame", "isForRecordedMedia", "isForVideoOnly", "isForMediaTemplate"}) {
            assertFalse(mode, intent.getBooleanExtra(mode, true));
        }
        CapturePhotoActivity capture = launch(intent);
        capture.mBinding.capturePhotoIcon.performClick();
        idleUntil(() -> photos(capture).size() == 1);

        capture.mBinding.galleryIcon.performClick();
        Intent picker = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(19, picker.getIntExtra("maxSize", 0));
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(1, "red.jpg", galleryJpeg("red.jpg", 0xFFD32F2F)));
        picked.add(new Image(2, "blue.jpg", galleryJpeg("blue.jpg", 0xFF1976D2)));
        shadowOf(capture).receiveResult(picker, -1, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, picked));
        idleUntil(() -> photos(capture).size() == 3);
        assertEquals("3/20", capture.mBinding.badgeNumberTextView.getText().toString());
        List<EachShowAndTell.EachPhoto> photos = photos(capture);
        assertEquals("01.jpg", photos.get(1).getPhotoFile().getName());
        assertTrue(photos.get(2).getPhotoFile().length() > 0);

        File deleted = photos.get(0).getPhotoFile();
        layOut(capture.mBinding.addPhotoGridview);
        capture.mBinding.addPhotoGridview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageDelete).performClick();
        assertFalse(deleted.exists());
        assertEquals("2/20", capture.mBinding.badgeNumberTextView.getText().toString());
        // what the strip's drag callback reports when the first photo is dropped on the second
        capture.itemTouchOnMove(0, 1);

        capture.mBinding.capturePhotoProceedText.performClick();
        Intent next = nextStarted(capture);
        assertEquals(CaptureVideoActivity.class.getName(), next.getComponent().getClassName());
        EachShowAndTell order = (EachShowAndTell) next.getSerializableExtra("order");
        assertEquals("02.jpg", order.getOrderPhotosList().get(0).getPhotoFile().getName());
        assertEquals("01.jpg", order.getOrderPhotosList().get(1).getPhotoFile().getName());
        assertTrue(capture.isFinishing());
    }

    @Test
    public void refusesAnIneligibleUserAnEmptyStripAndPhotosOverTheLimit() {
        seedUser(false, 0);
        HomeActivity home = logInToHome();
        CreateTestSupport.findText(home.mBinding.home.homeMainLayout.SpaceNavigationView, "+").performClick();
        assertEquals(home.getString(R.string.limit_exceed_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        standin.server.StandInServer.users().get(EMAIL).limit = 25;
        home = logInToHome();
        Intent intent = create(home, home.getString(R.string.from_video_only_template));
        assertTrue(intent.getBooleanExtra("isForVideoOnly", false));
        CapturePhotoActivity capture = launch(intent);
        capture.mBinding.capturePhotoProceedText.performClick();
        assertEquals(capture.getString(R.string.capture_photo_empty_msg), ShadowToast.getTextOfLatestToast());
        capture.mBinding.capturePhotoIcon.performClick();
        idleUntil(() -> photos(capture).size() == 1);
        assertEquals("1/1", capture.mBinding.badgeNumberTextView.getText().toString());
        assertFalse(capture.mBinding.capturePhotoIcon.isEnabled());
        ShadowToast.reset();
        capture.mBinding.capturePhotoIcon.performClick();
        capture.mBinding.galleryIcon.performClick();
        idleUntil(() -> true);
        assertEquals(1, photos(capture).size());
        assertEquals(capture.getString(R.string.photo_limit_reached), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(capture).getNextStartedActivity());
    }

    static List<EachShowAndTell.EachPhoto> photos(CapturePhotoActivity capture) {
        return ((com.elvobex.showandtell.adapters.CapturedPhotosRecyclerAdapter) capture.mBinding.addPhotoGridview.getAdapter()).getPhotosList();
    }

    static String galleryJpeg(String name, int color) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}

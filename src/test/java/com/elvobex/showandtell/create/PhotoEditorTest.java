package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.elvobex.photoeditor.PhotoEditorActivity;
import com.elvobex.photoeditor.databinding.PhotoEditorActivityBinding;
import com.elvobex.showandtell.CapturePhotoActivity;
import com.elvobex.showandtell.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class PhotoEditorTest extends CreateTestSupport {

    @Test
    public void drawsWritesCropsAndSavesOverTheStripPhoto() {
        seedUser(false, 25);
        CapturePhotoActivity capture = launch(create(logInToHome(), R.string.record_live));
        capture.mBinding.capturePhotoIcon.performClick();
        idleUntil(() -> photos(capture).size() == 1);
        File photo = photos(capture).get(0).getPhotoFile();
        assertEquals(0, changedPixels(photo));
        layOut(capture.mBinding.addPhotoGridview);
        capture.mBinding.addPhotoGridview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageCrop).performClick();
        ShadowActivity.IntentForResult forEditor = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(5000, forEditor.requestCode);
        assertEquals(photo.getAbsolutePath(), forEditor.intent.getStringExtra("selectedImagePath"));
        PhotoEditorActivity editor = launch(forEditor.intent);
        PhotoEditorActivityBinding b = DataBindingUtil.getBinding(editor.findViewById(R.id.parent));

        b.addPencilTv.performClick();
        long t = SystemClock.uptimeMillis();
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 110, 110, 0));
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 200, 0));
        b.doneDrawingTv.performClick();
        b.addTextTv.performClick();
        AlertDialog text = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(text.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Hello");
        text.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertEquals(3, b.parentImageRl.getChildCount());
        b.addImageEmojiTv.performClick();
        layOut(b.imageEmojiViewPager);
        ((GridView) b.imageEmojiViewPager.getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals(4, b.parentImageRl.getChildCount());
        b.undoTv.performClick();
        assertEquals(3, b.parentImageRl.getChildCount());

        b.cropBtn.performClick();
        ShadowActivity.IntentForResult forCrop = shadowOf(editor).getNextStartedActivityForResult();
        CropImageActivity crop = launch(forCrop.intent);
        findText(crop.getWindow().getDecorView(), "Crop").performClick();
        deliverResult(editor, forCrop.intent, crop);
        // the cropped image holds the drawing and the text, so they leave the overlay
        assertEquals(2, b.parentImageRl.getChildCount());

        b.saveTv.performClick();
        deliverResult(capture, forEditor.intent, editor);
        assertEquals(-1, shadowOf(editor).getResultCode());
        assertTrue(changedPixels(photo) > 100);
    }

    /** Pixels (of every fourth) far from the colour of the camera's solid frame. */
    private static int changedPixels(File jpeg) {
        Bitmap bitmap = BitmapFactory.decodeFile(jpeg.getAbsolutePath());
        int background = bitmap.getPixel(bitmap.getWidth() - 1, 0), changed = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int p = bitmap.getPixel(x, y), d = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    d += Math.abs((p >> shift & 0xFF) - (background >> shift & 0xFF));
                }
                changed += d > 90 ? 1 : 0;
            }
        }
        return changed;
    }
}

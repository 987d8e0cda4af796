/*
 * Drives one photo from the capture screen through the photo editor and back, and checks that the
 * edits end up in the saved JPEG. A photo is taken, and its crop icon opens the editor for a
 * result. The editor then gets text, a pencil stroke and an emoji, which is undone, followed by a
 * crop and a save. The child count of the editor's overlay layout shows which edits are still
 * separate views. redPixels decodes the photo file before and after, showing that the red stroke
 * was written into the file itself.
 */
package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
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
        // The fresh capture must have no brush-red pixels, so any red found at the end comes from
        // the stroke.
        assertEquals(0, redPixels(photo));
        layOut(capture.mBinding.addPhotoGridview);
        capture.mBinding.addPhotoGridview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageCrop).performClick();
        ShadowActivity.IntentForResult forEditor = shadowOf(capture).getNextStartedActivityForResult();
        // The editor is started for a result with request code 5000 and is given the photo's
        // absolute path, which the same intent then carries into the launched editor.
        assertEquals(5000, forEditor.requestCode);
        assertEquals(photo.getAbsolutePath(), forEditor.intent.getStringExtra("selectedImagePath"));
        PhotoEditorActivity editor = launch(forEditor.intent);
        PhotoEditorActivityBinding b = DataBindingUtil.getBinding(editor.findViewById(R.id.parent));

        b.addTextTv.performClick();
        AlertDialog text = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(text.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Hello");
        text.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        // Adding the text raises the overlay's child count to three, and the later counts are
        // measured against this.
        assertEquals(3, b.parentImageRl.getChildCount());
        b.addPencilTv.performClick();
        idleUntil(() -> true);
        // Position 2 of the colour list is picked, and redPixels looks for that brush's red.
        b.drawingViewColorPickerRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // a finger across the top of the photo as shown, above the text in its centre
        RectF shown = new RectF(b.photoEditIv.getDrawable().getBounds());
        // The drawable's bounds are mapped through the image matrix to where the scaled photo sits
        // in the view, then offset by the view's window position, because events sent through the
        // activity use window coordinates.
        b.photoEditIv.getImageMatrix().mapRect(shown);
        int[] at = new int[2];
        b.photoEditIv.getLocationInWindow(at);
        shown.offset(at[0], at[1]);
        // This is a fifth of the way down: for a photo shown 1000 px tall from a top of 100, y is
        // 300.
        float y = shown.top + shown.height() / 5;
        long t = SystemClock.uptimeMillis();
        // The stroke runs from a tenth in from the left, through the centre, to a tenth in from
        // the right, all at the same y, so it stays on the photo.
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.left + shown.width() / 10, y, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, shown.centerX(), y, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, shown.right - shown.width() / 10, y, 0));
        b.doneDrawingTv.performClick();
        b.addImageEmojiTv.performClick();
        layOut(b.imageEmojiViewPager);
        ((GridView) b.imageEmojiViewPager.getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals(4, b.parentImageRl.getChildCount());
        // Undo removes the emoji just added, taking the count back from four to three.
        b.undoTv.performClick();
        assertEquals(3, b.parentImageRl.getChildCount());

        b.cropBtn.performClick();
        ShadowActivity.IntentForResult forCrop = shadowOf(editor).getNextStartedActivityForResult();
        CropImageActivity crop = launch(forCrop.intent);
        findText(crop.getWindow().getDecorView(), "Crop").performClick();
        // The crop activity's result is handed to the editor for the request that started the
        // crop.
        deliverResult(editor, forCrop.intent, crop);
        // the cropped image holds the stroke and the text, so they leave the overlay
        assertEquals(2, b.parentImageRl.getChildCount());

        b.saveTv.performClick();
        deliverResult(capture, forEditor.intent, editor);
        // -1 is Activity.RESULT_OK, so the editor reported a successful save.
        assertEquals(-1, shadowOf(editor).getResultCode());
        // More than 100 sampled red pixels show the stroke was drawn into the same file the
        // capture screen holds.
        assertTrue(redPixels(photo) > 100);
    }

    /** Pixels (of every fourth) in the brush's red, which neither the camera's frame nor the black text has. */
    private static int redPixels(File jpeg) {
        Bitmap bitmap = BitmapFactory.decodeFile(jpeg.getAbsolutePath());
        int red = 0;
        // Steps of two in both directions read one pixel in four, for example 25 pixels of a 10 by
        // 10 image.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int p = bitmap.getPixel(x, y);
                // A pixel counts only if it is strongly red with little green and blue: 255,0,0
                // counts, but 220,80,40 does not, because its green is 80.
                red += Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60 ? 1 : 0;
            }
        }
        return red;
    }
}

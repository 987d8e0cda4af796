package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.elvobex.photoeditor.PhotoEditorActivity;
import com.elvobex.photoeditor.databinding.PhotoEditorActivityBinding;
import com.elvobex.showandtell.CapturePhotoActivity;
import com.elvobex.showandtell.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class PhotoEditorTest extends CreateTestSupport {

    @Test
    public void drawsWritesCropsAndSavesOverTheStripPhoto() {
        seedUser(false, 25);
        logInToHome();
        CapturePhotoActivity capture = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CapturePhotoActivity.class));
        capture.mBinding.capturePhotoIcon.performClick();
        idleUntil(() -> CapturePhotoTest.photos(capture).size() == 1);
        File photo = CapturePhotoTest.photos(capture).get(0).getPhotoFile();
        assertEquals(0, changedPixels(photo));
        layOut(capture.mBinding.addPhotoGridview);
        capture.mBinding.addPhotoGridview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageCrop).performClick();
        ShadowActivity.IntentForResult forEditor = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(5000, forEditor.requestCode);
        assertEquals(photo.getAbsolutePath(), forEditor.intent.getStringExtra("selectedImagePath"));
        PhotoEditorActivity editor = launch(forEditor.intent);
        PhotoEditorActivityBinding b = binding(editor);

        b.addPencilTv.performClick();
        stroke(b.drawingView, 20, 20, 200, 200);
        b.doneDrawingTv.performClick();
        b.addTextTv.performClick();
        AlertDialog text = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) findEditText(text.getWindow().getDecorView())).setText("Hello");
        text.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertEquals(3, b.parentImageRl.getChildCount());
        b.addImageEmojiTv.performClick();
        layOut(b.imageEmojiViewPager);
        GridView emojis = (GridView) b.imageEmojiViewPager.getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        assertEquals(4, b.parentImageRl.getChildCount());
        b.undoTv.performClick();
        assertEquals(3, b.parentImageRl.getChildCount());

        b.cropBtn.performClick();
        ShadowActivity.IntentForResult forCrop = shadowOf(editor).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, forCrop.intent).setup().get();
        findText(crop.getWindow().getDecorView(), "Crop").performClick();
        deliverResult(editor, forCrop.intent, crop);
        assertEquals(2, b.parentImageRl.getChildCount());

        b.saveTv.performClick();
        deliverResult(capture, forEditor.intent, editor);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(changedPixels(photo) > 100);
    }

    private static PhotoEditorActivityBinding binding(PhotoEditorActivity editor) {
        return androidx.databinding.DataBindingUtil.getBinding(editor.findViewById(R.id.parent));
    }

    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static View findEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pixels far from the camera's solid colour. */
    private static int changedPixels(File jpeg) {
        Bitmap bitmap = BitmapFactory.decodeFile(jpeg.getAbsolutePath());
        int background = bitmap.getPixel(bitmap.getWidth() - 1, 0), changed = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(background)) + Math.abs(Color.green(p) - Color.green(background))
                        + Math.abs(Color.blue(p) - Color.blue(background)) > 90) {
                    changed++;
                }
            }
        }
        return changed;
    }
}

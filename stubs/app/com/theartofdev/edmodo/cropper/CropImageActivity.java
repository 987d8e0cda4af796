// Stand-in for Android Image Cropper's CropImageActivity (com.theartofdev.edmodo.cropper, not served by any registry).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the crop of the image (asks for an image first when none was given): the centre square
 * when the aspect ratio is fixed, else the whole image, less the padding ratio on each side.
 * Rotate / flip buttons (when allowed) turn the image; "Crop" writes the crop to the output Uri
 * and returns RESULT_OK with it; a failure returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;
    private static final int MAX_SIDE = 2048;
    private Bitmap image;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra(CropImage.EXTRA_TITLE);
        if (title != null) setTitle(title);
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source != null) {
            load(source);
        } else if (savedInstanceState == null) {
            // Only a plain ACTION_GET_CONTENT picker is opened here, whereas the library's
            // activity offers a chooser that also lists camera apps.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            load(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void load(Uri source) {
        try {
            image = decode(source);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        int buttonColor = getIntent().getIntExtra(CropImage.EXTRA_MENU_ICON_COLOR, Color.BLACK);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getIntent().getBooleanExtra(CropImage.EXTRA_ALLOW_COUNTER_ROTATION, false)) addButton(buttons, "Rotate left", buttonColor, () -> transform(-90f, false));
        if (getIntent().getBooleanExtra(CropImage.EXTRA_ALLOW_ROTATION, true)) addButton(buttons, "Rotate", buttonColor, () -> transform(90f, false));
        // Flip mirrors only left to right here, while the library's activity offers both
        // horizontal and vertical flips.
        if (getIntent().getBooleanExtra(CropImage.EXTRA_ALLOW_FLIPPING, true)) addButton(buttons, "Flip", buttonColor, () -> transform(0f, true));
        addButton(buttons, "Crop", buttonColor, this::saveCrop);
        setContentView(root);
        preview.setImageBitmap(crop());
    }

    private void addButton(LinearLayout row, String text, int color, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(v -> action.run());
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private void transform(float degrees, boolean flip) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (flip) matrix.postScale(-1f, 1f);
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        preview.setImageBitmap(crop());
    }

    /**
     * The crop window here is fixed, centred and sized only by the aspect flag and padding ratio,
     * while the library's activity lets the user drag and resize it.
     */
    private Bitmap crop() {
        int w = image.getWidth(), h = image.getHeight();
        if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) w = h = Math.min(w, h);
        float padding = getIntent().getFloatExtra(CropImage.EXTRA_PADDING_RATIO, 0f);
        int cw = Math.max(1, Math.round(w * (1f - 2f * padding))), ch = Math.max(1, Math.round(h * (1f - 2f * padding)));
        return Bitmap.createBitmap(image, (image.getWidth() - cw) / 2, (image.getHeight() - ch) / 2, cw, ch);
    }

    private void saveCrop() {
        Intent intent = getIntent();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                intent.getStringExtra(CropImage.EXTRA_FORMAT) == null ? "JPEG" : intent.getStringExtra(CropImage.EXTRA_FORMAT));
        Uri output = intent.getParcelableExtra(CropImage.EXTRA_OUTPUT);
        try {
            if (output == null) {
                output = Uri.fromFile(new File(getCacheDir(), "cropped-" + System.currentTimeMillis()
                        + (format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp")));
            }
            try (OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
                if (out == null) throw new IOException("Cannot write " + output);
                crop().compress(format, intent.getIntExtra(CropImage.EXTRA_QUALITY, 90), out);
            }
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, output));
        finish();
    }

    private void finishWithError(Exception e) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        finish();
    }

    /** Reads the image, halving its size until no side exceeds MAX_SIDE. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("Cannot read an image from " + uri);
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }
}

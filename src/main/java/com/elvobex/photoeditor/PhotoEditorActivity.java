/*
 * Shows the photo in photoEditIv, with a BrushDrawingView and draggable TextView overlays laid
 * over it inside parentImageRl, and flattens them into one bitmap for crop and save. mOverlays
 * holds the overlays still on screen and mHistory the undo order; the add, drag-to-delete, undo
 * and clear paths all change both lists. Strokes enter mHistory only through the drawing view's
 * stroke listener. renderImage maps parentImageRl coordinates onto photo pixels, so the written
 * JPEG keeps the photo's own resolution. After a crop, the cropped file becomes the photo and both
 * layers are emptied.
 */
package com.elvobex.photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.elvobex.photoeditor.databinding.PhotoEditorActivityBinding;
import com.elvobex.photoeditor.widget.SlidingUpPanelLayout;
import com.elvobex.photoeditorsdk.ViewType;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits the image at the "selectedImagePath" extra: drawing, erasing, text and emoji over it, and
 * cropping. Save writes the result as JPEG over that same path (or to a new file in the cache
 * dir when none is given) and returns the path in "selectedImagePath" with RESULT_OK; close and
 * back return RESULT_CANCELED.
 */
public class PhotoEditorActivity extends AppCompatActivity {

    /**
     * Swatch order in the picker: ColorAdapter's position indexes this array directly and its item
     * count is the array's length, nine.
     */
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW,
            0xFF4CAF50, Color.BLUE, 0xFF9C27B0, Color.GRAY};
    /**
     * With six grid columns this fills four rows; the 80 emoji give four pages of 24, 24, 24 and
     * 8.
     */
    private static final int EMOJIS_PER_PAGE = 24;

    private PhotoEditorActivityBinding mBinding;
    private String mImagePath;
    private Bitmap mPhoto;
    private int mColor = Color.BLACK;
    /**
     * Undo order: an added overlay view, or the drawing view for each finished stroke.
     */
    private final List<View> mHistory = new ArrayList<>();
    /**
     * Overlays in the order they were added, which is also the order renderImage draws them, so a
     * later overlay covers an earlier one. Unlike mHistory, it never holds the drawing view.
     */
    private final List<View> mOverlays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_editor);
        mImagePath = getIntent().getStringExtra("selectedImagePath");
        // mPhoto stays null when decoding yields no bitmap; renderImage then draws on a white
        // canvas instead of a copy of the photo.
        showPhoto(BitmapFactory.decodeFile(mImagePath));

        float density = getResources().getDisplayMetrics().density;
        // Brush width is 6dp, e.g. 18 px at density 3; BrushDrawingView makes eraser strokes twice
        // this wide.
        mBinding.drawingView.setBrushSize(6 * density);
        mBinding.drawingView.setBrushColor(mColor);
        // Each finished stroke pushes the same drawing view again, so three strokes give three
        // entries and three undos, each removing one stroke.
        mBinding.drawingView.setOnStrokeListener(() -> mHistory.add(mBinding.drawingView));
        mBinding.drawingViewColorPickerRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Swatches are 36dp across; ColorAdapter derives the margins and ring width from this
        // size.
        mBinding.drawingViewColorPickerRecyclerView.setAdapter(new ColorAdapter((int) (36 * density)));
        mBinding.imageEmojiViewPager.setAdapter(new EmojiPagerAdapter());
        mBinding.imageEmojiIndicator.setViewPager(mBinding.imageEmojiViewPager);
        // The delete area is shown only while an overlay is held by DragListener.
        mBinding.deleteRl.setVisibility(View.GONE);
        setDrawingMode(false);

        mBinding.closeTv.setOnClickListener(v -> cancel());
        mBinding.cropBtn.setOnClickListener(v -> cropImage());
        mBinding.addTextTv.setOnClickListener(v -> openTextDialog());
        mBinding.addPencilTv.setOnClickListener(v -> setDrawingMode(true));
        mBinding.doneDrawingTv.setOnClickListener(v -> setDrawingMode(false));
        mBinding.eraseDrawingTv.setOnClickListener(v -> mBinding.drawingView.brushEraser());
        // Any panel state other than EXPANDED counts as closed, so a tap from that state expands
        // the panel.
        mBinding.addImageEmojiTv.setOnClickListener(v -> mBinding.slidingLayout.setPanelState(
                mBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        ? SlidingUpPanelLayout.PanelState.HIDDEN : SlidingUpPanelLayout.PanelState.EXPANDED));
        mBinding.undoTv.setOnClickListener(v -> undo());
        mBinding.clearAllTv.setOnClickListener(v -> clearAll());
        mBinding.saveTv.setOnClickListener(v -> saveImage());
    }

    private void showPhoto(Bitmap photo) {
        // Keeping mPhoto in step with the shown bitmap is what makes renderImage and save use the
        // cropped image after a crop.
        mPhoto = photo;
        mBinding.photoEditIv.setImageBitmap(photo);
    }

    /**
     * In drawing mode the finger draws; the colours, eraser and done controls replace the top and
     * bottom bars.
     */
    private void setDrawingMode(boolean drawing) {
        // setBrushDrawingMode also leaves eraser mode, so each return to drawing starts with the
        // colour brush.
        mBinding.drawingView.setBrushDrawingMode(drawing);
        int controls = drawing ? View.VISIBLE : View.GONE;
        mBinding.doneDrawingTv.setVisibility(controls);
        mBinding.eraseDrawingTv.setVisibility(controls);
        mBinding.drawingViewColorPickerRecyclerView.setVisibility(controls);
        int bars = drawing ? View.GONE : View.VISIBLE;
        mBinding.topParentRl.setVisibility(bars);
        mBinding.bottomParentRl.setVisibility(bars);
    }

    private void openTextDialog() {
        EditText editText = new EditText(this);
        editText.setHint(R.string.photo_editor_text_hint);
        new AlertDialog.Builder(this)
                .setTitle(R.string.photo_editor_add_text)
                .setView(editText)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The text is trimmed, so input of only spaces adds nothing.
                    String text = editText.getText().toString().trim();
                    if (!text.isEmpty()) {
                        addOverlay(text, ViewType.TEXT);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Places a text or emoji view at the centre of the image; text takes the current colour. It
     * can be dragged, and dropping it on the delete area removes it.
     */
    private void addOverlay(String text, ViewType viewType) {
        TextView view = new TextView(this);
        view.setText(text);
        // Emoji are 56sp and text 30sp; both are plain TextViews, so text and emoji overlays are
        // moved, undone and rendered the same way.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == ViewType.EMOJI ? 56 : 30);
        // an emoji takes only the alpha of its colour: opaque black keeps it solid
        view.setTextColor(viewType == ViewType.TEXT ? mColor : Color.BLACK);
        // Each overlay gets its own DragListener, so the last touch point is kept per view.
        view.setOnTouchListener(new DragListener());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every overlay starts centred; a later drag changes only its translation, which
        // positionOf adds back when rendering.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBinding.parentImageRl.addView(view, params);
        mOverlays.add(view);
        mHistory.add(view);
    }

    /**
     * Called both by undo, after the view has already been popped from mHistory, and by
     * drag-to-delete, where it is still in both lists.
     */
    private void removeOverlay(View view) {
        mBinding.parentImageRl.removeView(view);
        mOverlays.remove(view);
        mHistory.remove(view);
    }

    private void undo() {
        if (mHistory.isEmpty()) {
            return;
        }
        // The newest entry is undone first: the drawing view's own entry removes one stroke, any
        // other entry removes that overlay.
        View last = mHistory.remove(mHistory.size() - 1);
        if (last == mBinding.drawingView) {
            mBinding.drawingView.undo();
        } else {
            removeOverlay(last);
        }
    }

    /**
     * The history is emptied too, so an undo right after clearing does nothing.
     */
    private void clearAll() {
        for (View view : mOverlays) {
            mBinding.parentImageRl.removeView(view);
        }
        mOverlays.clear();
        mHistory.clear();
        mBinding.drawingView.clearAll();
    }

    /**
     * Draws the photo at its own size (or, with no photo, a white image the size of the view's
     * content area), then the drawing and the overlays mapped from where the photo is shown on
     * screen onto it.
     */
    private Bitmap renderImage() {
        Bitmap bitmap;
        if (mPhoto != null) {
            // A mutable ARGB_8888 copy is needed because a Canvas can only draw into a mutable
            // bitmap, and it leaves mPhoto unchanged.
            bitmap = mPhoto.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            bitmap = Bitmap.createBitmap(
                    mBinding.photoEditIv.getWidth() - mBinding.photoEditIv.getPaddingLeft() - mBinding.photoEditIv.getPaddingRight(),
                    mBinding.photoEditIv.getHeight() - mBinding.photoEditIv.getPaddingTop() - mBinding.photoEditIv.getPaddingBottom(),
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        }
        Canvas canvas = new Canvas(bitmap);
        // shown becomes the photo's rectangle in parentImageRl coordinates. Example: a 2000x1000
        // photo in a view at (0,100), no padding, whose matrix maps it to (0,250)-(1000,750),
        // gives shown (0,350)-(1000,850).
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        mBinding.photoEditIv.getImageMatrix().mapRect(shown);
        float[] at = positionOf(mBinding.photoEditIv);
        shown.offset(at[0] + mBinding.photoEditIv.getPaddingLeft(), at[1] + mBinding.photoEditIv.getPaddingTop());
        // Scale then shift: with the example, scale is 2000/1000 = 2, so a stroke at parent point
        // (500,600) lands at ((500-0)*2, (600-350)*2) = (1000,500), the centre of the photo.
        canvas.scale(bitmap.getWidth() / shown.width(), bitmap.getHeight() / shown.height());
        canvas.translate(-shown.left, -shown.top);
        // Strokes are drawn first, then overlays in mOverlays order, so every overlay lies over
        // the drawing.
        drawView(canvas, mBinding.drawingView);
        for (View view : mOverlays) {
            drawView(canvas, view);
        }
        return bitmap;
    }

    private void drawView(Canvas canvas, View view) {
        float[] at = positionOf(view);
        // view.draw paints in the view's own coordinates, so the canvas is moved to its place;
        // save and restoreToCount keep one view's offset from adding to the next.
        int count = canvas.save();
        canvas.translate(at[0], at[1]);
        view.draw(canvas);
        canvas.restoreToCount(count);
    }

    /**
     * The view's position inside parentImageRl, its translation included.
     */
    private float[] positionOf(View view) {
        float[] at = new float[2];
        // Walks up the parents until parentImageRl, so the view must be parentImageRl or lie
        // inside it; parentImageRl itself gives (0,0).
        for (View v = view; v != mBinding.parentImageRl; v = (View) v.getParent()) {
            at[0] += v.getLeft() + v.getTranslationX();
            at[1] += v.getTop() + v.getTranslationY();
        }
        return at;
    }

    private boolean writeJpeg(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90. The result is false when compress reports failure or the file cannot be
            // opened or written; try-with-resources closes the stream in every case.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Crops a copy of the edited image in the cache dir, so cancelling the editor afterwards
     * leaves the caller's file as it was.
     */
    private void cropImage() {
        // The fixed name means each crop overwrites the file left by the previous one.
        File file = new File(getCacheDir(), "photo_editor_crop.jpg");
        if (writeJpeg(renderImage(), file)) {
            Uri uri = Uri.fromFile(file);
            // Input and output are the same file, so the cropped image replaces the rendered copy;
            // the aspect ratio is left free.
            CropImage.activity(uri).setOutputUri(uri).setFixAspectRatio(false).start(this);
        } else {
            Toast.makeText(this, R.string.image_edit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The cropped image already holds the drawing and overlays, so they are cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                showPhoto(BitmapFactory.decodeFile(CropImage.getActivityResult(data).getUri().getPath()));
                clearAll();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, R.string.image_edit_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveImage() {
        File file = mImagePath != null ? new File(mImagePath)
                : new File(getCacheDir(), "photo_editor_" + System.currentTimeMillis() + ".jpg");
        if (writeJpeg(renderImage(), file)) {
            setResult(RESULT_OK, new Intent().putExtra("selectedImagePath", file.getAbsolutePath()));
            finish();
        } else {
            Toast.makeText(this, R.string.image_edit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Back closes the emoji panel, then leaves drawing mode, then cancels the editor.
     */
    @Override
    public void onBackPressed() {
        if (mBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else if (mBinding.drawingView.getBrushDrawingMode()) {
            setDrawingMode(false);
        } else {
            cancel();
        }
    }

    /**
     * Moves an overlay with the finger and shows the delete area while it is held.
     */
    private class DragListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates of this view's previous touch event, updated after every event.
         */
        private float mLastX, mLastY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                // Only the delete area is shown here; the down position is still stored below, so
                // the first move is measured from it.
                case MotionEvent.ACTION_DOWN:
                    mBinding.deleteRl.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates are used because the view moves under the finger and its
                    // local coordinates would shift with it. Example: translation 10, last raw x
                    // 300, now 320, gives translation 30.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - mLastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - mLastY);
                    break;
                case MotionEvent.ACTION_UP:
                    int[] at = new int[2];
                    mBinding.deleteRl.getLocationOnScreen(at);
                    // Hit test in screen coordinates against the delete area's bounds, left and
                    // top edges inside, right and bottom edges outside.
                    boolean onDelete = event.getRawX() >= at[0] && event.getRawX() < at[0] + mBinding.deleteRl.getWidth()
                            && event.getRawY() >= at[1] && event.getRawY() < at[1] + mBinding.deleteRl.getHeight();
                    // The delete area is hidden before any removal, so it disappears whether or
                    // not the overlay is dropped on it.
                    mBinding.deleteRl.setVisibility(View.GONE);
                    if (onDelete) {
                        removeOverlay(view);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mBinding.deleteRl.setVisibility(View.GONE);
                    break;
            }
            mLastX = event.getRawX();
            mLastY = event.getRawY();
            // Returning true keeps the rest of the gesture coming to this listener.
            return true;
        }
    }

    /**
     * Round swatches; a tap sets the brush colour (leaving the eraser) and the colour of new text.
     */
    private class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mSize;

        ColorAdapter(int size) {
            mSize = size;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(mSize, mSize);
            // Margins are a sixth of the size, 6dp around a 36dp swatch; the ring below is a
            // twelfth, 3dp.
            params.setMargins(mSize / 6, mSize / 6, mSize / 6, mSize / 6);
            view.setLayoutParams(params);
            // An empty subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int color = COLORS[position];
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            swatch.setStroke(mSize / 12, Color.LTGRAY);
            holder.itemView.setBackground(swatch);
            holder.itemView.setOnClickListener(v -> {
                // mColor affects only text added afterwards; overlays already placed keep their
                // colour.
                mColor = color;
                mBinding.drawingView.setBrushColor(color);
            });
        }

        @Override
        public int getItemCount() {
            return COLORS.length;
        }
    }

    /**
     * Pages of emoji (the Unicode emoticons block) drawn as text; a tap adds one over the image
     * and hides the panel.
     */
    private class EmojiPagerAdapter extends PagerAdapter {
        private final List<String> mEmojis = new ArrayList<>();

        EmojiPagerAdapter() {
            // The range is inclusive, 0x50 + 1 = 80 code points; toChars yields a surrogate pair
            // for each, as all lie above the 16-bit range.
            for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
                mEmojis.add(new String(Character.toChars(codePoint)));
            }
        }

        @Override
        public int getCount() {
            // Ceiling division: (80 + 23) / 24 = 4 pages.
            return (mEmojis.size() + EMOJIS_PER_PAGE - 1) / EMOJIS_PER_PAGE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Page bounds for position 3 are 72 and min(80, 96) = 80, giving the last 8 emoji.
            List<String> page = mEmojis.subList(position * EMOJIS_PER_PAGE,
                    Math.min(mEmojis.size(), (position + 1) * EMOJIS_PER_PAGE));
            GridView grid = new GridView(container.getContext());
            grid.setNumColumns(6);
            grid.setAdapter(new ArrayAdapter<String>(container.getContext(),
                    android.R.layout.simple_list_item_1, page) {
                @NonNull
                @Override
                public View getView(int index, View convertView, @NonNull ViewGroup parent) {
                    // The cast holds because simple_list_item_1 is a single TextView.
                    TextView view = (TextView) super.getView(index, convertView, parent);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    view.setGravity(Gravity.CENTER);
                    return view;
                }
            });
            grid.setOnItemClickListener((parent, view, index, id) -> {
                // page is a view over mEmojis, so index picks the emoji shown in that cell.
                addOverlay(page.get(index), ViewType.EMOJI);
                mBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            });
            container.addView(grid);
            // The grid is both the page view and the key object, so isViewFromObject compares by
            // identity and destroyItem removes it directly.
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}

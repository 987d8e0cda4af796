/*
 * Clips the same way as RoundedImageView, but replaces its rounded rectangle with a circle through
 * the buildClipPath hook, which runs on each size change.
 */
package com.elvobex.showandtell.views.shapeimageview;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * ImageView clipped to the largest circle centred in it, e.g. for profile photos.
 */
public class CircularImageView extends RoundedImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void buildClipPath(Path path, int w, int h) {
        // For a 200 by 100 view the circle is centred at (100, 50) with radius 50, so the wider
        // sides are cropped.
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }
}

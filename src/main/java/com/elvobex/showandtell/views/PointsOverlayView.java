/*
 * Draws a filled yellow dot at each point passed to setPoints, using the view's own pixel
 * coordinates. Each new array replaces the last one and forces a redraw.
 */
package com.elvobex.showandtell.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent overlay on the QR scanner that marks the corner points of a decoded code.
 */
public class PointsOverlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF[] points;

    public PointsOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Null clears the marks.
     */
    public void setPoints(PointF[] points) {
        this.points = points;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points != null) {
            for (PointF point : points) {
                // The radius is 10 dp converted to pixels with the screen density, e.g. 30 px at
                // density 3.
                canvas.drawCircle(point.x, point.y, 10 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }
}

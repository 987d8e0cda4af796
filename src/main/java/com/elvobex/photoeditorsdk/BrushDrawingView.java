package com.elvobex.photoeditorsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Records finger strokes as paths, each with the paint it was drawn with. Eraser strokes clear
 * the earlier strokes under them (PorterDuff CLEAR) inside the view's own layer, so the image
 * behind the view is never erased. Touches are taken only in brush drawing mode.
 */
public class BrushDrawingView extends View {

    private final List<Path> mPaths = new ArrayList<>();
    private final List<Paint> mPaints = new ArrayList<>();
    private Path mCurrentPath;
    private Paint mCurrentPaint;
    private float mLastX, mLastY;
    private boolean mBrushDrawingMode;
    private boolean mEraserMode;
    private int mBrushColor = Color.BLACK;
    private float mBrushSize = 25;
    private OnStrokeListener mOnStrokeListener;

    public BrushDrawingView(Context context) {
        super(context);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        mBrushDrawingMode = brushDrawingMode;
        mEraserMode = false;
    }

    public boolean getBrushDrawingMode() {
        return mBrushDrawingMode;
    }

    /**
     * Picking a colour also leaves eraser mode.
     */
    public void setBrushColor(int color) {
        mBrushColor = color;
        mEraserMode = false;
    }

    public void setBrushSize(float size) {
        mBrushSize = size;
    }

    /**
     * The next strokes erase, twice as wide as the brush, until a colour is picked.
     */
    public void brushEraser() {
        mEraserMode = true;
    }

    public void setOnStrokeListener(OnStrokeListener onStrokeListener) {
        mOnStrokeListener = onStrokeListener;
    }

    /**
     * Removes the last stroke, an eraser stroke included. Returns false when nothing is drawn.
     */
    public boolean undo() {
        if (mPaths.isEmpty()) {
            return false;
        }
        mPaths.remove(mPaths.size() - 1);
        mPaints.remove(mPaints.size() - 1);
        invalidate();
        return true;
    }

    public void clearAll() {
        mPaths.clear();
        mPaints.clear();
        invalidate();
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (mEraserMode) {
            paint.setStrokeWidth(mBrushSize * 2);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(mBrushSize);
            paint.setColor(mBrushColor);
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < mPaths.size(); i++) {
            canvas.drawPath(mPaths.get(i), mPaints.get(i));
        }
        if (mCurrentPath != null) {
            canvas.drawPath(mCurrentPath, mCurrentPaint);
        }
        canvas.restoreToCount(count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mBrushDrawingMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentPath = new Path();
                mCurrentPaint = newPaint();
                mCurrentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mCurrentPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                mCurrentPath.lineTo(x, y);
                mPaths.add(mCurrentPath);
                mPaints.add(mCurrentPaint);
                mCurrentPath = null;
                if (mOnStrokeListener != null) {
                    mOnStrokeListener.onStrokeAdded();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mCurrentPath = null;
                break;
            default:
                return true;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /**
     * Hears each finished stroke, so the editor can undo strokes and added views in order.
     */
    public interface OnStrokeListener {
        void onStrokeAdded();
    }
}

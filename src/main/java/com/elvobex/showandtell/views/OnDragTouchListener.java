package com.elvobex.showandtell.views;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user drag a view with a finger. The view follows the finger but stays inside its
 * parent's bounds.
 */
public class OnDragTouchListener implements View.OnTouchListener {

    private final View mView;
    private float dX, dY;

    public OnDragTouchListener(View view) {
        mView = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Offset between the view's corner and the finger, kept for the whole drag.
                dX = mView.getX() - event.getRawX();
                dY = mView.getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) mView.getParent();
                float maxX = Math.max(0, parent.getWidth() - mView.getWidth());
                float maxY = Math.max(0, parent.getHeight() - mView.getHeight());
                mView.setX(Math.min(Math.max(event.getRawX() + dX, 0), maxX));
                mView.setY(Math.min(Math.max(event.getRawY() + dY, 0), maxY));
                return true;
            default:
                return false;
        }
    }
}

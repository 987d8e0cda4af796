/*
 * setChecked is the single place the state changes: toggle, performClick and the XML read all go
 * through it. So each real change refreshes the drawable state and then notifies the listener, in
 * that order.
 */
package com.elvobex.showandtell.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * ImageButton with a checked state: a click flips it before the click listener runs, and the
 * drawables see it as android:state_checked. android:checked in XML sets the first state.
 */
public class ToggleImageButton extends AppCompatImageButton implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public ToggleImageButton(Context context) {
        super(context);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the constructors with attributes read android:checked, and no listener can be set
        // yet, so the first state is applied without a notification. A missing attribute gives
        // false, which matches the field's default and changes nothing.
        readChecked(context, attrs);
    }

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readChecked(context, attrs);
    }

    private void readChecked(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        setChecked(a.getBoolean(0, false));
        // The TypedArray is recycled once the value is read, as the platform expects.
        a.recycle();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * The listener hears only real changes; setting the current state again is silent.
     */
    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            // refreshDrawableState makes the view call onCreateDrawableState again, so the new
            // flag reaches the drawables.
            refreshDrawableState();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, which mergeDrawableStates writes into the
        // free space after the inherited states.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleImageButton buttonView, boolean isChecked);
    }
}

package com.elvobex.showandtell.views.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner for a {@link HintSpinnerAdapter}. Its listener and getItemAtPosition count items without
 * the hint row: the hint is reported as position -1 (AdapterView.INVALID_POSITION) and the first
 * item as 0. setSelection still takes adapter positions, where the hint is 0.
 */
public class HintSpinner extends AppCompatSpinner {

    public HintSpinner(Context context) {
        super(context);
    }

    public HintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public Object getItemAtPosition(int position) {
        return super.getItemAtPosition(position + 1);
    }
}

/*
 * Keeps exactly one child of a horizontal LinearLayout marked selected and recolours every child
 * whenever that changes. Click handlers are attached once, after inflation, so only children
 * present in the layout XML become tappable. Each handler first recolours through setSelectedIndex
 * and only then notifies the listener, so the listener already sees the new value from
 * getCurrentIndex.
 */
package com.elvobex.showandtell.views.segmentcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvobex.showandtell.R;

/**
 * A row of segments, one per child view in the layout (usually TextViews), with exactly one
 * selected. The selected segment is filled with the button colour and its text turns white.
 * A tap selects the segment and reports its index; setSelectedIndex selects without reporting.
 */
public class SegmentControl extends LinearLayout {

    /**
     * Starts at 0, so the first segment shows as selected once inflation ends.
     */
    private int currentIndex;
    private OnSegmentControlClickListener onSegmentControlClickListener;

    public SegmentControl(Context context) {
        super(context);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // A copy of i, so each click handler keeps its own segment index: with three children
            // the handlers report 0, 1 and 2.
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                    if (onSegmentControlClickListener != null) {
                        onSegmentControlClickListener.onSegmentControlClick(index);
                    }
                }
            });
        }
        // Applies the colours to the freshly inflated children; without this call no segment would
        // look selected until the first tap.
        setSelectedIndex(currentIndex);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        onSegmentControlClickListener = listener;
    }

    /**
     * An index outside 0 to childCount - 1 is still stored, but no i matches it, so every segment
     * is drawn unselected.
     */
    public void setSelectedIndex(int index) {
        currentIndex = index;
        int selectedColor = ContextCompat.getColor(getContext(), R.color.buttonColor);
        int white = ContextCompat.getColor(getContext(), R.color.white);
        for (int i = 0; i < getChildCount(); i++) {
            View segment = getChildAt(i);
            boolean selected = i == index;
            segment.setSelected(selected);
            segment.setBackgroundColor(selected ? selectedColor : white);
            if (segment instanceof TextView) {
                ((TextView) segment).setTextColor(selected ? white : selectedColor);
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}

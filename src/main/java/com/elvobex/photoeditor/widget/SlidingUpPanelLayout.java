package com.elvobex.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds two children: the main content, which fills the layout, and a panel laid over the main
 * content at the bottom edge. The panel starts hidden and is shown or hidden by its state.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    private PanelState mPanelState = PanelState.HIDDEN;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setPanelState(mPanelState);
    }

    public PanelState getPanelState() {
        return mPanelState;
    }

    public void setPanelState(PanelState panelState) {
        mPanelState = panelState;
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(panelState == PanelState.EXPANDED ? VISIBLE : GONE);
        }
    }

    /**
     * The main child gets the whole size; the panel gets the full width and the height its
     * layout params ask for, at most the layout's height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int childHeight = i == 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST), 0,
                    child.getLayoutParams().height);
            child.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int top = i == 0 ? 0 : height - child.getMeasuredHeight();
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public enum PanelState {
        EXPANDED,
        HIDDEN
    }
}

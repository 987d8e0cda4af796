package com.elvobex.showandtell.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that hides while a scrolling list inside the
 * layout (e.g. a RecyclerView after the header) scrolls down, and shows again when it scrolls up.
 */
public class AutoHideHeaderLayout extends LinearLayout {

    public AutoHideHeaderLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AutoHideHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AutoHideHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        View header = getChildAt(0);
        // dy > 0 is a scroll towards the end of the list.
        if (dy > 0 && header.getVisibility() == VISIBLE) {
            header.setVisibility(GONE);
        } else if (dy < 0 && header.getVisibility() == GONE) {
            header.setVisibility(VISIBLE);
        }
    }
}

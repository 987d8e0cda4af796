// Stand-in for CarouselView's CarouselView (com.gtomato.android.ui.widget, not served by any registry).
package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose items the transformer shapes by their distance from the centre after
 * every layout and scroll. Flinging can be switched off; with click-to-scroll a tapped item
 * scrolls to the centre.
 */
public class CarouselView extends RecyclerView {
    /** Shapes one item; position is its centre's distance from the view's centre in item widths. */
    public interface ViewTransformer {
        void transform(View view, float position);
    }

    private ViewTransformer transformer;
    private boolean enableFling = true;
    private boolean clickToScroll;

    public CarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain LinearLayoutManager lays items out from the left edge with no snapping. The
        // library's CarouselView instead uses its own layout manager, which keeps the current item
        // centred.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (clickToScroll && child != null) {
                    smoothScrollBy((child.getLeft() + child.getRight()) / 2 - getWidth() / 2, 0);
                }
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                taps.onTouchEvent(e);
                return false;
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transformChildren();
            }
        });
    }

    public void setTransformer(ViewTransformer transformer) {
        this.transformer = transformer;
        transformChildren();
    }

    public void setEnableFling(boolean enableFling) {
        this.enableFling = enableFling;
    }

    public void setClickToScroll(boolean clickToScroll) {
        this.clickToScroll = clickToScroll;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return enableFling && super.fling(velocityX, velocityY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformChildren();
    }

    private void transformChildren() {
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) continue;
            float centre = (child.getLeft() + child.getRight()) / 2f;
            transformer.transform(child, (centre - getWidth() / 2f) / child.getWidth());
        }
    }
}

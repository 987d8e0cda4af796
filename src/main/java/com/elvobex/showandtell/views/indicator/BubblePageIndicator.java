package com.elvobex.showandtell.views.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elvobex.showandtell.R;

/**
 * A row of dots, one per page of a ViewPager, centred in the view. The current page's dot is
 * larger and drawn in the active colour. The owner reports page changes through onPageSelected.
 */
public class BubblePageIndicator extends View {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activeDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public BubblePageIndicator(Context context) {
        this(context, null);
    }

    public BubblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        dotPaint.setColor(ContextCompat.getColor(context, R.color.darker_gray));
        activeDotPaint.setColor(ContextCompat.getColor(context, R.color.active_dot_color));
    }

    /**
     * Takes the pager's page count and current page. The pager's adapter must be set first.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    /**
     * Moves the pager to the page as well as the dot.
     */
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
        onPageSelected(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mViewPager != null && mViewPager.getAdapter() != null ? mViewPager.getAdapter().getCount() : 0;
        if (count == 0) {
            return;
        }
        // Dots are 4 radii apart, squeezed together when the row would be wider than the view.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float step = Math.min(4 * radius, width / count);
        float startX = getPaddingLeft() + (width - step * (count - 1)) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            if (i == mCurrentPage) {
                canvas.drawCircle(startX + i * step, cy, radius * 1.6f, activeDotPaint);
            } else {
                canvas.drawCircle(startX + i * step, cy, radius, dotPaint);
            }
        }
    }
}

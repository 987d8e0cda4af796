// Stand-in for SegmentedButton's SegmentedButtonGroup (co.ceryle.segmentedbutton, not served by any registry).
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of its child views acting as one choice: the child at the current position (0 at start)
 * is selected and drawn on a tinted band of the theme's accent colour. Tapping a child selects it
 * and tells the click listener; a change of position tells the position listener.
 */
public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private OnPositionChangedListener positionListener;
    private OnClickedButtonListener clickedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.GRAY));
        paint.setAlpha(96);
        a.recycle();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int clicked = indexOfChild(v);
            setPosition(clicked);
            if (clickedListener != null) clickedListener.onClickedButton(clicked);
        });
        child.setSelected(indexOfChild(child) == position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        positionListener = listener;
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        clickedListener = listener;
    }

    /** Selects the child at the position; the position listener hears of it only when it changes. */
    public void setPosition(int position) {
        if (position == this.position) return;
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        invalidate();
        if (positionListener != null) positionListener.onPositionChanged(position);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View selected = getChildAt(position);
        if (selected != null) canvas.drawRect(selected.getLeft(), selected.getTop(), selected.getRight(), selected.getBottom(), paint);
        super.dispatchDraw(canvas);
    }
}

/*
 * Keeps a list of Tag models and one child TextView per tag, adding and removing them together so
 * a list index is also a child index. Each chip's text, padding and two backgrounds are built once
 * from its Tag when it is added; editing a Tag afterwards does not restyle its chip. Measuring and
 * layout share one flow pass that wraps chips into rows.
 */
package com.elvobex.showandtell.views.tags;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tags as rounded chips in rows that wrap to the view's width. A deletable tag ends in an
 * "×" and is removed when tapped; the OnTagDeleteListener then hears its former position.
 */
public class TagView extends ViewGroup {

    private final List<Tag> mTags = new ArrayList<>();
    private OnTagDeleteListener mOnTagDeleteListener;
    /**
     * Field initialisers run after the superclass constructor, so getResources is already usable
     * here.
     */
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * The gap between chips and between rows: 6dp, which is 12 pixels at density 2.
     */
    private final int spacing = (int) (6 * density);

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTag(Tag tag) {
        mTags.add(tag);
        addView(createTagView(tag));
    }

    public void addTags(List<Tag> tags) {
        for (Tag tag : tags) {
            addTag(tag);
        }
    }

    /**
     * The tags in the order they were added. The list is the view's own, so callers only read it.
     */
    public List<Tag> getTags() {
        return mTags;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        mOnTagDeleteListener = listener;
    }

    private View createTagView(final Tag tag) {
        TextView tagView = new TextView(getContext());
        SpannableStringBuilder text = new SpannableStringBuilder(tag.text);
        if (tag.isDeletable) {
            int start = text.length();
            // The "×" follows two spaces, and the span sizes only those three characters, in dp. A
            // deleteIndicatorSize of 12.7 is cut to 12.
            text.append("  \u00d7");
            text.setSpan(new AbsoluteSizeSpan((int) tag.deleteIndicatorSize, true), start, text.length(), 0);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the tag up on each tap rather than capturing an index, because
                    // deleting an earlier chip shifts later positions. Tag has no equals, so
                    // indexOf matches this exact object.
                    int position = mTags.indexOf(tag);
                    mTags.remove(position);
                    // The same index removes the chip, which relies on mTags and the children
                    // staying in the same order.
                    removeViewAt(position);
                    if (mOnTagDeleteListener != null) {
                        mOnTagDeleteListener.onTagDeleted(position, tag);
                    }
                }
            });
        }
        tagView.setText(text);
        tagView.setTextColor(tag.tagTextColor);
        tagView.setTextSize(tag.tagTextSize);
        tagView.setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
        StateListDrawable background = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first entry that
        // matches, and the empty state set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, chipDrawable(tag, tag.layoutColorPress));
        background.addState(new int[]{}, chipDrawable(tag, tag.layoutColor));
        tagView.setBackground(background);
        return tagView;
    }

    private GradientDrawable chipDrawable(Tag tag, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(tag.radius * density);
        drawable.setStroke((int) (tag.layoutBorderSize * density), tag.layoutBorderColor);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, every chip stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        // Chips are measured at their natural size, so a chip wider than the view is not narrowed.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0], widthMeasureSpec), resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /**
     * Places the chips left to right, starting a new row when the next one would pass maxWidth,
     * and returns the {width, height} they take. Children are laid out only when layout is true.
     */
    private int[] flow(int maxWidth, boolean layout) {
        int right = maxWidth - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x check keeps at least one chip per row, so an oversized chip is still placed
            // instead of producing empty rows. Take width 300, no padding, spacing 12 and three
            // chips 100 wide and 40 high: the first two sit at x 0 and 112, the third wraps (224 +
            // 100 > 300) to y 52, and flow returns {212, 92}.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            usedWidth = Math.max(usedWidth, x + w);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{usedWidth + getPaddingRight(), y + rowHeight + getPaddingBottom()};
    }

    public interface OnTagDeleteListener {
        void onTagDeleted(int position, Tag tag);
    }
}

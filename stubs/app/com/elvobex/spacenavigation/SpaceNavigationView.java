// Stand-in for the maker's bottom bar library's SpaceNavigationView (com.elvobex.spacenavigation is not served by any registry).
package com.elvobex.spacenavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of named items with a round centre button between its two halves. The items are
 * the layout's android:entries (a string array), indexed from 0 in that order; no item is
 * selected until one is tapped. Items are shown by name (there are no icons or badges), so the
 * icon-only, badge-text and icon-filter settings have no effect.
 */
public class SpaceNavigationView extends LinearLayout {

    private static final int BAR_COLOR = 0xFF263238, ACTIVE_COLOR = Color.WHITE, INACTIVE_COLOR = 0xFF90A4AE,
            CENTRE_COLOR = 0xFF60993A;

    private final List<TextView> items = new ArrayList<>();
    private SpaceOnClickListener listener;
    private int current = -1;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(BAR_COLOR);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] names = a.getTextArray(0);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        if (names != null)
            for (int i = 0; i < names.length; i++) {
                TextView item = new TextView(context);
                item.setText(names[i]);
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad, pad, pad, pad);
                item.setTextColor(INACTIVE_COLOR);
                int index = i;
                item.setOnClickListener(v -> onItemTapped(index));
                items.add(item);
                addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        TextView centre = new TextView(context);
        centre.setText("+");
        centre.setTextSize(24);
        centre.setTextColor(Color.WHITE);
        centre.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(CENTRE_COLOR);
        centre.setBackground(circle);
        centre.setOnClickListener(v -> {
            if (listener != null)
                listener.onCentreButtonClick();
        });
        int size = (int) (48 * density);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(pad, pad / 2, pad, pad / 2);
        addView(centre, items.size() / 2, params);
    }

    private void onItemTapped(int index) {
        String name = items.get(index).getText().toString();
        if (index == current) {
            if (listener != null)
                listener.onItemReselected(index, name);
            return;
        }
        if (current >= 0)
            items.get(current).setTextColor(INACTIVE_COLOR);
        current = index;
        items.get(index).setTextColor(ACTIVE_COLOR);
        if (listener != null)
            listener.onItemClick(index, name);
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    public void shouldShowFullBadgeText(boolean showFullBadgeText) {
    }

    public void showIconOnly() {
    }

    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
    }
}

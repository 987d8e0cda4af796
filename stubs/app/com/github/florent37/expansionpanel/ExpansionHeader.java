// Stand-in for ExpansionPanel's ExpansionHeader (com.github.florent37.expansionpanel, not served by any registry).
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A header that opens or closes the first ExpansionLayout after it in the same parent when tapped. */
public class ExpansionHeader extends FrameLayout {

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                if (sibling instanceof ExpansionLayout) {
                    ((ExpansionLayout) sibling).toggle(true);
                    return;
                }
            }
        });
    }
}

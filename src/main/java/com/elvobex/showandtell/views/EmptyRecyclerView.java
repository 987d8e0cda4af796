package com.elvobex.showandtell.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The name the layouts use for {@link EmptyRecyclerViewNew}: the same list with an empty-state
 * view, set through setEmptyView.
 */
public class EmptyRecyclerView extends EmptyRecyclerViewNew {

    public EmptyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

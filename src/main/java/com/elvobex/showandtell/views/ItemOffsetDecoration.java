/*
 * Gives every item the same fixed pixel margin on all four sides, taken either as raw pixels or
 * from a dimension resource.
 */
package com.elvobex.showandtell.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets add up between neighbours: with 8 px, two adjacent items sit 16 px apart while
        // the list edges get 8 px.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}

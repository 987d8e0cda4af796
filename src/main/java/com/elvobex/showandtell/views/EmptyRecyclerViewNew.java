/*
 * Shows a separate empty-state view in place of the list whenever the adapter is missing or holds
 * no items. setAdapter moves a shared data observer from the old adapter to the new one. That
 * observer, setAdapter and setEmptyView all call initEmptyView, which sets the list and the empty
 * view to opposite visibilities.
 */
package com.elvobex.showandtell.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerViewNew extends RecyclerView {

    private View mEmptyView;

    public EmptyRecyclerViewNew(@NonNull Context context) {
        super(context);
    }

    public EmptyRecyclerViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Emptiness is re-checked after full changes, insertions and removals; range changes and moves
     * do not alter getItemCount.
     */
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            initEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            initEmptyView();
        }
    };

    private void initEmptyView() {

        // Without an empty view the list's own visibility is never touched. A null adapter counts
        // as empty, so the empty view shows and the list is hidden.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(getAdapter()!=null && getAdapter().getItemCount()!=0?GONE:VISIBLE);
            //If there is no data means hide the recycler view
            setVisibility(getAdapter()!=null && getAdapter().getItemCount()!=0?VISIBLE:GONE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {

        Adapter oldAdapter = getAdapter();
        super.setAdapter(adapter);
        // Unregistering from the old adapter stops a replaced adapter from still driving this
        // view's visibility.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);

        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        initEmptyView();
    }

    public void setEmptyView(View emptyView){
        mEmptyView = emptyView;
        initEmptyView();
    }
}

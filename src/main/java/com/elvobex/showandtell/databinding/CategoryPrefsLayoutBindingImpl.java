/*
 * Fills the view fields of CategoryPrefsLayoutBinding from a nine-slot array built by mapBindings:
 * slot 0 is the outer RelativeLayout and slots 1 to 8 are the views listed by id. The layout has
 * no includes and no observed fields. As a result, the dirty state is one bit that invalidateAll
 * sets and executeBindings clears, and nothing else is bound.
 */
package com.elvobex.showandtell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public class CategoryPrefsLayoutBindingImpl extends CategoryPrefsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.categoryPrefsMenuTitle, 1);
        sViewsWithIds.put(R.id.categoryMenuCloseBtn, 2);
        sViewsWithIds.put(R.id.categoryPrefsCenterView, 3);
        sViewsWithIds.put(R.id.categoryPrefsRecyclerView, 4);
        sViewsWithIds.put(R.id.categoryEmptyView, 5);
        sViewsWithIds.put(R.id.applyFilterView, 6);
        sViewsWithIds.put(R.id.clearFilterBtn, 7);
        sViewsWithIds.put(R.id.applyFilterBtn, 8);
    }

    /**
     * Starts at -1 so it reads as pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CategoryPrefsLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one root slot plus the eight entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CategoryPrefsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never gets an id to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elvobex.showandtell.views.EmptyRecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            );
        // Only the root's tag is cleared, because the other views are found by id.
        this.categoryPrefsOuterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch makes every call return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass; hasPendingBindings then returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
